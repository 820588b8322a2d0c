/*
 * Writes HTML to a temporary file, renders it with the xhtmlrenderer ITextRenderer to
 * "<printName>.pdf" in the same folder, deletes the HTML and returns the PDF path.
 * ensureTempDirectory picks the folder: in the cloud edition a per-contract folder with a
 * timestamp-and-login subfolder, otherwise a directory from DtoUtils.createTempDirectory.
 */
package melsazo.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.xhtmlrenderer.pdf.ITextRenderer;

import melsazo.dto.DtoUtils;

public class PdfGenerator {
    public static String createPdf(String html, String printName) {
        try {
            java.lang.String tmpPath = ensureTempDirectory();
            java.lang.String tmpFile = tmpPath + File.separator + "file.html";
            System.out.println("Temp-File: " + tmpFile);
            Utils.writeTextFile(tmpFile, html);
            java.lang.String inputFile = new File(tmpFile).toURI().toURL().toString();
            java.lang.String pdfFile = tmpPath + File.separator + printName + ".pdf";
            OutputStream os = new FileOutputStream(pdfFile);
            ITextRenderer renderer = new ITextRenderer();
            renderer.setDocument(inputFile);
            renderer.layout();
            renderer.createPDF(os);
            os.close();
            new File(tmpFile).delete();
            return pdfFile;
        } catch (Throwable th) {
            // rethrow lets any failure, checked or not, leave unchanged, although the method
            // declares no exceptions.
            throw rethrow(th);
        }
    }

    private static String ensureTempDirectory() {
        java.lang.String filename = null;
        try {
            if (Edition.isCloud()) {
                // The base path is DbConnection.lastQuery joined with the user's contract id; the
                // subfolder below is named timestamp, underscore, login name, so folders differ
                // per login and timestamp.
                java.lang.String filename2 = DbConnection.lastQuery + File.separator + AppContext.getInstance().getUser().getContractId();
                new File(filename2).mkdirs();
                java.lang.String filename3 = Utils.timestamp() + "_" + AppContext.getInstance().getUser().getLoginName();
                filename = filename2 + File.separator + filename3;
                new File(filename).mkdirs();
                return filename;
            }
            java.lang.String filename5 = DtoUtils.createTempDirectory("print");
            new File(filename5).mkdirs();
            return filename5;
        } catch (Exception ex) {
            return filename;
        }
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
