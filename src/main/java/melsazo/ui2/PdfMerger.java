package melsazo.ui2;

import java.util.List;

import org.apache.pdfbox.util.PDFMergerUtility;

/**
 * Joins PDF files into one, advancing the progress dialog once per file and once for the save.
 */
public class PdfMerger {

    public static void merge(List<String> inFiles, String outFile, ProgressDialog progress) {
        try {
            PDFMergerUtility merger = new PDFMergerUtility();
            // Files are joined in list order. Progress needs inFiles.size() + 1 steps; for
            // example, 3 files make 4.
            for (String file : inFiles) {
                merger.addSource(file);
                progress.increment();
            }
            merger.setDestinationFileName(outFile);
            merger.mergeDocuments();
            progress.increment();
        } catch (Exception e) {
            Logger2.log("PDF merge error: " + e);
            // Any failure is logged and rethrown unchecked.
            throw new RuntimeException("PDF merge failed", e);
        }
    }
}
