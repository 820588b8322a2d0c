/*
 * Edits one discount record in a modal dialog, holding a name plus either a fixed amount or a
 * percentage. The constructor builds the widgets and decides between new and edit mode. It then
 * applies translated texts, wires key and radio events through ListenerBinder to onResult, and
 * loads the record into the fields. Save can come from the button or from the key binding on the
 * text fields. It validates the input, copies the field values into a Discount, writes it through
 * DiscountDao, clears that cache and hands the record to the EventSink before hiding. The selected
 * radio button decides which value field is enabled and which value is stored.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui.DuplicateChecker;
import melsazo.ui.Money;
import melsazo.ui.ValidationErrors;
import melsazo.dict.Discount;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;

public class DiscountDialog extends JDialog implements Confirmable {

    /**
     * Supplies translated texts, the currency alias and the owner frame; this is
     * melsazo.AppContext, not the melsazo.ui.AppContext used below to show errors.
     */
    private melsazo.AppContext translator;
    /**
     * Record being edited or copied; null for a brand-new discount, and replaced by the newly
     * saved object after a save in new mode.
     */
    private Discount discount;
    private boolean copyMode;
    private boolean isNew = false;
    /**
     * Receives the saved record after a successful save; it is not called on cancel or when
     * validation fails.
     */
    private EventSink listener;
    /**
     * Set to true only as the last step of the constructor and reported by isConfirmed.
     */
    private boolean initialized = false;

    public DiscountDialog(melsazo.AppContext translator, Discount discount, boolean copyMode, EventSink listener) {
        // Modal dialog owned by the main frame, so while it is visible it blocks input to that
        // frame.
        super(translator.getMainFrame(), true);
        this.translator = translator;
        this.discount = discount;
        this.copyMode = copyMode;
        this.listener = listener;
        // Must run first, because every widget field stays null until initComponents creates it
        // and each later step uses them.
        initComponents();
        // Copy mode counts as new even with a record present: the source fills the fields, but
        // save stores a fresh Discount and leaves the source object untouched.
        if ((discount == null) || (copyMode == true)) {
            isNew = true;
        } else {
            isNew = false;
        }
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);
        // applyTexts clears the three text fields, so loadRecord has to follow it or the loaded
        // values would be wiped.
        applyTexts();
        registerFilters();
        loadRecord();
        initialized = true;
    }

    private void applyTexts() {
        if (isNew) {
            // The title depends only on mode: one translator key for new and copied records,
            // another for edits.
            setTitle(translator.getText(6));
        } else {
            setTitle(translator.getText(34));
        }
        nameLabel.setText(translator.getText(674) + ":");
        amountLabel.setText(translator.getText(53) + ":");
        percentLabel.setText(translator.getText(604) + ":");
        fixedAmountButton.setText(translator.getText(672));
        percentButton.setText(translator.getText(675));
        saveButton.setText(translator.getText(4));
        cancelButton.setText(translator.getText(5));
        currencyLabel.setText(translator.getCurrencyAlias());
        // Clear fields to start empty
        nameField.setText("");
        amountField.setText("");
        percentField.setText("");
        // Syncs the enabled field with the fixed-amount selection that initComponents sets by
        // default.
        updateFieldStates();
    }

    private void registerFilters() {
        // The codes passed here must match the branches in onResult: 0 for all three text fields,
        // 1 and 2 for the two radio buttons.
        ListenerBinder.bindTimedKey(this, nameField, 0);
        ListenerBinder.bindTimedKey(this, amountField, 0);
        ListenerBinder.bindTimedKey(this, percentField, 0);
        ListenerBinder.bindRadioButton(this, fixedAmountButton, 1);
        ListenerBinder.bindRadioButton(this, percentButton, 2);
    }

    private void loadRecord() {
        // A new record has nothing to load, so the empty fields and the default fixed-amount
        // choice stay as they are.
        if (discount == null) {
            return;
        }
        nameField.setText(discount.getDescription());
        // Type 0 means fixed amount; any other type value is shown as a percentage, so type 1
        // fills percentField and selects percentButton.
        if (discount.getType() == 0) {
            fixedAmountButton.setSelected(true);
            amountField.setText(melsazo.ui.Money.format(discount.getAmount()));
        } else {
            percentButton.setSelected(true);
            percentField.setText(melsazo.ui.Money.format(discount.getPercent()));
        }
        // Re-syncs the enabled and disabled fields with the radio button just selected.
        updateFieldStates();
    }

    private void fillRecord(melsazo.dict.Discount record) {
        record.setDescription(nameField.getText());
        // Only the value for the chosen type is stored and the other is set to null. A record
        // switched from percentage to fixed amount therefore keeps no stale percentage.
        if (fixedAmountButton.isSelected()) {
            record.setType(0);
            // save calls this only after validateInput has run requireValidValue on the field for
            // the chosen type.
            Money amount = Money.parseOrNull(amountField.getText());
            record.setAmount(amount);
            record.setPercent(null);
        } else {
            record.setType(1);
            Money percent = Money.parseOrNull(percentField.getText());
            record.setAmount((Money) null);
            record.setPercent(percent);
        }
    }

    private boolean validateInput() {
        try {
            ValidationErrors errors = new ValidationErrors();
            // The current discount is passed so the check can tell its own name apart from another
            // record's; a new record, including copy mode, passes null so every existing name counts.
            if (DuplicateChecker.isDuplicate(isNew ? null : discount, nameField.getText())) {
                errors.addOtherError(translator.getText(639));
            }
            // All checks run before any message is shown, so the user sees every problem at once;
            // only the value field for the chosen type is checked.
            errors.requireNonBlank(nameField, translator.getText(8));
            if (fixedAmountButton.isSelected()) {
                errors.requireValidValue(amountField, translator.getText(53));
            } else {
                errors.requireValidValue(percentField, translator.getText(604));
            }
            if (errors.hasErrors()) {
                errors.showErrors();
                return false;
            }
            return true;
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            return false;
        }
    }

    private void initComponents() {
        // The button group makes the two radio buttons mutually exclusive; fixed amount starts
        // selected, which is the type a new record gets.
        typeGroup = new ButtonGroup();
        fieldPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        fixedAmountButton = new JRadioButton();
        amountLabel = new JLabel();
        amountField = new JTextField();
        percentButton = new JRadioButton();
        percentLabel = new JLabel();
        percentField = new JTextField();
        currencyLabel = new JLabel();
        percentSignLabel = new JLabel();
        saveButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // These German texts and the placeholder field contents are defaults only, because
        // applyTexts replaces the labels and clears the fields right after.
        setTitle("Bezeichnung");

        nameLabel.setText("Rabattbezeichnung:");

        typeGroup.add(fixedAmountButton);
        fixedAmountButton.setSelected(true);
        fixedAmountButton.setText("Fester Betrag");

        amountLabel.setText("Betrag:");

        amountField.setText("jTextField2");

        typeGroup.add(percentButton);
        percentButton.setText("Prozentual von der Gesamtsumme");

        percentLabel.setText("Prozentsatz:");

        percentField.setText("jTextField3");

        currencyLabel.setText("EUR");

        percentSignLabel.setText("%");

        GroupLayout fieldPanelLayout = new GroupLayout(fieldPanel);
        fieldPanel.setLayout(fieldPanelLayout);
        // The amount and percentage rows are indented 24 pixels under their radio buttons, and the
        // value fields are fixed at 90 pixels wide.
        fieldPanelLayout.setHorizontalGroup(
            fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(fieldPanelLayout.createSequentialGroup()
                        .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nameField)
                            .addGroup(fieldPanelLayout.createSequentialGroup()
                                .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(fieldPanelLayout.createSequentialGroup()
                                        .addGap(24, 24, 24)
                                        .addComponent(amountLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(currencyLabel))
                                    .addComponent(fixedAmountButton))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(fieldPanelLayout.createSequentialGroup()
                        .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(fieldPanelLayout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addComponent(percentLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(percentField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentSignLabel))
                            .addComponent(percentButton))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        fieldPanelLayout.setVerticalGroup(
            fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fixedAmountButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(percentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(percentLabel)
                    .addComponent(percentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentSignLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Icons are loaded as classpath resources by absolute path.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener5(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener4(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Save and Cancel sit right-aligned below the field panel, after a leading gap with a
        // preferred width of 322 pixels that can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(322, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(fieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(fieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes of its layouts; this runs before the constructor
        // centers the dialog.
        pack();
    }

    void onCancel(ActionEvent event) {
        // Only hides the dialog: nothing is written and the EventSink is not called.
        setVisible(false);
    }

    final void onSave(ActionEvent event) {
        save();
    }

    private void save() {
        try {
            // Invalid input leaves the dialog open with the errors shown.
            if (validateInput() == false) {
                return;
            }
            if (isNew) {
                // New and copy modes insert a freshly created object, so a copied source record
                // keeps its values.
                melsazo.dict.Discount newDiscount = new melsazo.dict.Discount();
                fillRecord(newDiscount);
                melsazo.dictionary.DiscountDao.save(newDiscount);
                // The field now points at the saved object, so the listener below receives the
                // stored record.
                discount = newDiscount;
            } else {
                // Edit mode writes the field values into the caller's own object and then updates
                // it.
                fillRecord(discount);
                melsazo.dictionary.DiscountDao.update(discount);
            }
            // The cache is cleared after both an insert and an update, before the listener is
            // notified.
            melsazo.dictionary.DiscountDao.clearCache();
            listener.accept(discount);
            // The dialog hides only after the write and the notification succeed; on an
            // AppException it stays open with the error shown.
            setVisible(false);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    private void updateFieldStates() {
        // The active field takes nameField's normal text-field background and the inactive one
        // takes the dialog's background, so the disabled field blends in visibly.
        if (fixedAmountButton.isSelected()) {
            amountField.setEnabled(true);
            percentField.setEnabled(false);
            amountField.setBackground(nameField.getBackground());
            percentField.setBackground(getBackground());
        } else {
            amountField.setEnabled(false);
            percentField.setEnabled(true);
            amountField.setBackground(getBackground());
            percentField.setBackground(nameField.getBackground());
        }
    }

    @Override
    public boolean isConfirmed() {
        // False while the constructor is still building and loading the dialog, true afterwards.
        return initialized;
    }

    // 0: key in a text field, 1: fixed amount chosen, 2: percentage chosen
    @Override
    public void onResult(int result) {
        // Code 0 runs a full save attempt, validation included; codes other than 0, 1 and 2 match
        // no branch and do nothing.
        if (result == 0) {
            save();
        } else if (result == 1) {
            updateFieldStates();
            // Focus moves to the value field that has just been enabled.
            amountField.requestFocus();
        } else if (result == 2) {
            updateFieldStates();
            percentField.requestFocus();
        }
    }

    /**
     * These widgets are created in initComponents and are all null before it runs.
     */
    private JButton saveButton;
    private JButton cancelButton;
    private JLabel nameLabel;
    private JLabel amountLabel;
    private JLabel percentLabel;
    private JLabel currencyLabel;
    private JLabel percentSignLabel;
    private JPanel fieldPanel;
    private ButtonGroup typeGroup;
    private JRadioButton fixedAmountButton;
    private JRadioButton percentButton;
    private JTextField nameField;
    private JTextField amountField;
    private JTextField percentField;
}
