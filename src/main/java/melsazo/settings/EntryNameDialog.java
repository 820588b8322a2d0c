/*
 * Modal dialog that edits one text value and saves it as a ContractTerminationPeriod description
 * through CancelReasonDao. The constructor builds the widgets, fills the field with any given
 * name, then replaces the German default texts with translated ones. The Save button and Enter in
 * the name field both reach save(). It either updates the record found by the starting name or
 * inserts a new one, then has the RecordListPanel reload and select the saved name before hiding.
 * Cancel only hides, and a failed store shows the error and keeps the dialog open.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.dictionary.CancelReasonDao;
import melsazo.dict.ContractTerminationPeriod;
import melsazo.ui2.AppUtils;

public class EntryNameDialog extends JDialog {

    private AppContext appContext;
    private JTable table;
    private String entryName; // Name shown initially, else null
    private RecordListPanel controller;
    /**
     * Together with entryName this picks the title and the save path: only a non-null name with
     * editing false updates an existing record, and every other combination inserts.
     */
    private boolean editing = false;

    /**
     * Called from panel to add or edit an entry.
     */
    public EntryNameDialog(AppContext appContext, JTable table, String entryName, RecordListPanel controller, boolean editing) {
        // Modal child of the main frame, so while shown it blocks input to the other windows.
        super(appContext.getMainFrame(), true);
        this.appContext = appContext;
        this.table = table;
        this.entryName = entryName;
        this.controller = controller;
        this.editing = editing;
        initComponents();
        // Set Title
        if (this.entryName == null || editing) {
            setTitle(appContext.getText(343));
        } else {
            setTitle(appContext.getText(344));
        }
        // Set Name, if any
        if (this.entryName != null) {
            nameField.setText(this.entryName);
        }
        // Set close by escape
        AppUtils.installEscapeClose(this);
        // Centered
        AppUtils.centerDialog(this);
        // Set Actions
        ListenerBinder.bindEnterKey(new EntryNameCallback(this), nameField);
        // Runs after initComponents, so the translated texts replace the German defaults set
        // there.
        applyLabels();
    }

    /**
     * Applies Translations
     */
    private void applyLabels() {
        nameLabel.setText(appContext.getText(8) + ":");
        saveButton.setText(appContext.getText(4));
        cancelButton.setText(appContext.getText(5));
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        nameLabel = new JLabel();
        nameField = new JTextField();
        cancelButton = new JButton();
        saveButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Placeholder title; the constructor always overwrites it after initComponents returns.
        setTitle("Bezeichnung");

        nameLabel.setText("Bezeichnung:");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // The buttons reach onCancel and onSave through small listener classes that hold this
        // dialog.
        cancelButton.addActionListener(new NameCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new NameSaveListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameField))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 195, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    } // </editor-fold>                        

    /**
     * Only hides: nothing is written and the controller's list is left unchanged.
     */
    final void onCancel(ActionEvent evt) {                                
        // Cancel window
        setVisible(false);
    }                                      

    final void onSave(ActionEvent evt) {                              
        save();
    }                                     

    /**
     * Stores values and terminates.
     */
    final void save() {
        // Store value
        try {
            // If entryName is set and not editing, update the existing value
            if (entryName != null && !editing) {
                // Looks up the record by the name the dialog started with, not by the edited text,
                // then overwrites its description.
                ContractTerminationPeriod value = CancelReasonDao.findByName(entryName);
                value.setDescription(nameField.getText());
                CancelReasonDao.update(value);
                CancelReasonDao.clearCache();
            } else {
                ContractTerminationPeriod value = new ContractTerminationPeriod();
                value.setDescription(nameField.getText());
                // The new record carries only the description taken from the field.
                CancelReasonDao.insert(value);
                CancelReasonDao.clearCache();
            }
            // Reload list
            controller.loadRows();
            controller.selectRow(nameField.getText());
        } catch (AppException ex) {
            // Errors go through the melsazo.ui.AppContext singleton, not the appContext field.
            // Returning here skips setVisible(false), so the user can correct the name and retry.
            melsazo.ui.AppContext.getInstance().showError(ex);
            return;
        }
        // Reached only after a successful store and reload.
        setVisible(false);
    }
                                              
                    
    private JButton cancelButton;
    private JTextField nameField;
    private JLabel nameLabel;
    private JButton saveButton;
                 
}
