/*
 * Prints a single address label. The constructor sets up custom paper whose whole area is
 * printable, and the class serves as its own one-page Pageable and Printable. printLabel builds an
 * instance, shows the print dialog and prints only if the user confirms. print rotates the drawing
 * by a quarter turn, then draws an underlined heading and four text lines in 300 dpi dot units,
 * moving the address lines up one slot when the first line is empty.
 */
package melsazo.backup;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.AttributedString;

import melsazo.AppContext;
import melsazo.ui2.Logger2;

public class LabelPrinter implements Pageable, Printable {
    //Breite Label, width=85.03937007874016 pt = 30 mm
    //Höhe Label, height=255.1181102362205 pt = 90 mm

    private AppContext app;
    private String heading;
    private String recipient;
    private String adressLine1;
    private String adressLine2;
    private String adressLine3;
    /**
     * Shared by every page index; getPageFormat returns this same object rather than a copy.
     */
    PageFormat pageFormat;

    public LabelPrinter(AppContext app, String heading, String recipient, String adressLine1, String adressLine2, String adressLine3) {
        this.app = app;
        this.heading = heading;
        this.recipient = recipient;
        this.adressLine1 = adressLine1;
        this.adressLine2 = adressLine2;
        this.adressLine3 = adressLine3;
        pageFormat = new PageFormat();
        Paper paper = new Paper();
        paper.setSize(85.03937007874016, 255.1181102362205);
        // The imageable area equals the full paper, so there are no margins and the imageable
        // origin is 0,0.
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
        pageFormat.setPaper(paper);
    }

    @Override
    public int getNumberOfPages() {
        return 1;
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) {
        return pageFormat;
    }

    @Override
    public Printable getPrintable(int pageIndex) {
        return this;
    }

    /**
     * Draws the same content for any page index and returns PAGE_EXISTS, so getNumberOfPages is
     * what keeps the job to one page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int page) {
        //Rand und druckbarer verfügbarer Bereich
        double x = pf.getImageableX();
        double y = pf.getImageableY();
        double imgwidth = pf.getImageableWidth();
        double imgheight = pf.getImageableHeight();
        Graphics2D g2d = (Graphics2D) g;
        AffineTransform affineTransform = new AffineTransform();
        // After this quarter turn, drawing x runs down the page and negative drawing y runs to the
        // right, which is why the baselines below are negative.
        affineTransform.rotate(Math.PI / 2);
        // The coordinates and font sizes below are dots of a 300 dpi label printer, scaled here to
        // points, so the label looks the same on every printer.
        affineTransform.scale(72d / 300, 72d / 300);
        g2d.transform(affineTransform);

        int txtx = 15;
        g2d.setColor(Color.BLACK);
        // At a scale of 72/300, size 40 renders as 9.6 pt and size 50 as 12 pt.
        g2d.setFont(new Font("Arial", Font.PLAIN, 40));

        // An empty first line shifts the others up, so lines "", "A", "B" become "A", "B", "". The
        // fields themselves are overwritten, so any later call to print sees the shifted values.
        if (adressLine1.isEmpty()) {
            adressLine1 = adressLine2;
            adressLine2 = adressLine3;
            adressLine3 = "";
        }
        // The underline and the serif font are attributes of the heading text itself, so the
        // Graphics font set above does not apply to it.
        AttributedString as = new AttributedString(heading);
        as.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        Font headingFont = new Font(Font.SERIF, Font.PLAIN, 40);
        as.addAttribute(TextAttribute.FONT, headingFont);
        // Baselines step from -250 to -40, which keeps every line inside the label's width of 354
        // dots (85 pt) after rotation.
        g2d.drawString(as.getIterator(), txtx, -250);
        g2d.setFont(new Font("Arial", Font.PLAIN, 50));
        g2d.drawString(recipient, txtx, -190);
        g2d.drawString(adressLine1, txtx, -140);
        g2d.drawString(adressLine2, txtx, -90);
        g2d.drawString(adressLine3, txtx, -40);

        return PAGE_EXISTS;
    }

    public static void printLabel(AppContext app, String heading, String recipient, String addressLine1, String addressLine2, String adressLine3) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName("Print Adress");
        job.setPageable(new LabelPrinter(app, heading, recipient, addressLine1, addressLine2, adressLine3));
        // printDialog returns false when the user cancels, and then nothing is sent to the
        // printer.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException prtEx) {
                // A failed print is passed to Logger2.log as text and is not rethrown, so the
                // caller gets no signal of it.
                Logger2.log("Error by label print: " + prtEx.toString());
            }
        }
    }
}
