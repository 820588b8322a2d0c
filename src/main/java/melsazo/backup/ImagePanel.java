/*
 * Shows one image centred in a Swing panel, scaled to the panel's current size so that it either
 * fits inside it or fills it. Each invalidate call rebuilds a cached scaled copy through rescale.
 * Rescale picks fitRatio or fillRatio, copies the source onto a translucent compatible image with
 * toBufferedImage, and hands it to scaleImage, which sends it to shrinkImage or enlargeImage
 * depending on the ratio. paintComponent then draws the cached copy, or the unscaled source while
 * no copy exists.
 */
package melsazo.backup;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

    /**
     * Source image, never replaced after construction; it may be null, in which case nothing is
     * painted and the preferred size comes from JPanel.
     */
    private Image image;
    private boolean fitToBounds;

    /**
     * Cache rebuilt on each invalidate; it is null when there is no source or the source's size is
     * not yet known, and painting then falls back to the source.
     */
    private Image scaledImage;

    public ImagePanel(Image image) {
        this(image, true);
    }

    /**
     * The field starts false, so passing true changes it and triggers invalidate and a first
     * rescale here; passing false leaves the cache empty until the next invalidate, such as one
     * caused by a resize.
     */
    public ImagePanel(Image image, boolean fitToBounds) {
        this.image = image;
        setFitToBounds(fitToBounds);
    }

    @Override
    public Dimension getPreferredSize() {
        // Preferred size is the source's natural size, not the scaled size, so a layout that
        // honours it leads to a scale ratio of 1.
        return image == null ? super.getPreferredSize() : new Dimension(image.getWidth(this), image.getHeight(this));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Image toPaint = null;
        if (scaledImage != null) {
            toPaint = scaledImage;
        } else if (image != null) {
            toPaint = image;
        }

        if (toPaint != null) {
            // Centring offsets can go negative: a 100x50 panel in fill mode with a 200x200 source
            // scales it by max(0.5, 0.25) = 0.5 to 100x100, so y = (50 - 100) / 2 = -25 and 25
            // pixels are clipped at the top and at the bottom.
            int x = (getWidth() - toPaint.getWidth(this)) / 2;
            int y = (getHeight() - toPaint.getHeight(this)) / 2;
            g.drawImage(toPaint, x, y, this);
        }
    }

    @Override
    public void invalidate() {
        // Rescale runs first and uses whatever getSize returns now; before the panel is laid out
        // that is 0x0, which gives ratio 0 and a 1x1 cache from shrinkImage.
        rescale();
        super.invalidate();
    }

    public boolean getFitToBounds() {
        return fitToBounds;
    }

    public void setFitToBounds(boolean fitToBounds) {
        // Only a real change triggers invalidate, so setting the same value again keeps the
        // current cache.
        if (fitToBounds != this.fitToBounds) {
            this.fitToBounds = fitToBounds;
            invalidate();
        }
    }

    protected void rescale() {
        scaledImage = null;
        // Image reports -1 for a dimension it does not know yet, so a source that is still loading
        // is left unscaled and painted as it is.
        if (image == null || image.getWidth(this) < 0 || image.getHeight(this) < 0) {
            return;
        }
        if (getFitToBounds()) {
            scaledImage = fitImage(image, getSize());
        } else {
            scaledImage = fillImage(image, getSize());
        }
    }

    protected BufferedImage toBufferedImage(Image image) {
        // Copies the source onto a translucent compatible image at its natural size, so the
        // scaling steps always work on a BufferedImage, whatever kind of Image was given.
        BufferedImage img = createBlankImage(new Dimension(image.getWidth(this), image.getHeight(this)));
        Graphics2D g2d = img.createGraphics();
        g2d.drawImage(image, 0, 0, this);
        g2d.dispose();
        return img;
    }

    public Image fitImage(Image img, Dimension target) {
        Dimension size = new Dimension(img.getWidth(this), img.getHeight(this));
        BufferedImage before = toBufferedImage(img);
        double ratio = fitRatio(size, target);

        before = scaleImage(before,
                ratio, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
        return before;
    }

    public Image fillImage(Image img, Dimension target) {
        Dimension size = new Dimension(img.getWidth(this), img.getHeight(this));
        BufferedImage before = toBufferedImage(img);
        double ratio = fillRatio(size, target);

        before = scaleImage(before,
                ratio, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
        return before;
    }

    public double ratio(int src, int target) {
        // Target-over-source scale factor, computed in double so that 150 over 200 gives 0.75
        // rather than the integer 0.
        return (double) target / (double) src;
    }

    public double fitRatio(Dimension src, Dimension target) {
        double ratio = 1d;
        // If either size is null the ratio stays 1 and the image keeps its size; fillRatio has no
        // such check.
        if (src != null && target != null) {
            double wRatio = ratio(src.width, target.width);
            double hRatio = ratio(src.height, target.height);
            // The smaller factor keeps the whole image visible: 400x200 into 200x200 gives
            // min(1.0, 0.5) = 0.5 and a 200x100 result with empty bands above and below.
            ratio = Math.min(hRatio, wRatio);
        }
        return ratio;
    }

    public double fillRatio(Dimension src, Dimension target) {
        double wRatio = ratio(src.width, target.width);
        double hRatio = ratio(src.height, target.height);
        // The larger factor covers the whole target: the same 400x200 into 200x200 gives max(1.0,
        // 0.5) = 1.0, so it stays 400x200 and paintComponent crops 100 pixels from each side.
        return Math.max(hRatio, wRatio);
    }

    public BufferedImage createBlankImage(Dimension size) {
        return createCompatibleImage(size.width, size.height);
    }

    public BufferedImage createCompatibleImage(int width, int height) {
        GraphicsConfiguration gc = getGraphicsConfiguration();
        // Before the panel is shown it has no configuration of its own, so the default screen's
        // configuration is used instead.
        if (gc == null) {
            gc = GraphicsEnvironment
                    .getLocalGraphicsEnvironment()
                    .getDefaultScreenDevice()
                    .getDefaultConfiguration();
        }
        BufferedImage image = gc.createCompatibleImage(
                width,
                height,
                Transparency.TRANSLUCENT);
        // coerceData(true) switches the raster to premultiplied alpha.
        image.coerceData(true);
        return image;
    }

    protected BufferedImage scaleImage(BufferedImage image, double ratio, Object hint, boolean highQuality) {

        BufferedImage scaled = image;
        // Get original image dimensions
        int width = image.getWidth();
        int height = image.getHeight();
        // Compute scaled dimension
        int scaledW = (int) Math.round(width * ratio);
        int scaledH = (int) Math.round(height * ratio);

        BufferedImage result;

        // A ratio of exactly 1 goes to shrinkImage, which then makes a single same-size copy.
        if (ratio <= 1.0d) {
            result = shrinkImage(image,
                    scaledW, scaledH,
                    hint, highQuality);
        } else {
            result = enlargeImage(image,
                    scaledW, scaledH,
                    hint, highQuality);
        }
        return result;
    }

    protected BufferedImage shrinkImage(BufferedImage img, int targetWidth, int targetHeight, Object hint, boolean higherQuality) {
        // Opaque sources get an RGB buffer; anything else, including the translucent copy made by
        // createCompatibleImage, gets ARGB.
        int type = (img.getTransparency() == Transparency.OPAQUE)
                ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = img;
        int w;
        int h;
        // When both targets are zero or below there is nothing to draw into, so a blank 1x1 image
        // of the chosen type is returned.
        if ((targetHeight <= 0) && (targetWidth <= 0)) {
            ret = new BufferedImage(1, 1, type);
        } else {
            if (higherQuality) {
                // Use multi-step technique: start with original size, then
                // scale down in multiple passes with drawImage()
                // until the target size is reached
                w = img.getWidth();
                h = img.getHeight();
            } else {
                // Use one-step technique: scale directly from original
                // size to target size with a single drawImage() call
                w = targetWidth;
                h = targetHeight;
            }

            do {
                // Each pass halves a side but never goes below its target: 1000 towards 200 steps
                // to 500, 250 and then 200, because 125 is raised to the target.
                if (higherQuality && w > targetWidth) {
                    w /= 2;
                    if (w < targetWidth) {
                        w = targetWidth;
                    }
                }

                if (higherQuality && h > targetHeight) {
                    h /= 2;
                    if (h < targetHeight) {
                        h = targetHeight;
                    }
                }

                // Each dimension is clamped to at least 1 because one target may be 0 while the
                // other is positive; the draw itself still uses the unclamped size.
                BufferedImage tmp = new BufferedImage(Math.max(w, 1), Math.max(h, 1), type);
                Graphics2D g2 = tmp.createGraphics();
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
                g2.drawImage(ret, 0, 0, w, h, null);
                g2.dispose();

                ret = tmp;
            } while (w != targetWidth || h != targetHeight);
        }
        return ret;
    }

    protected BufferedImage enlargeImage(BufferedImage img, int targetWidth, int targetHeight, Object hint, boolean higherQuality) {
        // Enlarged results are always ARGB, whatever the source's transparency.
        int type = BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = img;
        int w, h;
        if (higherQuality) {
            // Use multi-step technique: start with original size, then
            // scale up in multiple passes with drawImage()
            // until the target size is reached
            w = img.getWidth();
            h = img.getHeight();
        } else {
            // Use one-step technique: scale directly from original
            // size to target size with a single drawImage() call
            w = targetWidth;
            h = targetHeight;
        }
        do {
            // Each pass doubles a side but stops at its target: 100 towards 350 steps to 200 and
            // then 350, since 400 is clamped; a side that is already at its target is left alone.
            if (higherQuality && w < targetWidth) {
                w *= 2;
                if (w > targetWidth) {
                    w = targetWidth;
                }
            }
            if (higherQuality && h < targetHeight) {
                h *= 2;
                if (h > targetHeight) {
                    h = targetHeight;
                }
            }

            BufferedImage tmp = new BufferedImage(w, h, type);
            Graphics2D g2 = tmp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            g2.drawImage(ret, 0, 0, w, h, null);
            g2.dispose();
            ret = tmp;
            tmp = null;
        } while (w != targetWidth || h != targetHeight);
        return ret;
    }

}
