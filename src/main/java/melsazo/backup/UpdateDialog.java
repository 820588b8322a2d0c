/*
 * Shows a modal notice that a newer version exists, with the installed version, a wrapped message
 * and two buttons. The constructor builds the widgets, binds Escape, fills in the version, loads
 * the window icon, packs, centers and localizes the texts. It then calls setVisible(true), which
 * blocks because the dialog is modal, so the constructor returns only after the dialog is hidden.
 * Cancel, through UpdateCloseListener, and Escape, through UpdateEscapeListener, hide the dialog.
 * The website button, through UpdateWebsiteListener, opens the download page and ends the program.
 */
package melsazo.backup;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.MainFrame;

public class UpdateDialog extends javax.swing.JDialog {

    /**
     * Source of localized texts, fonts and the main frame; it is assigned after initComponents and
     * before any method that reads it.
     */
    private AppContext owner;

    private MainFrame config;
    private JButton cancelButton;
    private JButton websiteButton;
    private JLabel versionLabel;
    private JLabel versionValue;
    private JLabel headingLabel;
    private JScrollPane messageScroll;
    private JTextArea messageArea;

    /**
     * appctx.getMainFrame() becomes the owner frame, and installedVersion is shown exactly as
     * given.
     */
    public UpdateDialog(AppContext appctx, MainFrame config, String installedVersion) {
        super(appctx.getMainFrame(), true);
        initComponents();
        registerEscapeKey();
        owner = appctx;
        this.config = config;
        versionValue.setText(installedVersion);
        loadIcon();
        // Packs again after loadIcon; centerOnScreen needs this size.
        pack();
        cancelButton.requestFocus();
        // center on screen
        centerOnScreen();
        applyLocalizedTexts();
        cancelButton.requestFocus();
        // Blocks here until onClose or Escape hides the dialog; onOpenWebsite instead ends the JVM
        // while the dialog is still open.
        setVisible(true);
    }

    /**
     * Replaces the title, heading, version caption and cancel text; the Chinese case also swaps
     * the bold 18-point heading font.
     */
    private void applyLocalizedTexts() {
        setTitle(owner.getText(262));
        headingLabel.setText(owner.getText(1284));
        if (owner.isChinese()) {
            headingLabel.setFont(owner.getLargeFont());
        }
        versionLabel.setText(owner.getText(28) + ":");
        cancelButton.setText(owner.getText(26));
    }

    /**
     * Builds the widgets with German texts and a GroupLayout. applyLocalizedTexts later replaces
     * all of them except the website button and the message, which have no entry in the language
     * tables and stay German.
     */
    private void initComponents() {
        versionLabel = new JLabel();
        versionValue = new JLabel();
        cancelButton = new JButton();
        websiteButton = new JButton();
        headingLabel = new JLabel();
        messageScroll = new JScrollPane();
        messageArea = new JTextArea();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Updates");
        versionLabel.setText("Version:");
        versionValue.setText("jLabel2");
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new UpdateCloseListener(this));
        websiteButton.setText("Internetseite öffnen");
        websiteButton.addActionListener(new UpdateWebsiteListener(this));
        headingLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        headingLabel.setText("Eine neue Version ist verfügbar");
        // Line and word wrapping keep the message within the scroll pane's width; 20 columns and 5
        // rows only set its preferred size.
        messageArea.setColumns(20);
        messageArea.setLineWrap(true);
        messageArea.setRows(5);
        messageArea.setText("Laden Sie die neueste Version herunter und installieren Sie diese. Die bereits installierte Version können Sie dabei überschreiben.");
        messageArea.setWrapStyleWord(true);
        messageScroll.setViewportView(messageArea);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The buttons sit at the bottom right behind an elastic gap with preferred width 304, and
        // the scroll pane spans the full width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 304, Short.MAX_VALUE)
                .addComponent(websiteButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headingLabel)
                .addGroup(layout.createSequentialGroup()
                .addComponent(versionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(versionValue)))
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(messageScroll, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
                );
        // The scroll pane is the only part that grows vertically, with a preferred height of 146.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(headingLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(versionLabel)
                .addComponent(versionValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(messageScroll, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(websiteButton))
                .addContainerGap())
                );
        pack();
    }

    final void onClose(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    final void onOpenWebsite(java.awt.event.ActionEvent evt) {
        String url = "http://" + owner.getText(10) + "/herunterladen.html?";
        AppContext.openUrlInBrowser(owner, url);
        System.exit(0);
    }

    /**
     * MediaTracker.waitForAll blocks until the icon has finished loading or failed, so
     * setIconImage gets a complete image; an interrupt ends the wait early, and the icon is still
     * set.
     */
    private void loadIcon() {
        // load icon
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png"));
        // ensure image really is loaded
        MediaTracker mediaTracker = new MediaTracker(this);
        mediaTracker.addImage(icon, 0);
        try {
            mediaTracker.waitForAll();
        } catch (InterruptedException ex) {
        }
        // set icon
        setIconImage(icon);
    }

    /**
     * Example: a 1366x768 screen and a 500x300 dialog give x = 433 and y = 234. On Linux, x
     * instead uses the first screen device's width, and with no devices the position is left
     * unchanged.
     */
    private void centerOnScreen() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int w = (screenSize.width - getWidth()) / 2;
        int h = (screenSize.height - getHeight()) / 2;

        if (AppContext.isLinux()) {
            GraphicsDevice[] displays = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (displays.length > 0) {
                GraphicsConfiguration configPrimaryMonitor = displays[0].getDefaultConfiguration();
                screenSize = configPrimaryMonitor.getBounds().getSize();
                w = ((int) screenSize.getWidth() - getWidth()) / 2;
                setLocation(w, h);
            }
        } else {
            setLocation(w, h);
        }
    }

    /**
     * Escape is bound for the whole focused window, so it works while the text area has focus; it
     * hides the dialog just as the cancel button does.
     */
    private void registerEscapeKey() {
        UpdateEscapeListener myListener = new UpdateEscapeListener(this);
        KeyStroke myKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(myListener, myKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
