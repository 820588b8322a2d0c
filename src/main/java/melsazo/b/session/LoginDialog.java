/*
 * Modal login dialog that prefills user and password from stored settings, then on login saves
 * them, selects database 2, checks the connection and whether the einstellungen table can be
 * queried, sets up the database if not, and calls LoginService.login. The constructor fixes the
 * order: widgets are built, translated texts applied, settings loaded, and a missing URL is first
 * resolved through ConnectionDialog. Only then are listeners registered, fields filled and the
 * dialog shown. Because the dialog is modal, the constructor stays blocked in setVisible(true)
 * until the dialog is hidden after a successful login or by cancel, or closed.
 */
package melsazo.b.session;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import melsazo.TmRechnungstoolCloud;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.DialogHelper;
import melsazo.locale.Translator;

public class LoginDialog extends JDialog implements Confirmable {
	
	private Frame parent;
	private boolean pending = false;
	/**
	 * Set just before the dialog is shown; isConfirmed returns it, so it stays false when the
	 * constructor returns early because no connection URL was chosen.
	 */
	private boolean initialized = false;
	
	private JButton changeButton;
    private JButton cancelButton;
    private JButton loginButton;
    private JCheckBox rememberCheckBox;
    private JComboBox databaseComboBox;
    private JLabel connectionLabel;
    private JLabel userLabel;
    private JLabel passwordLabel;
    private JPasswordField passwordField;
    private JTextField userField;

    public LoginDialog(Frame parent) {
        // The true flag makes the dialog modal, which is why the setVisible(true) at the end of
        // the constructor blocks.
        super(parent, true);
        initComponents();
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
        // Kept for openSettings and connect, which open further dialogs on the same frame.
        this.parent = parent;

        initTexts();
    	LoginSettings.loadSettings();
    	// With no stored URL, either the automatic login is used (while isBeforeExpiry holds) or
    	// the connection dialog is shown.
    	if(LoginSettings.getUrl() == null) {
    		if(TmRechnungstoolCloud.isBeforeExpiry()) {
    			ConnectionDialog.autoLogin();
    		}
    		else {
    			new ConnectionDialog(parent).setVisible(true);
	    		// Cancel zu Beginn?
	    		if (LoginSettings.getUrl() == null) {
	    			return;
	    		}
    		}
    	}
        registerListeners();
    	fillLoginFields();
        initialized = true;
    	// Blocks until hide, a successful connect or the close button ends the modal state.
    	setVisible(true);
    }

    /**
     * Replaces the placeholder texts from initComponents with translations; must run after
     * initComponents has created the widgets.
     */
    private void initTexts() {
        setTitle(Translator.translate("login"));
        connectionLabel.setText(Translator.translate("verbindung") + ":");
        userLabel.setText(Translator.translate("benutzer") + ":");
        passwordLabel.setText(Translator.translate("password") + ":");
        changeButton.setText(Translator.translate("aendern"));
        userField.setText(""); // eig. schon in fillLoginFields
        passwordField.setText(""); // s. o.
        rememberCheckBox.setText(Translator.translate("daten_merken"));
        loginButton.setText(Translator.translate("einloggen"));
        cancelButton.setText(Translator.translate("abbrechen"));
        
        ComponentHelper.prepareButton(loginButton, 1);
        ComponentHelper.prepareButton(cancelButton, 1);
    }
    
    /**
     * The combo box gets the single entry "Cloud-DB", replacing the builder placeholders. A
     * remember flag of "1" fills the stored user and password, "0" unchecks the box, and null or
     * any other value clears the fields but leaves the box checked. Example: flag null gives empty
     * fields, so the user defaults to "admin" and focus goes to the password field.
     */
    private void fillLoginFields() {
        databaseComboBox.removeAllItems();
        databaseComboBox.addItem("Cloud-DB");
    	userField.setText("");
        passwordField.setText("");
        rememberCheckBox.setSelected(true);
        if(LoginSettings.getRememberLogin() != null && LoginSettings.getRememberLogin().equals("1")) {
        	userField.setText(LoginSettings.getUser());
        	passwordField.setText(LoginSettings.getPassword());
        }
        else {
        	userField.setText("");
            passwordField.setText("");
        }
        if(LoginSettings.getRememberLogin() != null && LoginSettings.getRememberLogin().equals("0")) {
        	rememberCheckBox.setSelected(false);
        }
        else {
        	rememberCheckBox.setSelected(true);
        }
        // An empty user name is replaced by "admin" and focus moves to the password; a prefilled
        // user moves focus to the login button instead.
        if(userField.getText().isEmpty()) {
        	userField.setText("admin");
        	passwordField.requestFocus();
        }
        else {
        	loginButton.requestFocus();
        }
    }

    /**
     * The text fields are bound with code 0 and the combo box with code 1, the same two codes
     * onResult distinguishes.
     */
    private void registerListeners() {
    	// (hinter) X
        addWindowListener(new WindowCloseListener(this));
        ListenerBinder.bindTimedKey(this, userField, 0);
        ListenerBinder.bindTimedKey(this, passwordField, 0);
        ListenerBinder.bindComboBoxTimedKey(this, databaseComboBox, 1);
    }

    /**
     * Code 0 runs connect; code 1 restores the remembered user and password when the flag is "1",
     * otherwise clears both; other codes do nothing. "1".equals keeps a null flag from throwing.
     */
    @Override
    public void onResult(int button) {
    	if(button == 0) {
    		connect();
    	}
    	else if (button == 1) {
    		if("1".equals(LoginSettings.getRememberLogin())) {
    			userField.setText(LoginSettings.getUser());
    			passwordField.setText(LoginSettings.getPassword());
    		}
    		else {
    			userField.setText("");
    			passwordField.setText("");
    		}
    	}
    }

    /**
     * Builder-generated setup; its placeholder texts and combo items are overwritten later by
     * initTexts and fillLoginFields, and the three button listeners are attached here once.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        connectionLabel = new JLabel();
        cancelButton = new JButton();
        loginButton = new JButton();
        databaseComboBox = new JComboBox<>();
        userLabel = new JLabel();
        passwordLabel = new JLabel();
        userField = new JTextField();
        passwordField = new JPasswordField();
        rememberCheckBox = new JCheckBox();
        changeButton = new JButton();

        // Closing the window disposes the dialog, which also ends the modal wait in the
        // constructor.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        connectionLabel.setText("Verbindung:");

        // Icons are loaded from the classpath root; getResource returns null when the named file
        // is not there.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener(this));

        loginButton.setIcon(new ImageIcon(getClass().getResource("/start_mig_button 24-24.png"))); // NOI18N
        loginButton.setText("Einloggen");
        loginButton.addActionListener(new LoginActionListener(this));

        databaseComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        userLabel.setText("Benutzer:");

        passwordLabel.setText("Passwort:");

        userField.setText("jTextField1");

        passwordField.setText("jPasswordField1");

        rememberCheckBox.setSelected(true);
        rememberCheckBox.setText("Daten merken");

        changeButton.setText("Ändern");
        changeButton.addActionListener(new SettingsActionListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels form a right-aligned column next to stretching fields; the database combo box
        // shares its row with the change button, and a gap of at least 151 pixels pushes login and
        // cancel to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(userLabel)
                                                        .addComponent(connectionLabel).addComponent(passwordLabel))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(userField)
                                                        .addComponent(passwordField)
                                                        .addGroup(layout.createSequentialGroup().addComponent(rememberCheckBox).addGap(0, 0, Short.MAX_VALUE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(databaseComboBox, 0, -1, Short.MAX_VALUE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(changeButton))))
                                        .addGroup(GroupLayout.Alignment.TRAILING,
                                                layout.createSequentialGroup().addGap(0, 151, Short.MAX_VALUE).addComponent(loginButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)))
                                .addContainerGap()));
        // Rows run top to bottom after a 22-pixel gap: connection, user, password, checkbox, then
        // the two buttons on a shared baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addGap(22, 22, 22)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(connectionLabel)
                                        .addComponent(databaseComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addComponent(changeButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(userLabel).addComponent(userField,
                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(passwordLabel)
                                        .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(rememberCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(loginButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Sizes the dialog to its layout before the constructor centers it.
        pack();
    }
    // </editor-fold>//GEN-END:initComponents

    void hide(ActionEvent evt) {
        // Only hides the dialog; this is enough to release the blocked setVisible(true) in the
        // constructor.
        setVisible(false);
    }
    
    final void login(ActionEvent evt) {
        connect();
    }

    final void openSettings(ActionEvent evt) {
      // Opens the connection settings on the stored parent frame; the login fields are not
      // refilled afterwards.
      new ConnectionDialog(parent).setVisible(true);
    }

    @Override
    public boolean isConfirmed() {
    	return initialized;
    }

    /**
     * A checked box stores flag "1" plus the current field values; an unchecked box stores "0" and
     * blanks both, so a later fillLoginFields shows empty fields. Settings are persisted in both
     * cases.
     */
    private void saveCredentials() {
    	if(rememberCheckBox.isSelected()) {
    		LoginSettings.setRememberLogin("1");
    		LoginSettings.setUser(userField.getText());
    		LoginSettings.setPassword(passwordField.getText());
         }
    	else {
    		LoginSettings.setRememberLogin("0");
    		LoginSettings.setUser("");
    		LoginSettings.setPassword("");
    	}
    	LoginSettings.saveSettings();
    }

    /**
     * Credentials are saved before any connection attempt, so they are stored even when login then
     * fails. A failed connection returns early; a failing schema query triggers database setup,
     * and the schema is queried again so login runs only when it now succeeds. A null user after
     * LoginService.login shows an error and keeps the dialog open; any caught exception is shown
     * as a message and the dialog also stays open.
     */
    private void connect() {
    	saveCredentials();
    	try {
    		AppContext.getInstance().setActiveDb(2);
    		if(isConnected() == false) {
    			return;
    		}
    		if(checkSchema() == false) {
    			DatabaseSetupDialog dsDialog = new DatabaseSetupDialog(this.parent, userField.getText(), passwordField.getText());
    			// While isBeforeExpiry holds, the database is created directly without showing the
    			// setup dialog.
    			if(TmRechnungstoolCloud.isBeforeExpiry()) {
    				dsDialog.createDatabase();
    			}
    			else {
    				dsDialog.setVisible(true);
    			}
    		}
    		if(checkSchema() == true) {
                LoginService.login(userField.getText(), passwordField.getText());
                if (AppContext.getInstance().getUser() == null) {
                    AppContext.getInstance().showErrorMessage("Bitte überprüfen Sie Ihre Angaben.");
                } else {
                	// Hiding the dialog lets the constructor's setVisible(true) return to its
                	// caller.
                	setVisible(false);
                }
    		}
        }
    	catch (SQLException sqle) {
            AppContext.getInstance().showErrorMessage("Fehler: " + sqle);
        }
    	catch (AppException ae) {
            AppContext.getInstance().showError(ae);
        }
    	catch (Exception e) {
            AppContext.getInstance().showErrorMessage("Fehler: " + e);
        }
    }

    /**
     * Success means the count query on einstellungen ran without an exception; the rows are read
     * and discarded. Any exception, including one while obtaining the connection, yields false.
     */
    private boolean checkSchema() {
		try {
	    	Connection con = DbConnection.getInstance().getConnection();
	        
	        String sql = "SELECT count(*) as ct "+
	                     "  FROM einstellungen;";
	        Statement st = con.createStatement();
	        ResultSet rs = st.executeQuery(sql);
	        while(rs.next()) {
	        }
	        st.close();
	        return true; // keine Ausnahme aufgetreten
		}
		catch(Exception e) {
			return false; // irgendein Fehler -> fehlendes Schema??
		}
	}

    /**
     * A null connection returns false without a message; an exception shows a connection error,
     * calls close2 on the connection holder and returns false.
     */
    private boolean isConnected() {
    	try {
    		if(DbConnection.getInstance().getConnection() == null) {
    			return false;
    		}
    		return true;
    	}
    	catch (Exception e) {
            AppContext.getInstance().showErrorMessage("Verbinungfehler: " + e);
            DbConnection.getInstance().close2();
            return false;
    	}
    }
}
