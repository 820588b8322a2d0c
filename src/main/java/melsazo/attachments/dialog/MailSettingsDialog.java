/*
 * Modal dialog that edits a single MailkontoDto. The constructor copies the account into the
 * fields. Test tries a connection with the typed values and stores nothing. Continue writes the
 * fields back into the account, saves the mail account store, hides this dialog and then opens
 * InvoiceMailDialog with the record, items and PDF builder given to the constructor. Cancel only
 * hides the dialog, so the typed values are dropped.
 */
package melsazo.attachments.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import melsazo.AppContext;
import melsazo.dto.MailkontoDto;
import melsazo.ui.DialogHelper;
import melsazo.ui2.ConnectionTester;

/**
 * Asks once for the mail account before the first mail is sent, can test the connection, and then
 * goes on to the mail dialog for the invoice or document.
 */
public class MailSettingsDialog extends JDialog {

    private final AppContext app;
    private final MailkontoDto account;
    private final JTextField nameField = new JTextField(30);
    private final JTextField mailField = new JTextField(30);
    private final JPasswordField passwordField = new JPasswordField(30);
    /**
     * The combo is not editable, so setSelectedItem with any value other than TLS or SSL leaves
     * the current selection, which is TLS.
     */
    private final JComboBox<String> protocolBox = new JComboBox<>(new String[] { "TLS", "SSL" });
    private final JTextField hostField = new JTextField(30);
    private final JTextField portField = new JTextField(30);
    private final JTextField bccField = new JTextField(30);

    /**
     * record, items and pdfBuilder are only held by the Continue handler, which passes them on to
     * InvoiceMailDialog.
     */
    public MailSettingsDialog(AppContext app, MailkontoDto account, Object record, List items, Object pdfBuilder) {
        super(app.getMainFrame(), app.getText(284), true);
        this.app = app;
        this.account = account;

        // Zero rows and two columns makes the grid grow one row for every two components, so each
        // addRow call must add exactly one label cell and one field cell to keep them lined up.
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        addRow(form, app.getText(487), nameField);
        // Rows with an empty label put a hint text in the field column, here under the name field
        // and at the end of the form.
        addRow(form, "", new JLabel(app.getText(486)));
        addRow(form, app.getText(15), mailField);
        addRow(form, app.getText(488), passwordField);
        addRow(form, app.getText(489), protocolBox);
        addRow(form, app.getText(490), hostField);
        addRow(form, app.getText(491), portField);
        addRow(form, app.getText(492), bccField);
        addRow(form, "", new JLabel(app.getText(484)));

        nameField.setText(account.getName());
        mailField.setText(account.getMail_name());
        passwordField.setText(account.getMail_passw());
        // An empty stored protocol selects TLS.
        protocolBox.setSelectedItem(account.getProtokoll().isEmpty() ? "TLS" : account.getProtokoll());
        hostField.setText(account.getHost());
        portField.setText(account.getPort());
        bccField.setText(account.getBcc());

        JButton testButton = new JButton(app.getText(353));
        testButton.addActionListener(e -> onTest());
        JButton cancelButton = new JButton(app.getText(5));
        cancelButton.addActionListener(e -> setVisible(false));
        JButton continueButton = new JButton(app.getText(66));
        // The account is saved before the mail dialog is built, so that dialog sees the new
        // values. This dialog is hidden first, so the two dialogs do not stack.
        continueButton.addActionListener(e -> {
            onSave();
            setVisible(false);
            new InvoiceMailDialog(app.getMainFrame(), record, items, app, pdfBuilder).setVisible(true);
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(testButton);
        buttons.add(cancelButton);
        buttons.add(continueButton);

        JLabel intro = new JLabel(app.getText(485));
        intro.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        getContentPane().add(intro, BorderLayout.NORTH);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
    }

    private static void addRow(JPanel form, String label, java.awt.Component field) {
        // An empty label gives a blank cell without a colon; any other label gets a colon
        // appended, for example "Host:".
        form.add(new JLabel(label.isEmpty() ? "" : label + ":"));
        form.add(field);
    }

    final void onTest() {
        // Host, port and address are trimmed and the password is used as typed. The result is only
        // reported and nothing is stored.
        try {
            ConnectionTester.testConnection((String) protocolBox.getSelectedItem(), hostField.getText().trim(),
                    portField.getText().trim(), mailField.getText().trim(), new String(passwordField.getPassword()));
            JOptionPane.showMessageDialog(this, app.getText(499), app.getText(500), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // On any failure the message is text 498 followed by the exception's text on a new
            // line.
            JOptionPane.showMessageDialog(this, app.getText(498) + "\n" + ex, app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Stores the account; a non-empty status marks it as set up, so the next mail goes straight to
     * the mail dialog.
     */
    final void onSave() {
        // All text fields except the password are trimmed before they are stored. The password is
        // kept exactly as typed.
        account.setName(nameField.getText().trim());
        account.setMail_name(mailField.getText().trim());
        account.setMail_passw(new String(passwordField.getPassword()));
        account.setProtokoll((String) protocolBox.getSelectedItem());
        account.setHost(hostField.getText().trim());
        account.setPort(portField.getText().trim());
        account.setBcc(bccField.getText().trim());
        // The status is set no matter whether Test was run or whether it passed.
        account.setStatus("OK");
        app.getDatabase().getMailAccountStore().save();
    }
}
