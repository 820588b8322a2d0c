/*
 * Modal dialog that creates, renames or duplicates an invoice item group by its name. The
 * constructor builds the widgets, decides between new and edit mode, sets the localized texts and
 * fills the name field. Saving validates the name, then either inserts a new group or updates the
 * given one through RpGroupDao; when duplicating, it also copies each position of the source group
 * onto the new group. After a successful save the caches are cleared, the callback receives the
 * stored group and the dialog hides. On failure the error is shown and the dialog stays open.
 */
package melsazo.settings;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import melsazo.AppContext;
import melsazo.backup.ValidationErrors;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.DuplicateChecker;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.RpGruppePos;
import melsazo.dictionary.RpGroupDao;
import melsazo.dictionary.RpGruppePosDao;
import melsazo.ui2.AppUtils;

public class NameDialog extends JDialog implements Confirmable {

    /**
     * Group being edited or duplicated, or null for a new one; after a new group is saved, this
     * field points at that new group.
     */
    private InvoiceItemGroup designation;
    /**
     * True when saving will insert a group: either no group was given or duplicate mode is on.
     */
    private boolean isNew = false;
    private EventSink callback;
    /**
     * Set only as the last step of the constructor; isConfirmed reports it.
     */
    private boolean initialized = false;
    private AppContext context;
    /**
     * When true, save inserts a copy and also copies the source group's positions onto it.
     */
    private boolean duplicate;

    public NameDialog(AppContext context, InvoiceItemGroup designation, boolean duplicate,
            EventSink callback) {
        // Modal and owned by the application's main frame.
        super(context.getMainFrame(), true);
        this.context = context;
        this.designation = designation;
        this.duplicate = duplicate;
        this.callback = callback;

        // The widgets must exist before refreshTexts and loadName write into them.
        initComponents();

        // This is decided before refreshTexts, which picks the title from it; for example, a given
        // group with duplicate set to true still counts as new and gets title text 6.
        if (designation == null || duplicate) {
            isNew = true;
        } else {
            isNew = false;
        }

        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);
        refreshTexts();

        bindKeys();
        loadName();

        initialized = true;
    }

    private void refreshTexts() {
        if (isNew) {
            setTitle(context.getText(6));
        } else {
            setTitle(context.getText(34));
        }
        nameLabel.setText(context.getText(8) + ":");
        saveButton.setText(context.getText(4));
        cancelButton.setText(context.getText(5));
    }

    private void bindKeys() {
        ListenerBinder.bindTimedKey(this, nameField, 0);
    }

    /**
     * With no group the field stays empty; in duplicate mode the source group's name is prefilled.
     */
    private void loadName() {
        if (designation == null) {
            return;
        }
        nameField.setText(designation.getName());
    }

    /**
     * Copies only the name from the field; the same method fills both a fresh group and the edited
     * one.
     */
    private void fillDesignation(InvoiceItemGroup designation) {
        designation.setName(nameField.getText());
    }

    /**
     * Collects every failure first and shows them together, then returns false so save stops. It
     * returns true only when the name is non-empty and passes the duplicate check. An AppException
     * from the check propagates to save, which reports it.
     */
    private boolean isInputValid() throws AppException {
        ValidationErrors errors = new ValidationErrors();
        // An empty name adds the name label's text as the error entry.
        if (nameField.getText().isEmpty()) {
            errors.addError(context.getText(8));
        }
        // Checked against the group being edited, or no group when duplicating, so an
        // unchanged name can be told apart from a clash.
        if (DuplicateChecker.isDuplicate(duplicate ? null : this.designation, nameField.getText())) {
            errors.addError(context.getText(639));
        }
        if (errors.hasMessages()) {
            errors.show(context);
            return false;
        }
        return true;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The German defaults set here are replaced by refreshTexts once the constructor has set
        // the mode.
        setTitle("Bezeichnung");

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener3(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener4(this));

        nameLabel.setText("Bezeichnung:");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(0, 213, Short.MAX_VALUE)
                                                .addComponent(saveButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(nameLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(nameField)
                                        )
                                )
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

    void onCancel(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    final void onSave(java.awt.event.ActionEvent evt) {
        save();
    }

    private void save() {
        try {
            // An invalid name leaves the dialog open with the errors already shown.
            if (!isInputValid()) {
                return;
            }
            // For a new group a fresh object is filled, so in duplicate mode the source group
            // itself is never changed.
            if (isNew) {
                InvoiceItemGroup designation = new InvoiceItemGroup();
                fillDesignation(designation);
                RpGroupDao.insert(designation);
                // The positions are matched by the source group's id and re-pointed to the id the
                // new group carries after RpGroupDao.insert.
                if (duplicate) {
                    for (RpGruppePos pos : (List<RpGruppePos>) RpGruppePosDao.getAll()) {
                        // this.designation is still the source group here; it is reassigned only
                        // after this loop, so reassigning it earlier would match the new group's
                        // positions instead of the source's.
                        if (pos.getIdRpgruppe() != this.designation.getId()) {
                            continue;
                        }
                        RpGruppePos newPos = new RpGruppePos();
                        newPos = (RpGruppePos) pos.duplicate();
                        // The copied position belongs to the new group.
                        newPos.setIdRpgruppe(designation.getId());
                        RpGruppePosDao.insert(newPos);
                    }
                    // The position cache is cleared once after all copies are inserted, not after
                    // each copy.
                    RpGruppePosDao.clearCache();
                }
                // From here on the dialog refers to the newly stored group.
                this.designation = designation;
            } else {
                fillDesignation(this.designation);
                RpGroupDao.update(this.designation);
            }
            // The group cache is cleared in both branches before the callback and the hide.
            RpGroupDao.clearCache();
            // This is the field, which holds either the just-inserted group or the edited one.
            callback.accept(designation);
            setVisible(false);
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * Reports true only once construction has finished.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    @Override
    public void onResult(int result) {
        // Saves only on a YES answer; any other result leaves the dialog unchanged.
        if (result == JOptionPane.YES_OPTION) {
            save();
        }
    }

    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton saveButton;
}
