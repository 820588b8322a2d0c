package melsazo.fromTemplate;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints an image unscaled at its top left corner; its preferred size is the image size.
 */
public class ContentPanel extends JPanel {

    private final Image image;

    public ContentPanel(Image image) {
        this.image = image;
        // The image must already be loaded: getWidth and getHeight return -1 while unknown, and
        // the size is set only here.
        setPreferredSize(new Dimension(image.getWidth(null), image.getHeight(null)));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, null);
    }
}
