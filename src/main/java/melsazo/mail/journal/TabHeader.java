package melsazo.mail.journal;

import java.awt.FlowLayout;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.AppContext;

/**
 * Tab component showing the tab's title plus a close button that offers to save unsaved edits.
 */
public class TabHeader extends JPanel {

    AppContext app;
    final JTabbedPane tabbedPane;
    MailSender owner;

    public TabHeader(AppContext app, final JTabbedPane tabbedPane, MailSender owner) {
        // Zero gaps keep the label and button tight; their spacing comes from the borders set
        // below.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // The label and close button look up their tab through this pane, so null is rejected at
        // once.
        if (tabbedPane == null) {
            throw new NullPointerException("TabbedPane is null");
        }
        this.app = app;
        this.tabbedPane = tabbedPane;
        this.owner = owner;
        setOpaque(false);

        //make JLabel read titles from JTabbedPane
        JLabel label = new TabTitleLabel(this, tabbedPane);

        add(label);
        //add more space between the label and the button
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        //tab button
        JButton button = new TabCloseButton(this);
        add(button);
        //add more space to the top of the component
        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    }

    /**
     * One stateless listener shared by every close button.
     */
    static final MouseListener closeMouseListener = new TabButtonMouseListener();
}
