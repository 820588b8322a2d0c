/*
 * Modal dialog for the portal database connection. The constructor lays out the form and then
 * fills it from the LoginSettings static fields. Save checks the URL, writes the three values into
 * LoginSettings, stores the file, closes the current connection through DbConnection and hides the
 * dialog. Cancel and the window close button hide it and leave LoginSettings as it was.
 */
package melsazo.b.session;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.DialogHelper;

/**
 * Modal dialog for the connection to the portal database: JDBC URL, database user and password.
 * Save stores them through LoginSettings; cancel leaves them unchanged.
 */
public class ConnectionDialog extends JDialog {

    private JLabel infoLabel;
    private JLabel urlLabel;
    private JLabel dbUserLabel;
    private JLabel dbPasswordLabel;
    private JTextField urlField;
    private JTextField dbUserField;
    private JPasswordField dbPasswordField;
    private JButton saveButton;
    private JButton cancelButton;

    public ConnectionDialog(Frame parent) {
        super(parent, true);
        initComponents();
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
        // A null value means the key was never set or was missing from the file, and it is shown
        // as an empty field.
        urlField.setText(LoginSettings.getUrl() == null ? "" : LoginSettings.getUrl());
        dbUserField.setText(LoginSettings.getDbUser() == null ? "" : LoginSettings.getDbUser());
        dbPasswordField.setText(LoginSettings.getDbPassword() == null ? "" : LoginSettings.getDbPassword());
    }

    /**
     * Before the expiry date the program set up its hosted database on its own. That hosting
     * service is not part of this program, so the connection is entered here as well.
     */
    public static void autoLogin() {
        // With a null owner the dialog belongs to no frame. Because it is modal, this call blocks
        // until Save or Cancel hides it.
        new ConnectionDialog(null).setVisible(true);
    }

    private void initComponents() {
        infoLabel = new JLabel(Translator.translate("bitte_waehlen_sie_einen_daten-server_aus."));
        urlLabel = new JLabel(Translator.translate("url") + ":");
        dbUserLabel = new JLabel(Translator.translate("db-benutzer") + ":");
        dbPasswordLabel = new JLabel(Translator.translate("db-password") + ":");
        urlField = new JTextField(40);
        dbUserField = new JTextField();
        dbPasswordField = new JPasswordField();
        // The icon must be on the class path. If it is not, getResource returns null and the
        // ImageIcon cannot be built.
        saveButton = new JButton(Translator.translate("speichern"), new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(this::save);
        cancelButton = new JButton(Translator.translate("abbrechen"), new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(this::cancel);

        setTitle(Translator.translate("verbindungsaufbau"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Horizontal layout: the info line on top, then a right-aligned label column next to a
        // field column, with the two buttons at the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup()
                .addComponent(infoLabel)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(urlLabel).addComponent(dbUserLabel).addComponent(dbPasswordLabel))
                        .addGroup(layout.createParallelGroup()
                                .addComponent(urlField).addComponent(dbUserField).addComponent(dbPasswordField)))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(saveButton).addComponent(cancelButton)));
        // Vertical layout: each label sits on the baseline of its field, with wider gaps after the
        // info line and before the buttons.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(infoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(urlLabel).addComponent(urlField))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dbUserLabel).addComponent(dbUserField))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dbPasswordLabel).addComponent(dbPasswordField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(saveButton).addComponent(cancelButton)));
        pack();
    }

    /**
     * An empty URL is not stored. The open connection is closed, so the next one uses the new
     * values.
     */
    void save(ActionEvent evt) {
        // The URL and the user are trimmed and the password is not. An empty URL keeps the dialog
        // open and returns focus to the URL field.
        String url = urlField.getText().trim();
        if (url.isEmpty()) {
            urlField.requestFocus();
            return;
        }
        LoginSettings.setUrl(url);
        LoginSettings.setDbUser(dbUserField.getText().trim());
        LoginSettings.setDbPassword(new String(dbPasswordField.getPassword()));
        // This runs after all three setters, so the file holds the new triple along with the user,
        // password and remember values already in memory.
        LoginSettings.saveSettings();
        DbConnection.getInstance().close2();
        // The dialog is hidden only after a successful save.
        setVisible(false);
    }

    void cancel(ActionEvent evt) {
        setVisible(false);
    }
}
