/*
 * Modal dialog that creates a new logo record or edits the one passed in; each record holds a name
 * and an image path resolved against app.getImagePath(). Browsing copies the chosen image through
 * FileCopier, keeps the returned path in imagePath and redraws the preview. The save and cancel
 * buttons and the Enter key in the name field reach this class through small listener classes.
 * save validates the input, writes it into the logo, marks a newly created logo as the only
 * default, saves the logo store and passes the logo to the callback before hiding the dialog. The
 * logo object is changed only in save, so cancelling leaves it untouched.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.dto.LogoDto;
import melsazo.files.FileCopier;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.backup.ImagePanel;
import melsazo.backup.ValidationErrors;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

public class LogoDialog extends JDialog {

    private AppContext app;
    /**
     * The logo being edited, or null when creating one; after a new logo is saved it points to
     * that new record.
     */
    private LogoDto logo;
    /**
     * Receives the saved logo at the end of save.
     */
    private EventSink callback;
    /**
     * Image path relative to app.getImagePath(); it starts empty, so validateInput rejects a new
     * logo until an image is chosen.
     */
    private String imagePath = "";


    /**
     * localize runs before loadFromLogo, so for an edit the stored name replaces the proposed
     * default name. The dialog is packed in initComponents before it is centred.
     */
    public LogoDialog(AppContext app, LogoDto logo, EventSink callback) {
        super(app.getMainFrame(), true);
        this.app = app;
        this.logo = logo;
        this.callback = callback;
        initComponents();
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);
        localize();
        bindNameField();
        loadFromLogo();
    }


    /**
     * The title depends only on whether a logo was passed in. A numbered default name is proposed
     * every time, including for an edit, where loadFromLogo then replaces it.
     */
    private void localize() {
        if (logo == null) {
            setTitle(app.getText(6));
        } else {
            setTitle(app.getText(34));
        }
        ((TitledBorder) generalPanel.getBorder()).setTitle(app.getText(274));
        nameLabel.setText(app.getText(320) + ":");
        fileLabel.setText(app.getText(235) + ":");
        browseButton.setText(app.getText(30));
        ((TitledBorder) hintPanel.getBorder()).setTitle(app.getText(467));
        instructionLabel.setText(app.getText(468));
        typesLabel.setText(app.getText(469) + ": *.png, *.gif, *.jpg, *.jpeg, *.bmp");
        sizeLabel.setText(app.getText(470));
        ((TitledBorder) imagePanel.getBorder()).setTitle(app.getText(205));
        saveButton.setText(app.getText(4));
        cancelButton.setText(app.getText(5));

        // first numbered default name not used by another logo
        int c = 2;
        // Example: with logos named "Base (2)" and "Base (3)" already stored, the loop stops at c
        // = 4. Counting starts at 2, so "(1)" is never proposed.
        while (isNameTaken(app.getText(286) + " (" + c + ")")) {
            c++;
        }
        nameField.setText(app.getText(286) + " (" + c + ")");
    }


    /**
     * Does nothing for a new logo; for an edit it copies the stored name and image path into the
     * dialog and shows the preview.
     */
    private void loadFromLogo() {
        if (logo == null) {
            return;
        }
        nameField.setText(logo.getName());
        imagePath = logo.getPfadDatabox();
        updatePreview();
    }


    /**
     * Copies the current name and image path onto the given logo; save uses it for both the edited
     * logo and a new one.
     */
    private void applyToLogo(LogoDto logoPart) {
        logoPart.setName(nameField.getText());
        logoPart.setPfadDatabox(imagePath);
    }


    /**
     * Pressing Enter in the name field runs save through LogoDialogCallback, the same path the
     * save button takes.
     */
    private void bindNameField() {
        ListenerBinder.bindEnterKey(new LogoDialogCallback(this), nameField);
    }


    /**
     * Runs every check before reporting, so all problems are shown together in one
     * ValidationErrors display: an empty name, no chosen image and a name already used by another
     * logo. Returns false if any check failed.
     */
    private boolean validateInput() {
        ValidationErrors verrors = new ValidationErrors();
        if (nameField.getText().isEmpty()) {
            verrors.addError(app.getText(320));
        }
        if (imagePath.isEmpty()) {
            verrors.addError(app.getText(468));
        }
        if (isNameTaken(nameField.getText())) {
            verrors.addError(app.getText(366));
        }
        if (verrors.hasMessages()) {
            verrors.show(app);
            return false;
        }
        return true;
    }


    /**
     * Compares by reference to skip the logo under edit, so keeping its own name passes; for a new
     * logo (logo null) every stored logo is checked. The name match is exact and case-sensitive.
     */
    private boolean isNameTaken(String name) {
        for (LogoDto logoPart : (List<LogoDto>) app.getDatabase().getLogoStore().getLogos()) {
            if (logoPart != logo && logoPart.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only hides the dialog; field edits are lost because nothing is written outside save.
     */
    void onCancel(ActionEvent evt) {
        setVisible(false);
    }


    @SuppressWarnings("UnusedParameters")
    final void onSave(ActionEvent evt) {
        save();
    }


    @SuppressWarnings("UnusedParameters")
    final void onBrowse(ActionEvent evt) {
        String verzBilder = app.getSettings().getVerzBilder();
        // A null result means no file was chosen, and imagePath then stays as it was.
        File file = FileDialogs.showFileDialog(app, 0, 0, verzBilder, "", false, false, true);
        if (file != null) {
            String fname = file.toString();
            // The path FileCopier returns replaces imagePath; updatePreview resolves it against
            // app.getImagePath().
            imagePath = FileCopier.copyWithTimestamp(app, fname);
            double dSizeMB = Math.round(file.length() / 10000);
            dSizeMB = dSizeMB / 100;
            updatePreview();
            // The chosen file's full path is stored as the setting read at the start of the next
            // browse, then app.refreshSettings is called.
            app.getSettings().setVerzBilder(fname);
            app.refreshSettings();
        }
    }


    /**
     * Package-private so LogoDialogCallback can call it. If validation fails it returns without
     * any change and the dialog stays open.
     */
    final void save() {
        if (!validateInput()) {
            return;
        }
        // An existing logo is updated in place, so it keeps its current default flag.
        if (this.logo != null) {
            applyToLogo(logo);
        } else {
            LogoDto newLogo = new LogoDto();
            applyToLogo(newLogo);
            newLogo.setIsDefault("J");
            // This loop runs before the new logo is added, so the new logo keeps "J" while every
            // existing logo is set to "N"; adding it first would clear its flag too.
            for (LogoDto lg : (List<LogoDto>) app.getDatabase().getLogoStore().getLogos()) {
                lg.setIsDefault("N");
            }
            app.getDatabase().getLogoStore().add(newLogo);
            this.logo = newLogo;
        }
        // The store is saved in both branches, and the callback is told only after that, with the
        // edited or newly created logo.
        app.getDatabase().getLogoStore().save();
        this.callback.accept(logo);
        setVisible(false);
    }


    /**
     * Replaces the GroupLayout set in initComponents with a BorderLayout and clears the old
     * preview on every call; a null or empty path leaves the panel empty. The image panel gets a
     * preferred size of 30 x 100 px, and the repaint, updateUI and paintAll calls redraw it at
     * once. Any exception, such as an unreadable file, is printed and the preview stays empty
     * because it was already cleared.
     */
    private void updatePreview() {
        try {
            previewPanel.setLayout(new BorderLayout());
            previewPanel.removeAll();
            if (imagePath == null || imagePath.isEmpty()) {
                return;
            }
            String imageFilePath = app.getImagePath() + java.io.File.separator + imagePath;
            BufferedImage image = ImageIO.read(new java.io.File(imageFilePath));
            ImagePanel panel = new ImagePanel(image);
            panel.setPreferredSize(new Dimension(30, 100));
            previewPanel.add(panel);
            previewPanel.repaint();
            previewPanel.updateUI();
            previewPanel.paintAll(previewPanel.getGraphics());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Texts set here are placeholders that localize replaces. Closing the window disposes the
     * dialog, while cancel and save only hide it. The preview area starts empty, with a minimum
     * height of 0 and a preferred height of 237 px, and pack sizes the dialog at the end.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        imagePanel = new JPanel();
        previewPanel = new JPanel();
        hintPanel = new JPanel();
        instructionLabel = new JLabel();
        typesLabel = new JLabel();
        sizeLabel = new JLabel();
        generalPanel = new JPanel();
        browseButton = new JButton();
        nameField = new JTextField();
        nameLabel = new JLabel();
        fileLabel = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener2(this));

        imagePanel.setBorder(BorderFactory.createTitledBorder("Logo-Bild"));

        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
        previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 237, Short.MAX_VALUE));

        GroupLayout imagePanelLayout = new GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(imagePanelLayout.createSequentialGroup().addContainerGap().addComponent(previewPanel,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        imagePanelLayout.setVerticalGroup(imagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(imagePanelLayout.createSequentialGroup().addContainerGap().addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        hintPanel.setBorder(BorderFactory.createTitledBorder("Hinweis"));
        instructionLabel.setText("Bitte wählen Sie eine Datei mit Ihrem Logo aus.");
        typesLabel.setText("Zulässige Dateitypen: *.png, *.gif, *.jpg, *.jpeg, *.bmp");
        sizeLabel.setText("Optimale Größe des Logos: 400 x 100 px");

        GroupLayout hintPanelLayout = new GroupLayout(hintPanel);
        hintPanel.setLayout(hintPanelLayout);
        hintPanelLayout.setHorizontalGroup(hintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(hintPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(hintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(instructionLabel).addComponent(typesLabel).addComponent(sizeLabel)).addContainerGap(
                        216, Short.MAX_VALUE)));
        hintPanelLayout.setVerticalGroup(hintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(hintPanelLayout.createSequentialGroup().addContainerGap().addComponent(
                instructionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(typesLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sizeLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));

        browseButton.setText("auswählen...");
        browseButton.addActionListener(new BrowseListener(this));

        nameLabel.setText("Name:");

        fileLabel.setText("Datei:");

        GroupLayout generalPanelLayout = new GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(fileLabel).addComponent(nameLabel)).addPreferredGap(
                        LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nameField)
                        .addGroup(generalPanelLayout.createSequentialGroup().addComponent(browseButton).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
        generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(
                generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nameLabel).addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fileLabel).addComponent(browseButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(hintPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                        cancelButton)).addComponent(generalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap()
                .addComponent(generalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
                        hintPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(imagePanel,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(saveButton)).addContainerGap()));

        pack();
    }

    private JButton saveButton;
    private JPanel hintPanel;
    private JPanel imagePanel;
    private JPanel generalPanel;
    private JLabel fileLabel;
    private JLabel typesLabel;
    private JLabel sizeLabel;
    /**
     * Its text becomes the logo name; it is checked for emptiness and uniqueness in validateInput.
     */
    private JTextField nameField;
    private JButton browseButton;
    /**
     * Holds the image preview; updatePreview rebuilds its content each time imagePath changes or a
     * logo is loaded.
     */
    private JPanel previewPanel;
    private JLabel nameLabel;
    private JButton cancelButton;
    private JLabel instructionLabel;
}
