/*
 * Builds and positions a modal window showing the program name, first start time, first installed
 * and running version, installation key, data directory and web address. The constructor runs
 * initComponents to create the widgets with German placeholder texts and a GroupLayout. It then
 * runs applyLocalizedTexts to replace them via context.getText, fills the values from the
 * installation record in context's database, loads the picture and centers the window. The
 * constructor does not show the dialog; because it is modal, the caller's setVisible(true) blocks
 * until onClose or the Escape listener hides it. Ctrl+F9 is bound to HelpKeyListener.
 */
package melsazo.backup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.TmRechnungstoolCloud;

public class AboutDialog extends JDialog {

    /**
     * Source of localized texts, fonts and the database; it is assigned in the constructor only
     * after initComponents, so initComponents must not use it.
     */
    private AppContext context;
    private JTabbedPane tabbedPane;
    private JButton closeButton;
    private JLabel titleLabel;
    private JLabel versionLabel;
    private JLabel programNameLabel;
    private JLabel websiteLabel;
    private JLabel firstStartedLabel;
    private JLabel startedTimeLabel;
    private JLabel firstVersionLabel;
    private JLabel installKeyLabel;
    private JLabel dataPathLabel;
    /**
     * Value labels beside the captions; the placeholder texts set in initComponents are replaced
     * in the constructor.
     */
    private JLabel installedVersionValue;
    private JLabel versionValue;
    private JLabel programNameValue;
    private JPanel infoPanel;
    private JPanel imagePanel;
    private JTextField installKeyField;
    private JTextField dataPathField;
    private JTextField websiteField;

    /**
     * Order matters: initComponents must run first because every later step dereferences the
     * widgets, and context must be assigned before applyLocalizedTexts, which calls
     * context.getText. The parent becomes the owner frame, and true makes the dialog modal.
     */
    public AboutDialog(Frame parent, AppContext context, JTabbedPane tabbedPane) {
        super(parent, true);
        initComponents();
        registerEscapeKey();
        this.context = context;
        this.tabbedPane = tabbedPane;
        registerHelpKey();
        applyLocalizedTexts();

        // Each value is concatenated with an empty string, so a null value from the installation
        // record shows as the text null instead of throwing.
        startedTimeLabel.setText("" + this.context.getDatabase().getInstallationStore().getInstallation().getErstellt_tm());
        installedVersionValue.setText("" + this.context.getDatabase().getInstallationStore().getInstallation().getInstalledVersion());
        // The running version is a fixed literal, unlike the first installed version on the line
        // above, which comes from the installation record.
        versionValue.setText("V2.10.59");
        installKeyField.setText("" + this.context.getDatabase().getInstallationStore().getInstallation().getInstallkey());
        // This overwrites the web address that applyLocalizedTexts put into dataPathField, so the
        // field ends up showing the data directory; running applyLocalizedTexts after this line
        // would change what it shows.
        dataPathField.setText("" + TmRechnungstoolCloud.dataDir);
        websiteField.setText(this.context.getText(886));

        // Runs after initComponents has packed the dialog; imagePanel has fixed 300x196 bounds, so
        // adding the picture does not change the window size.
        loadAboutImage();

        // Fenster mittig ausrichten
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centering uses the size packed in initComponents. Example: a 1920x1080 screen and an
        // 800x400 dialog give w = 560 and h = 340; a dialog larger than the screen yields negative
        // coordinates.
        int h = (screenSize.height - getHeight()) / 2;
        int w = (screenSize.width - getWidth()) / 2;

        // On Linux only the width is recomputed from the bounds of the first screen device, while
        // the height still comes from the toolkit's screen size. If the toolkit reports 3840 wide
        // and displays[0] is 1920 wide, an 800-wide dialog moves from x = 1520 to x = 560. With no
        // screen devices, setLocation is never called and the dialog keeps its default position.
        if (AppContext.isLinux()) {
            // horizontal am ersten Display ausrichten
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
     * Replaces the German texts from initComponents with texts from context.getText, appending a
     * colon to most captions. Only for Chinese is the bold 24-point title font swapped for
     * context's large font.
     */
    private void applyLocalizedTexts() {
        setTitle(context.getText(267));
        titleLabel.setText(context.getText(267));
        programNameValue.setText(context.getText(9) + " Cloud");
        programNameLabel.setText(context.getText(268) + ":");
        firstStartedLabel.setText(context.getText(269) + ":");
        firstVersionLabel.setText(context.getText(270) + ":");
        versionLabel.setText(context.getText(28) + ":");
        installKeyLabel.setText(context.getText(271) + ":");
        dataPathLabel.setText(context.getText(272) + ":");
        websiteLabel.setText(context.getText(273) + ":");
        // This value is temporary: the constructor overwrites dataPathField with the data
        // directory right after this method returns.
        dataPathField.setText("http://" + context.getText(10));
        closeButton.setText(context.getText(26));
        if (context.isChinese()) {
            titleLabel.setFont(context.getLargeFont());
        }
    }

    /**
     * Swaps the GroupLayout that initComponents gave imagePanel for a BorderLayout and adds the
     * picture at its center, so the picture fills the panel's 300x196 area instead of keeping its
     * own 30x100 preferred size. Any failure is caught and printed, leaving the panel empty after
     * removeAll. This includes a missing resource, where getResource returns null and ImageIO.read
     * rejects null input with an IllegalArgumentException.
     */
    private void loadAboutImage() {
        try {
            imagePanel.setLayout(new BorderLayout());
            imagePanel.removeAll();

            // Read from the class path, so the image also shows when the program runs from a jar.
            BufferedImage image = ImageIO.read(getClass().getResource("/rv_about_300_196.png"));

            // ImageIO.read returns null when no installed reader can decode the data; in that case
            // nothing is added and the panel stays blank.
            if (image != null) {
                ImagePanel picture = new ImagePanel(image);
                picture.setPreferredSize(new Dimension(30, 100));
                imagePanel.add(picture);
            }
            imagePanel.repaint();
            imagePanel.updateUI();
            imagePanel.paintAll(imagePanel.getGraphics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates every widget and lays it out. Every text set here is later replaced by
     * applyLocalizedTexts or the constructor. The method ends with pack(), and the constructor's
     * centering relies on that for a real window size.
     */
    private void initComponents() {
        titleLabel = new JLabel();
        closeButton = new JButton();
        infoPanel = new JPanel();
        programNameLabel = new JLabel();
        programNameValue = new JLabel();
        firstStartedLabel = new JLabel();
        startedTimeLabel = new JLabel();
        firstVersionLabel = new JLabel();
        installedVersionValue = new JLabel();
        versionLabel = new JLabel();
        versionValue = new JLabel();
        installKeyLabel = new JLabel();
        dataPathLabel = new JLabel();
        websiteLabel = new JLabel();
        installKeyField = new JTextField();
        dataPathField = new JTextField();
        websiteField = new JTextField();
        imagePanel = new JPanel();

        // DISPOSE_ON_CLOSE applies only to the window's close box; the close button and Escape
        // merely hide the dialog.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Über das Programm");
        // Style 1 is Font.BOLD.
        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setText("Informationen zum Programm");
        closeButton.setText("Schließen");
        closeButton.addActionListener(new AboutCloseListener(this));

        programNameLabel.setText("Programmname:");

        programNameValue.setText("jLabel9");

        firstStartedLabel.setText("Zuerst gestartet:");

        startedTimeLabel.setText("jLabel3");

        firstVersionLabel.setText("Erste installierte Version:");

        installedVersionValue.setText("jLabel7");

        versionLabel.setText("Version:");

        versionValue.setText("jLabel8");

        installKeyLabel.setText("Installationsschlüssel:");

        dataPathLabel.setText("Pfad zu Daten:");

        websiteLabel.setText("Internetseite:");

        // Non-editable JTextFields still allow selecting and copying the key, path and address,
        // which labels would not.
        installKeyField.setEditable(false);
        installKeyField.setText("jTextField1");

        dataPathField.setEditable(false);
        dataPathField.setText("jTextField2");

        websiteField.setEditable(false);
        websiteField.setText("http://produkt.example");

        // Two columns: captions are right-aligned in a trailing group, and values sit left-aligned
        // after an unrelated gap. The text fields stretch horizontally, while the value labels are
        // followed by an elastic zero gap.
        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
                infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(websiteLabel)
                .addComponent(dataPathLabel)
                .addComponent(installKeyLabel)
                .addComponent(firstVersionLabel)
                .addComponent(firstStartedLabel)
                .addComponent(versionLabel)
                .addComponent(programNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(installKeyField)
                .addComponent(dataPathField)
                .addGroup(infoPanelLayout.createSequentialGroup()
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(versionValue)
                .addComponent(installedVersionValue)
                .addComponent(startedTimeLabel)
                .addComponent(programNameValue))
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(websiteField))
                .addContainerGap())
                );
        // Rows run as follows: the program name; then the three caption/value pairs stacked in two
        // parallel columns aligned at their bottoms rather than baselines; then one baseline row
        // per text field. The text fields are pinned to their preferred height.
        infoPanelLayout.setVerticalGroup(
                infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(programNameValue)
                .addComponent(programNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(infoPanelLayout.createSequentialGroup()
                .addComponent(firstStartedLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstVersionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(versionLabel))
                .addGroup(infoPanelLayout.createSequentialGroup()
                .addComponent(startedTimeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(installedVersionValue)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(versionValue)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(installKeyLabel)
                .addComponent(installKeyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(dataPathLabel)
                .addComponent(dataPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(websiteLabel)
                .addComponent(websiteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(15, Short.MAX_VALUE))
                );
        // Equal minimum, maximum and preferred sizes keep this panel at 300x196 in the outer
        // layout.
        imagePanel.setMaximumSize(new Dimension(300, 196));
        imagePanel.setMinimumSize(new Dimension(300, 196));
        imagePanel.setPreferredSize(new Dimension(300, 196));
        GroupLayout imagePanelLayout = new GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(
                imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE));
        imagePanelLayout.setVerticalGroup(
                imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 196, Short.MAX_VALUE));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title sits alone on top. Below it, the image panel at preferred width stands beside
        // a column holding infoPanel, which may grow, and the close button, pushed right by a gap
        // with preferred width 458.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(imagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 458, Short.MAX_VALUE)
                .addComponent(closeButton))
                .addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
                );
        // Vertically: title, an 18-pixel gap, image and info panel side by side at preferred
        // heights, another 18-pixel gap, then the close button.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(imagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(closeButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        pack();

    }

    /**
     * Hides rather than disposes, so the same instance can be shown again with the values it
     * already holds; for a modal dialog this also lets the caller's setVisible(true) return.
     */
    final void onClose(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW fires the binding whichever child has focus, so Escape works even
     * while a text field is focused.
     */
    private void registerEscapeKey() {
        AboutEscapeListener myListener = new AboutEscapeListener(this);
        KeyStroke myKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(myListener, myKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Binds Ctrl+F9 to HelpKeyListener in the same window-wide way.
     */
    private void registerHelpKey() {
        HelpKeyListener myListener = new HelpKeyListener(this);
        KeyStroke myKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.CTRL_MASK);
        this.getRootPane().registerKeyboardAction(myListener, myKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
