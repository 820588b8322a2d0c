/*
 * Modal dialog that adds a new unit or renames an existing one through UnitDao, then refreshes the
 * ItemListPanel that opened it and reselects the saved entry. The constructor builds the
 * components, picks the title by mode, prefills the name, and wires Escape, Enter and the two
 * buttons. save decides between insert and update from addMode and the value the dialog was opened
 * with. On a DAO error it shows the error and stays open.
 */
package melsazo.settings;

import javax.swing.JTable;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.UnitDao;
import melsazo.dict.Unit;

public class ItemEditDialog extends javax.swing.JDialog {


    private JTable updateTable;
    /**
     * Name the dialog was opened with; null means a new entry, otherwise it is the key used to
     * find the unit to rename.
     */
    private String updateValue;
    private ItemListPanel parentPanel;
    /**
     * When true, save inserts a new unit even if a current value was passed.
     */
    private boolean addMode = false;
    private AppContext localizer;
    

    public ItemEditDialog(AppContext loc, JTable table, String currentValue, ItemListPanel parent, boolean addMode) {
        // Modal on the main frame, so the caller's setVisible(true) blocks until this dialog is
        // hidden.
        super(loc.getMainFrame(), true);
        localizer = loc;
        
        updateTable = table;
        updateValue = currentValue;
        parentPanel = parent;
        this.addMode = addMode;
        
        // Components must exist before the title, text and key binding below touch them; the title
        // chosen here replaces the fixed default set inside initComponents.
        initComponents();
        if (updateValue == null || addMode) {
            setTitle(localizer.getText(343));
        } else {
            setTitle(localizer.getText(344));
        }
        
        if (updateValue != null) {
            nameField.setText(updateValue);
        }
        
        melsazo.ui2.AppUtils.installEscapeClose(this);
        melsazo.ui2.AppUtils.centerDialog(this);
        

        melsazo.fromTemplate.ListenerBinder.bindEnterKey(new ItemEditSaveCallback(this), nameField);
        
        // Runs last so the localized labels replace the fixed German button and label texts from
        // initComponents.
        applyLocalizedText();
    }
    
    private void applyLocalizedText() {
        nameLabel.setText(localizer.getText(8) + ":");
        saveButton.setText(localizer.getText(4));
        cancelButton.setText(localizer.getText(5));
    }


    
    private void initComponents() {

        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        nameLabel.setText("Bezeichnung:");

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new ItemEditCloseListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new ItemEditSaveListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameField))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 195, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    final void closeDialog(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    final void onSave(java.awt.event.ActionEvent evt) {
        save();
    }

    
    /**
     * Inserts or renames, then reloads the parent list and selects the saved name; the dialog is
     * hidden only after success, so after an error the typed text stays for another try.
     */
    final void save() {
        try {
            // Same test as the title choice: a null value or add mode inserts. Example: opened
            // from the add button with null, typing kg inserts a unit described as kg.
            if (updateValue == null || addMode) {
                Unit unit = new Unit();
                unit.setDescription(nameField.getText());
                UnitDao.insert(unit);
                // Cleared after the write and before parentPanel.reload reads the list through
                // UnitDao.getAll.
                UnitDao.clearCache();
            }
            else {
                // Looks the unit up by the old name, not the field text; e.g. opened on kg and
                // changed to kilo, the unit found as kg gets the description kilo.
                Unit dbUnit = UnitDao.findByName(updateValue);
                dbUnit.setDescription(nameField.getText());
                UnitDao.update(dbUnit);
                UnitDao.clearCache();
            }
            parentPanel.reload();
            // Selects by the new text, so the added or renamed row ends highlighted after the
            // reload.
            parentPanel.selectByName(nameField.getText());
            
        } catch (AppException e) {
                melsazo.ui.AppContext.getInstance().showError(e);
                // Returning skips the hide below, keeping the dialog open with the entered text.
                return;
            }
        this.setVisible(false);
    }

    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton saveButton;

    
}
