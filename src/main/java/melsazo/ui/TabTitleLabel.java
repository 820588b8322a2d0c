/*
 * Label that takes its text from the title of the tab holding its header. The index is looked up
 * on each call, and null is returned when there is no pane or the header is not in it.
 */
package melsazo.ui;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

class TabTitleLabel extends JLabel {
    final JTabbedPane tabbedPane;
    final TabHeader header;

    TabTitleLabel(TabHeader header, JTabbedPane tabbedPane) {
        this.header = header;
        this.tabbedPane = tabbedPane;
    }

    public String getText() {
        if (tabbedPane == null) {
            return null;
        }
        int i = tabbedPane.indexOfTabComponent(header);
        if (i != -1) {
            return tabbedPane.getTitleAt(i);
        }
        return null;
    }
}
