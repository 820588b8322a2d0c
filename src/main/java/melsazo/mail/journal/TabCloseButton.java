package melsazo.mail.journal;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Small close button drawn as a cross; clicking it removes its tab, asking first when there are
 * unsaved changes.
 */
class TabCloseButton extends JButton implements ActionListener {

    final TabHeader header;

    public TabCloseButton(TabHeader header) {
        super();
        this.header = header;
        // Fixed 17x17 preferred size; the cross is drawn inset from the edges.
        int size = 17;
        setPreferredSize(new Dimension(size, size));
        setToolTipText("close this tab");
        //Make the button looks the same for all Laf's
        setUI(new BasicButtonUI());
        //Make it transparent
        setContentAreaFilled(false);
        //No need to be focusable
        setFocusable(false);
        setBorder(BorderFactory.createEtchedBorder());
        // The etched border is only painted when the shared mouse listener turns it on during
        // rollover.
        setBorderPainted(false);
        //Making nice rollover effect
        //we use the same listener for all buttons
        addMouseListener(TabHeader.closeMouseListener);
        setRolloverEnabled(true);
        //Close the proper tab by clicking the button
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // An index of -1 means the header is no longer in the pane, and the click does nothing.
        int i = header.tabbedPane.indexOfTabComponent(header);
        if (i != -1) {

            // With no unsaved changes the tab closes without asking.
            int result = JOptionPane.YES_OPTION;

            if (header.owner.isNewMode()) {
                result = JOptionPane.showConfirmDialog(null, "Sollen die Angaben gespeichert werden?", header.app.getText(60), JOptionPane.YES_NO_OPTION);
                if (result == JOptionPane.YES_OPTION) {
                    // If saving fails, the tab stays open so the edits are not lost.
                    if (!header.owner.save()) {
                        return;
                    }
                }
            }
            // Answering No or closing the question dialog also closes the tab, discarding the
            // edits.
            header.tabbedPane.remove(i);

        }

    }

    /**
     * Left empty so a look and feel change does not replace the BasicButtonUI set in the
     * constructor.
     */
    @Override
    public void updateUI() {
        //no UI delegate method calls
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Draws on a copy so the translate and stroke do not leak into the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        //shift the image for pressed buttons
        if (getModel().isPressed()) {
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover()) {
            g2.setColor(Color.GRAY);
        }
        // Cross inset 6 px on each side; on a 17 px button the lines run from 6 to 10.
        int delta = 6;
        g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
        g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
        g2.dispose();
    }
}
