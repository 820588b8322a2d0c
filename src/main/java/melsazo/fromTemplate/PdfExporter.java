/*
 * Asks the user where to save a PDF, has HtmlPrinter turn the given HTML into a PDF file, and
 * copies that file to the chosen place. It returns true on success and false on cancel or failure;
 * a failure is logged and reported in an error dialog.
 */
package melsazo.fromTemplate;

import java.awt.FileDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.swing.JOptionPane;

import melsazo.AppContext;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.Logger2;

public class PdfExporter {

    public static boolean exportPdf(AppContext app, String dokumentName, String html) {

        app.refreshMainFrame();

        try {

            File pdfFile;

            pdfFile = FileDialogs.showFileDialog(app, FileDialog.SAVE, 0,
                    app.getSettings().getVerzRechnungAlsPdf(), dokumentName, true, false, false);

            if (pdfFile == null) {
                // cancelled
                app.refreshView();
                return false;
            }

            String dir = pdfFile.getParent();
            String dest = pdfFile.toString();

            // A chosen file with a parent directory stores that directory in the settings; without
            // one, the result is treated as a directory and dokumentName plus ".pdf" is placed
            // inside it.
            if (dir != null) {
                app.getSettings().setVerzRechnungAlsPdf(dir);

            } else {
                dest = pdfFile.toString() + File.separator + dokumentName + ".pdf";
            }

            // Except on Mac the path is forced to end in .pdf, compared case-insensitively:
            // "Report" gets ".pdf" appended, "Report.PDF" is kept, and a path of four characters
            // or fewer always gets the suffix.
            if (!AppContext.isMac()) {
                if (dest.length() > 4) {
                    String suffix = dest.substring(dest.length() - 4);
                    if (!suffix.equalsIgnoreCase(".pdf")) {
                        dest += ".pdf";
                    }
                } else {
                    dest += ".pdf";
                }
            }

            // createPdf returns the path of a file it wrote; that content is then copied to dest,
            // replacing any existing file there.
            String tmpFile = HtmlPrinter.createPdf(html, dokumentName);

            // now copy the file

            FileChannel src = (new FileInputStream(new File(tmpFile))).getChannel();
            FileChannel dst = (new FileOutputStream(new File(dest))).getChannel();

            src.transferTo(0, src.size(), dst);

            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }

        } catch (Exception ex) {
            Logger2.log(ex.toString());
            JOptionPane.showMessageDialog(app.getMainFrame(),
                    app.translate("das_dokument_konnte_nicht_gespeichert_werden.") + "\n\n" + ex,
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        app.refreshView();
        return true;
    }
}
