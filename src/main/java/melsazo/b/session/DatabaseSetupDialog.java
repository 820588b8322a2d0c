/*
 * Modal yes/no dialog that holds the login entered in the login dialog. Create calls
 * Installer.install on the current DbConnection with that login and then hides, whether the
 * install worked or not. Cancel and Escape hide it without touching the database.
 */
package melsazo.b.session;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.DialogHelper;

/**
 * Asks whether the empty portal database is to be set up; on confirmation it installs the
 * settings table and the administrator with the login entered in the login dialog.
 */
public class DatabaseSetupDialog extends JDialog {

    /**
     * The login name and password from the login dialog, kept only to pass to Installer.install.
     */
    private final String user;
    private final String password;

    public DatabaseSetupDialog(Frame parent, String user, String password) {
        super(parent, true);
        this.user = user;
        this.password = password;
        initComponents();
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
    }

    private void initComponents() {
        JLabel infoLabel = new JLabel(Translator.translate("datenbank_ist_nicht_initialisiert."));
        JLabel questionLabel = new JLabel(Translator.translate("wollen_sie_die_datenbank_anlegen"));
        // Both button icons must be on the class path, or the ImageIcon cannot be built.
        JButton createButton = new JButton(Translator.translate("datenbank_anlegen"), new ImageIcon(getClass().getResource("/correct_24.png")));
        createButton.addActionListener(this::create);
        JButton cancelButton = new JButton(Translator.translate("abbrechen"), new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(this::cancel);

        setTitle(Translator.translate("datenbank_anlegen"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup()
                .addComponent(infoLabel)
                .addComponent(questionLabel)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(createButton).addComponent(cancelButton)));
        // A fixed gap of 20 pixels separates the question from the buttons.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(infoLabel)
                .addComponent(questionLabel)
                .addGap(20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(createButton).addComponent(cancelButton)));
        pack();
    }

    /**
     * Any exception, including a failure to get the connection, ends in an error box with "Fehler:
     * " and the exception text. Nothing is thrown on, so the caller cannot tell whether the
     * install worked.
     */
    public void createDatabase() {
        try {
            Installer.install(DbConnection.getInstance().getConnection(), user, password);
        } catch (Exception ex) {
            AppContext.getInstance().showErrorMessage("Fehler: " + ex);
        }
    }

    /**
     * The dialog hides after a failed install as well, so the user sees only the error box.
     */
    void create(ActionEvent evt) {
        createDatabase();
        setVisible(false);
    }

    void cancel(ActionEvent evt) {
        setVisible(false);
    }
}
