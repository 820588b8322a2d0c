/*
 * Prints a PDF document: its bytes are read into memory, wrapped in a ByteBuffer for PDFFile, and
 * placed in a Book as a single entry covering all pages, which becomes the pageable of a named
 * PrinterJob. Printing then happens only when the user accepts the system print dialog. The static
 * printFile opens a file by path, logs it, and runs the whole sequence.
 */
package melsazo.invoice.ui;

import com.sun.pdfview.PDFFile;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import melsazo.ui2.Logger2;

public class PdfPrinter
{
    /**
     * Set by setUpJob, which the constructor always calls, so printWithDialog can rely on it being
     * non-null.
     */
    private PrinterJob        printJob = null;

    public static void printFile(String strFilename, String strPrintTitle) throws PrinterException, IOException
    {

 Logger2.log("Printing: " + strFilename);
  System.out.println("Printing: " + strFilename);

        InputStream   is                   = null;
        is = new FileInputStream(strFilename);

        PdfPrinter printer = new PdfPrinter(is, strPrintTitle);
        printer.printWithDialog();
    }

    public PdfPrinter(InputStream ISPdf, String strPrintTitle) throws IOException
    {
        // The buffer is sized from the stream's available() count, and read fills it from offset
        // 0.
        byte[]         abPdf = new byte[ISPdf.available()];

        ISPdf.read(abPdf, 0, ISPdf.available());

        setUpJob(abPdf, strPrintTitle);
    }

    private void setUpJob(byte[] abPdf, String strPrintTitle) throws IOException
    {
        ByteBuffer   bbuf      = ByteBuffer.wrap(abPdf);
        PDFFile      pdfFile   = new PDFFile(bbuf);
        PdfPrintable printable = new PdfPrintable(pdfFile);
        printJob = PrinterJob.getPrinterJob();

        PageFormat pageFormat  = PrinterJob.getPrinterJob().defaultPage();
        printJob.setJobName(strPrintTitle);
        Book book = new Book();
        // A single Book entry spans every page of the PDF, each page using the same PdfPrintable
        // and page format.
        book.append(printable, pageFormat, pdfFile.getNumPages());
        printJob.setPageable(book);

        // A4 paper with a 36pt margin on each side
        Paper paper = new Paper();
        // 594.99 by 841.89 points is the sheet size; subtracting 36 on each side gives the
        // imageable 522.99 by 769.89 (for example, 594.99 − 72 = 522.99).
        paper.setSize(594.992125984252, 841.8897637795276);
        paper.setImageableArea(36.0, 36.0, 522.992125984252, 769.8897637795276);
        pageFormat.setPaper(paper);
    }

    public void printWithDialog() throws PrinterException
    {
        // printDialog returns false when the user cancels, and in that case nothing is printed.
        if (printJob.printDialog()) {
            printJob.print();
        }
    }

}
