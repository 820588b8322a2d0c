/*
 * Modal dialog for creating or editing a CustomerCountry: one name field and a checkbox for the
 * standard flag. Save runs from the save button or the Enter key in the name field. It rejects
 * names already used by another entry, writes the record through CustomerCountryRepository, clears
 * the standard flag on all other entries when the checkbox is set, and then refreshes and
 * reselects the row in the owning AccountListPanel2. The dialog hides only after a successful save
 * or on cancel; on errors it stays open.
 */
package melsazo.settings;

import java.util.List;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dict.CustomerCountry;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.ui2.AppUtils;

public class DesignationDialog extends javax.swing.JDialog {

    private AppContext appContext;
    private javax.swing.JTable table;
    /**
     * Entry being edited, or null for a new one; it also supplies the starting values when asNew
     * is set.
     */
    private CustomerCountry item;
    private AccountListPanel2 listPanel;
    /**
     * When true, item only prefills the fields and save creates a new record instead of updating
     * item.
     */
    private boolean asNew = false;

    public DesignationDialog(AppContext appContext, javax.swing.JTable table, CustomerCountry target,
            AccountListPanel2 listPanel, boolean asNew) {
        // Passing true makes the dialog modal over the main frame, so setVisible(true) blocks
        // until it is hidden.
        super(appContext.getMainFrame(), true);
        this.appContext = appContext;
        this.table = table;
        this.item = target;
        this.listPanel = listPanel;
        this.asNew = asNew;
        this.initComponents();
        // A null item and an item with asNew set both count as creation and get the same title.
        if (this.item == null || asNew) {
            this.setTitle(appContext.getText(343));
        } else {
            this.setTitle(appContext.getText(344));
        }
        // Without an item, the checkbox keeps the checked default from initComponents, so new
        // entries start as standard.
        if (this.item != null) {
            this.nameField.setText(this.item.getName());
            this.defaultCheckBox.setSelected(this.item.isStandard());
        }
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);
        // Pressing Enter in the name field calls save through this callback, the same path as the
        // save button.
        melsazo.fromTemplate.EventSink callback = new DesignationCallback(this);
        melsazo.fromTemplate.ListenerBinder.bindEnterKey(callback, this.nameField);
        // Runs after initComponents so the localized texts replace the German defaults set there.
        this.updateTexts();
    }

    private void updateTexts() {
        this.label.setText(this.appContext.getText(8) + ":");
        this.defaultCheckBox.setText(this.appContext.translate("116"));
        this.saveButton.setText(this.appContext.getText(4));
        this.cancelButton.setText(this.appContext.getText(5));
    }

    /**
     * Creates the label, field, checkbox and two buttons, wires the buttons to onCancel and
     * onSave, and lays them out with GroupLayout: the name row first, then the checkbox, then the
     * buttons aligned right.
     */
    private void initComponents() {
        this.label = new javax.swing.JLabel();
        this.nameField = new javax.swing.JTextField();
        this.cancelButton = new javax.swing.JButton();
        this.saveButton = new javax.swing.JButton();
        this.defaultCheckBox = new javax.swing.JCheckBox();

        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Bezeichnung");

        this.label.setText("Bezeichnung:");

        this.cancelButton.setIcon(
                new javax.swing.ImageIcon(this.getClass().getResource("/cancel_24.png")));
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new CancelActionListener2(this));

        this.saveButton.setIcon(
                new javax.swing.ImageIcon(this.getClass().getResource("/save 24-24.png")));
        this.saveButton.setText("Speichern");
        this.saveButton.addActionListener(new SaveActionListener2(this));

        this.defaultCheckBox.setSelected(true);
        this.defaultCheckBox.setText("Standard");

        var layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 195, Short.MAX_VALUE)
                                                .addComponent(this.saveButton)
                                                .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.cancelButton))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(this.label)
                                                .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(this.defaultCheckBox)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addComponent(this.nameField))))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.label)
                                        .addComponent(this.nameField, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(this.defaultCheckBox).addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.cancelButton)
                                        .addComponent(this.saveButton))
                                .addContainerGap(-1, Short.MAX_VALUE)));
        this.pack();
    }

    private javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox defaultCheckBox;
    private javax.swing.JLabel label;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton saveButton;

    /**
     * Only hides the dialog; nothing is written and listPanel is not refreshed.
     */
    final void onCancel(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    final void onSave(java.awt.event.ActionEvent evt) {
        this.save();
    }

    /**
     * Validates the name, writes the entry, keeps at most one standard entry and refreshes
     * listPanel. It closes the dialog only when all of this succeeds.
     */
    final void save() {
        try {
            var all = (List<CustomerCountry>) CustomerCountryRepository.getAll();
            boolean duplicate = false;
            for (CustomerCountry c : all) {
                // When editing, the entry's own record is skipped by reference, so keeping its
                // current name is not a duplicate. With asNew it is not skipped, so a copy under
                // the unchanged name is rejected.
                if (c == this.item && !this.asNew) {
                    continue;
                }
                // Names are compared with String.equals, so the check is exact and case-sensitive;
                // "Ab" and "ab" count as different names.
                if (c.getName().equals(this.nameField.getText())) {
                    duplicate = true;
                    break;
                }
            }
            // Stops before any write, so a rejected name leaves the repository unchanged and the
            // dialog open.
            if (duplicate) {
                this.appContext.showErrorMessage(this.appContext.getText(366));
                return;
            }
            if (this.item != null && !this.asNew) {
                // Looks up the stored record by the item's old name before renaming it, because
                // the field may already hold the new name.
                var existing = CustomerCountryRepository.findByName(this.item.getName());
                existing.setName(this.nameField.getText());
                existing.setStandard(this.defaultCheckBox.isSelected());
                CustomerCountryRepository.update(existing);
                // Clears the cache after each write so the next getAll call, including the
                // standard-flag loop below, sees the new state.
                CustomerCountryRepository.clearCache();
            } else {
                var created = new CustomerCountry();
                created.setName(this.nameField.getText());
                created.setStandard(this.defaultCheckBox.isSelected());
                CustomerCountryRepository.save(created);
                CustomerCountryRepository.clearCache();
            }
            // Unsets the standard flag on every other entry that has it. Entries are matched by
            // the new name, so the saved entry stays the only standard one.
            if (this.defaultCheckBox.isSelected()) {
                for (CustomerCountry c : (List<CustomerCountry>) CustomerCountryRepository.getAll()) {
                    if (!c.getName().equals(this.nameField.getText())) {
                        if (c.isStandard()) {
                            c.setStandard(false);
                            CustomerCountryRepository.update(c);
                            CustomerCountryRepository.clearCache();
                        }
                    }
                }
            }
            // Refreshes first, so that selectRowByDefaultMarker searches the rebuilt rows for the
            // saved name.
            this.listPanel.refreshTable();
            this.listPanel.selectRowByDefaultMarker(this.nameField.getText());
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
            return;
        }
        this.setVisible(false);
    }

}
