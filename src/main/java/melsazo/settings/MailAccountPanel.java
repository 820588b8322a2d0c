/*
 * Shows a form for the first mail account in the local store: sender name, address, password,
 * protocol, host, port, BCC and an external command option. The fields are filled from that
 * account when the panel is built. Save writes all of them back into the same account object and
 * persists the whole store. The test button checks a connection with the values currently typed
 * and stores nothing.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import melsazo.AppContext;
import melsazo.dto.MailAccountList;
import melsazo.dto.MailkontoDto;
import melsazo.ui2.ConnectionTester;

/**
 * Edits the mail account that invoices, documents and mass mails are sent with (the first entry
 * of the local mail account store); a stored account counts as set up, so sending asks no more.
 */
public class MailAccountPanel extends JPanel {

    private final AppContext app;
    private final JTextField nameField = new JTextField(30);
    private final JTextField mailField = new JTextField(30);
    private final JPasswordField passwordField = new JPasswordField(30);
    /**
     * Only TLS and SSL can be chosen; load falls back to TLS when the stored protocol is empty.
     */
    private final JComboBox<String> protocolBox = new JComboBox<>(new String[] { "TLS", "SSL" });
    private final JTextField hostField = new JTextField(30);
    private final JTextField portField = new JTextField(30);
    private final JTextField bccField = new JTextField(30);
    private final JCheckBox externBox = new JCheckBox();
    private final JTextField externCmdField = new JTextField(30);

    public MailAccountPanel(AppContext app) {
        this.app = app;
        setLayout(new BorderLayout());
        // Zero rows with two columns lets the grid grow one label-and-field row for each addRow
        // call.
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createTitledBorder(app.getText(284)));
        addRow(form, app.getText(487), nameField);
        addRow(form, app.getText(15), mailField);
        addRow(form, app.getText(488), passwordField);
        addRow(form, app.getText(489), protocolBox);
        addRow(form, app.getText(490), hostField);
        addRow(form, app.getText(491), portField);
        addRow(form, app.getText(492), bccField);
        addRow(form, app.getText(1324), externBox);
        // The external command field gets an empty label, placed under the checkbox row.
        addRow(form, "", externCmdField);
        JButton saveButton = new JButton(app.getText(4), new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(e -> save());
        JButton testButton = new JButton(app.getText(353));
        testButton.addActionListener(e -> testConnection());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(saveButton);
        buttons.add(testButton);
        JPanel top = new JPanel(new BorderLayout());
        // In the west region the form keeps its preferred width instead of stretching across the
        // panel.
        top.add(form, BorderLayout.WEST);
        top.add(buttons, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        // The fields are filled at construction; calling load again discards unsaved edits.
        load();
    }

    private static void addRow(JPanel form, String label, java.awt.Component field) {
        // A colon is added only to a non-empty label, so the empty one stays blank.
        form.add(new JLabel(label.isEmpty() ? "" : label + ":"));
        form.add(field);
    }

    /**
     * Always takes index 0 of the store's list, so the store must hold at least one account, or
     * get(0) throws IndexOutOfBoundsException. Every call returns the list's current first entry.
     */
    private MailkontoDto account() {
        return (MailkontoDto) app.getDatabase().getMailAccountStore().getAccounts().get(0);
    }

    public void load() {
        MailkontoDto account = account();
        nameField.setText(account.getName());
        mailField.setText(account.getMail_name());
        passwordField.setText(account.getMail_passw());
        // A stored value that is neither TLS nor SSL is not in the combo's list, so for a
        // non-editable combo the previous selection stays.
        protocolBox.setSelectedItem(account.getProtokoll().isEmpty() ? "TLS" : account.getProtokoll());
        hostField.setText(account.getHost());
        portField.setText(account.getPort());
        bccField.setText(account.getBcc());
        externBox.setSelected(account.isExtern());
        externCmdField.setText(account.getExternCmd());
    }

    /**
     * The values are written directly into the stored account object, then the whole store is
     * saved. Text fields are trimmed except the password and the external command, which are
     * stored exactly as typed.
     */
    public void save() {
        MailkontoDto account = account();
        account.setName(nameField.getText().trim());
        account.setMail_name(mailField.getText().trim());
        account.setMail_passw(new String(passwordField.getPassword()));
        account.setProtokoll((String) protocolBox.getSelectedItem());
        account.setHost(hostField.getText().trim());
        account.setPort(portField.getText().trim());
        account.setBcc(bccField.getText().trim());
        account.setExtern(externBox.isSelected());
        account.setExternCmd(externCmdField.getText());
        // Every save sets the status to "OK", whatever the entered values are.
        account.setStatus("OK");
        MailAccountList store = app.getDatabase().getMailAccountStore();
        store.save();
        app.showInfoDialog(app.getText(497));
    }

    /**
     * The current field values are used, not the stored ones, so unsaved edits can be tested; the
     * BCC and external command settings are not passed.
     */
    void testConnection() {
        try {
            ConnectionTester.testConnection((String) protocolBox.getSelectedItem(), hostField.getText().trim(),
                    portField.getText().trim(), mailField.getText().trim(), new String(passwordField.getPassword()));
            JOptionPane.showMessageDialog(this, app.getText(499), app.getText(500), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, app.getText(498) + "\n" + ex, app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }
}
