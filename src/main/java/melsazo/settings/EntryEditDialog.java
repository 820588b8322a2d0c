/*
 * Modal dialog that creates or edits one expense account with an ID, a line number and a
 * description. A null entry means create: the ID field is editable and save inserts a new record,
 * while an existing entry is loaded into the fields, written back in place and updated. Saving
 * first validates the fields and scans all stored accounts for a clashing ID or line number. On
 * success it clears the DAO cache, notifies the callback with null and hides the dialog. The
 * initialized flag, set last in the constructor, is what isConfirmed reports, and onResult saves
 * on a YES answer.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.backup.ValidationErrors;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.ui.AppException;
import melsazo.dict.ExpenseAccount2;
import melsazo.dictionary.ExpenseAccountDao2;
import melsazo.ui2.AppUtils;

public class EntryEditDialog extends JDialog implements Confirmable {

    /**
     * Supplies the owning main frame and the numbered texts for title, buttons and one validation
     * message.
     */
    private AppContext app;

    /**
     * Null when creating; otherwise the record that save changes in place and passes to update.
     */
    private ExpenseAccount2 entry;

    /**
     * Notified with null after each successful save.
     */
    private EventSink callback;

    /**
     * False until the constructor has filled the fields and bound input; isConfirmed returns it.
     */
    private boolean initialized = false;

    /**
     * Creates new form EntryEditDialog
     */
    public EntryEditDialog(final AppContext app, final ExpenseAccount2 entry, final EventSink callback) {
        super(app.getMainFrame(), true);

        // Must come first: initForm, fillFields, restrictInput and centerWindow all use the
        // components this creates and packs.
        initComponents();
        registerEscapeKey();

        this.app = app;
        this.entry = entry;
        this.callback = callback;

        // Runs after pack() in initComponents so getWidth and getHeight hold the real dialog size.
        centerWindow();

        // Clears the design-time placeholder texts; fillFields then overwrites them when an entry
        // exists.
        initForm();

        // Fill fields with values from entry
        fillFields();
        
        restrictInput();
        
        this.initialized = true;
    }

    private void initForm() {
        this.setTitle(this.app.getText(38));
        this.saveButton.setText(this.app.getText(4));
        this.cancelButton.setText(this.app.getText(5));
        this.lineField.setText("");
        this.nameField.setText("");
        this.idField.setText("");
        
        // ID is typed only for a new entry; an existing entry keeps its ID.
        TextFieldUtils.setFieldEditable(this.idField, this.entry == null);
    }

    private void fillFields() {
        if (this.entry == null) {
            return;
        }

        this.idField.setText("" + this.entry.getOid());
        this.lineField.setText("" + this.entry.getRow());
        this.nameField.setText(this.entry.getDescription());
        // Puts the caret at the start so the beginning of a long description is visible.
        this.nameField.setCaretPosition(0);
    }

    /**
     * Unparsable text becomes 0 here, but save calls this only after validateInput has rejected
     * values that parse to -1.
     */
    private void writeFields(final ExpenseAccount2 entry) {
        entry.setOid(AppUtils.parseIntOrDefault(idField.getText(), 0));
        // Stores the text of the parsed number rather than the raw field text, matching the string
        // comparison in validateInput.
        entry.setRow("" + AppUtils.parseIntOrDefault(lineField.getText(), 0));
        entry.setDescription(nameField.getText());
    }
    
    private void restrictInput() {
        ListenerBinder.bindTimedKey(this, this.lineField, 0);
        ListenerBinder.bindTimedKey(this, this.nameField, 0);
    }
    
    /**
     * Field errors are collected first, then the duplicate scan adds at most one message because
     * it stops at the first clash. The DAO read can throw AppException, which save reports.
     */
    private boolean validateInput() throws AppException {
        ValidationErrors errors = new ValidationErrors();
        
        // -1 marks an unusable ID, so an entered -1 is rejected the same way.
        final int id = AppUtils.parseIntOrDefault(this.idField.getText(), -1);
        
        if (id == -1) {
            errors.addError("ID");
        }

        final int lineNumber = AppUtils.parseIntOrDefault(this.lineField.getText(), -1);
        
        if (lineNumber == -1) {
            errors.addError("Zeilennummer");
        }
        
        // A description is required only for a new entry; an existing one may be saved with an
        // empty name.
        if (this.entry == null && this.nameField.getText().isEmpty()) {
            errors.addError("Bezeichnung");
        }
        
        // Duplicates are checked against every stored account, not only those shown in a list.
        final List<ExpenseAccount2> accounts = ExpenseAccountDao2.getAll();
        
        for (final ExpenseAccount2 account : accounts) {
            // The edited entry itself does not count as a duplicate
            if (this.entry != null && account.getId() == this.entry.getId()) {
                continue;
            }
            
            if (account.getOid() == id) {
                errors.addError("Die ID ist bereits vergeben.");
                break;
            }
            
            // Rows are compared as text against the decimal form of the parsed line number.
            if (account.getRow().equals("" + lineNumber)) {
                errors.addError(this.app.getText(685));
                break;
            }
        }
        
        if (errors.hasMessages()) {
            errors.show(this.app);
            return false;
        }
                                
        return true;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        lineLabel = new JLabel();
        nameLabel = new JLabel();
        lineField = new JTextField();
        nameField = new JTextField();
        idLabel = new JLabel();
        idField = new JTextField();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Kategorie");
        // Fixed size: packed from the layout below and not resizable.
        setMinimumSize(new Dimension(442, 119));
        setResizable(false);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CloseListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener(this));

        lineLabel.setText("EÜR Zeilennummer:");

        nameLabel.setText("Bezeichnung:");

        // Placeholder texts; initForm clears them and fillFields may replace them.
        lineField.setText("jTextField1");

        nameField.setText("jTextField2");

        idLabel.setText("ID:");

        idField.setText("jTextField3");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(idLabel)
                    .addComponent(nameLabel)
                    .addComponent(lineLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(lineField, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                            .addComponent(idField, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lineLabel)
                    .addComponent(lineField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(397, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Hides only; disposal happens only through the window's close control.
     */
    private void closeDialog(ActionEvent evt) {
        this.setVisible(false);
    }

    final void onSaveAction(ActionEvent evt) {
        save();
    }

    /**
     * Centers in both axes: a 1920x1080 screen and a 460x160 dialog give (730, 460). On Linux the
     * first screen device's width is used instead, and with no devices the location is left as is.
     */
    private void centerWindow() {
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();

        int maxHeight = (dimension.height - this.getHeight()) / 2;
        int maxWidth = (dimension.width - this.getWidth()) / 2;

        if (AppContext.isLinux()) {
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] devices = env.getScreenDevices();

            if (devices.length > 0) {
                maxWidth = (devices[0].getDefaultConfiguration().getBounds().width - this.getWidth()) / 2;

                this.setLocation(maxWidth, maxHeight);
            }
        }
        else {
            this.setLocation(maxWidth, maxHeight);
        }
    }

    private void registerEscapeKey() {
        EscapeListener escapeListener = new EscapeListener(this);
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Binds Escape on the root pane, so it hides the dialog wherever focus is inside the
        // window.
        getRootPane().registerKeyboardAction(escapeListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private JButton cancelButton;
    private JPanel formPanel;
    private JLabel idLabel;
    private JTextField idField;
    private JTextField lineField;
    private JLabel lineLabel;
    private JTextField nameField;
    private JLabel nameLabel;
    private JButton saveButton;

    /**
     * Any AppException, from the duplicate scan or from the DAO, is reported and leaves the dialog
     * open for correction.
     */
    private void save() {
        try {
            if (!validateInput()) {
                return;
            }
            
            if (this.entry == null) {
                ExpenseAccount2 newEntry = new ExpenseAccount2();

                // A new record gets all three values from the fields, including the typed ID.
                writeFields(newEntry);

                ExpenseAccountDao2.insert(newEntry);
            }
            else {
                // The entry is changed before update, so it keeps the new values even if update
                // throws.
                writeFields(entry);

                ExpenseAccountDao2.update(entry);
            }

            // The cache is cleared only after a successful insert or update; any AppException
            // skips it and leaves the dialog open.
            ExpenseAccountDao2.clearCache();
            
            // The callback receives null rather than the saved record, so listeners must reload.
            this.callback.accept(null);
            this.setVisible(false);
        }
        catch (AppException ex) {
            // Errors go through the singleton of melsazo.ui.AppContext, a different class from the
            // type of the app field.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    @Override
    public boolean isConfirmed() {
        return this.initialized;
    }

    /**
     * Only YES triggers a save; any other answer leaves the dialog unchanged.
     */
    @Override
    public void onResult(int result) {
        if (result == JOptionPane.YES_OPTION) {
            save();
        }
    }

    // Lets the cancel button listener reach the private close handler
    static void invokeCloseDialog(EntryEditDialog dialog, ActionEvent evt) {
        dialog.closeDialog(evt);
    }
    
}
