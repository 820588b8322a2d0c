package melsazo.mail.journal;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/**
 * Label that reads its text from the tab it sits in, so it follows title changes without being
 * set.
 */
class TabTitleLabel extends JLabel {

    final JTabbedPane tabbedPane;
    final TabHeader header;

    TabTitleLabel(TabHeader header, JTabbedPane tabbedPane) {

        super();

        this.header = header;
        this.tabbedPane = tabbedPane;

    }

    @Override
    public String getText() {

        // Looks up the tab whose tab component is the header, not this label. The look and feel
        // already asks for the text inside the JLabel constructor, before the pane is set.
        int i = tabbedPane == null ? -1 : tabbedPane.indexOfTabComponent(header);
        if (i != -1) {
            return tabbedPane.getTitleAt(i);
        }
        // Before the header is installed, or after its tab is removed, there is no title, so null
        // is returned.
        return null;

    }
}
