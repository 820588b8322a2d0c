/*
 * Builds the header shown for one tab of a JTabbedPane: a transparent, left-flowing panel with a
 * title label and a close button. The label and button read the pane and tab source back from this
 * panel. hoverListener is one static mouse listener that every close button adds.
 */
package melsazo.ui;

import java.awt.FlowLayout;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabHeader extends JPanel {
    final JTabbedPane tabbedPane;
    TabSource tab;
    static final MouseListener hoverListener = new ButtonHoverListener();

    public TabHeader(AppContext app, JTabbedPane tabbedPane, TabSource tab) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // The pane is required because the label and the close button look up this header's index
        // in it.
        if (tabbedPane == null) {
            throw new NullPointerException("TabbedPane is null");
        }
        this.tabbedPane = tabbedPane;
        this.tab = tab;
        setOpaque(false);

        JLabel label = new TabTitleLabel(this, tabbedPane);
        add(label);
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));

        add(new CloseTabButton(this, app));

        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    }
}
