/*
 * Printable that draws the pages of a PDFFile onto print graphics, one printer page per PDF page,
 * and ends the job by answering NO_SUCH_PAGE once pageIndex runs past the file's page count.
 */
package melsazo.invoice.ui;

import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;
import com.sun.pdfview.PDFRenderer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

class PdfPrintable implements Printable {
        private PDFFile pdfFile;

        PdfPrintable(PDFFile pdfFile) {
            this.pdfFile = pdfFile;
        }

        public int print(
                Graphics graphics,
                PageFormat pageFormat,
                int pageIndex) {
            // PDF pages are numbered from 1, print pages from 0
            int iPageNumber = pageIndex + 1;
            // Example: with 3 PDF pages, pageIndex 0 to 2 map to pages 1 to 3, while pageIndex 3
            // gives 4 and ends printing.
            if (iPageNumber >= 1 && iPageNumber <= pdfFile.getNumPages()) {
                Graphics2D g2 = (Graphics2D) graphics;
                PDFPage page = pdfFile.getPage(iPageNumber);
                // The page is drawn into the page format's imageable area, its double bounds
                // truncated to int.
                Rectangle imageArea = new Rectangle(
                        (int) pageFormat.getImageableX(),
                        (int) pageFormat.getImageableY(),
                        (int) pageFormat.getImageableWidth(),
                        (int) pageFormat.getImageableHeight());
                g2.translate(0, 0);
                PDFRenderer pdfRenderer = new PDFRenderer(
                        page, g2, imageArea, null, null);
                try {
                    // Waits for the page to finish loading before rendering; an interrupt is
                    // swallowed and the page still reports PAGE_EXISTS.
                    page.waitForFinish();
                    pdfRenderer.run();
                } catch (InterruptedException ex) {
                }
                return PAGE_EXISTS;
            } else {
                return NO_SUCH_PAGE;
            }
        }
    }
