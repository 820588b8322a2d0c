/*
 * Draws a small X button that closes the tab holding its TabHeader. A click finds the header's
 * position in the tabbed pane, decides whether the tab may close, tells the tab, and then removes
 * it from the pane.
 */
package melsazo.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

class CloseTabButton extends JButton implements ActionListener {

    private AppContext context;
    final TabHeader header;

    public CloseTabButton(TabHeader header, AppContext app) {
        this.header = header;
        context = app;
        // The button is a fixed 17 by 17 pixel square.
        int size = 17;
        setPreferredSize(new Dimension(size, size));
        if (context != null) {
            // The tooltip is only set when an AppContext is given.
            setToolTipText(context.translate("schliessen"));
        }

        // BasicButtonUI plus the empty updateUI keep the plain look, so a look-and-feel change
        // does not swap in another button UI.
        setUI(new BasicButtonUI());

        setContentAreaFilled(false);

        setFocusable(false);
        setBorder(BorderFactory.createEtchedBorder());
        setBorderPainted(false);

        addMouseListener(TabHeader.hoverListener);
        setRolloverEnabled(true);

        addActionListener(this);
    }


    public void actionPerformed(ActionEvent e) {
        // The index is looked up on each click because tabs before this one may have closed; -1
        // means the header is no longer in the pane and nothing happens.
        int i = header.tabbedPane.indexOfTabComponent(header);
        if (i != -1) {
            // Evaluation short-circuits: isSaved closes without asking; otherwise a dialog result
            // other than 0 closes, and isReadOnly is checked only after that.
            if ((header.tab.isSaved()) || (context.showConfirm(null, header.tab.getDescription(), header.tab.getKey(), 0) != 0) ||
                    (header.tab.isReadOnly())) {
                // closeAt runs before remove, so the tab gets its index while it is still in the
                // pane.
                header.tab.closeAt(i);
                header.tabbedPane.remove(i);
            }
        }
    }

    public void updateUI() {
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawing happens on a copy of the Graphics, so the translate and stroke do not leak to
        // other painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();

        if (getModel().isPressed()) {
            // A pressed button shifts the X one pixel down and right.
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2.0F));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover()) {
            g2.setColor(Color.GRAY);
        }
        // The X is inset 6 pixels from each edge; in the 17 pixel square each line runs from 6 to
        // 17 - 6 - 1 = 10.
        int delta = 6;
        g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
        g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
        g2.dispose();
    }
}
