package melsazo.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

import org.junit.jupiter.api.Test;

class LabelPrinterTest {

    /**
     * Prints the label on a page of the given resolution, as a printer's graphics does, and returns
     * the box around the printed text in points.
     */
    static Rectangle printedText(double dpi) {
        LabelPrinter label = new LabelPrinter(null, "Absender GmbH", "Max Mustermann", "Musterstraße 12",
                "12345 Musterstadt", "");
        PageFormat page = label.getPageFormat(0);
        // Page formats are in points, 1/72 inch. At 300 dpi the scale is about 4.17; at 72 dpi it
        // is 1.
        double scale = dpi / 72;
        BufferedImage image = new BufferedImage((int) (page.getWidth() * scale), (int) (page.getHeight() * scale),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.scale(scale, scale);
        label.print(g, page, 0);
        g.dispose();
        Rectangle box = null;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // On the white page, a blue value below 128 counts as a printed dot.
                if ((image.getRGB(x, y) & 0xff) < 128) {
                    // Dots are mapped back to points, so both resolutions give boxes in the same
                    // units.
                    Rectangle dot = new Rectangle((int) (x / scale), (int) (y / scale), 1, 1);
                    box = box == null ? dot : box.union(dot);
                }
            }
        }
        return box;
    }

    /** The four lines fill the label alike on a 72 dpi and on a 300 dpi printer. */
    @Test
    void labelLooksTheSameAtEveryResolution() {
        Rectangle coarse = printedText(72);
        Rectangle fine = printedText(300);
        assertTrue(fine != null && fine.width > 40 && fine.height > 100, "" + fine);
        assertTrue(coarse != null, "nothing printed at 72 dpi");
        // Allowed difference: 3 points for position and width, 6 for height.
        assertEquals(fine.x, coarse.x, 3, coarse + " / " + fine);
        assertEquals(fine.width, coarse.width, 3, coarse + " / " + fine);
        assertEquals(fine.height, coarse.height, 6, coarse + " / " + fine);
    }
}
