/*
 * Modal dialog that edits a numbering sequence stored as two settings: a prefix string and an
 * integer last-used number. The constructor derives both setting keys from baseName, loads their
 * current values into the fields and marks the dialog initialized. Saving is reached from the Save
 * button or from applyValue(0). It validates the number, stores the prefix and then the number
 * through the session, calls the callback with null and hides. A validation or storage failure
 * shows an error and leaves the dialog open, and Cancel hides without writing.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DialogHelper;
import melsazo.ui.Utils;
import melsazo.ui.ValidationErrors;
import melsazo.ui.Validator;
import melsazo.locale.Translator;

/**
 * Dialog zum Festlegen eines Nummernkreises.
 *
 * Der Dialog selbst nimmt das Praefix der Nummern entgegen sowie die zuletzt
 * gesetzte Nummer; ist noch keine Nummer gespeichert, wird 0 angezeigt.
 * Es gibt jeweils 2 Settings im AppContext, die per Prefix "num." im Namen
 * gekennzeichnet sind.
 *
 * Mit Übernehmen des Dialogs wird der Callback mit Eintrag null aufgerufen.
 *
 */
public class NumberingDialog extends JDialog implements Validator {

    /**
     * Source of settings, translations, the main frame and error display.
     */
    private AppContext session;
    private String baseName;
    private EventSink callback;
    /**
     * Stays false until the constructor has loaded the values and installed the filters, and is
     * reported through isInitialized.
     */
    private boolean initialized = false;

    // Real Keys, added on constructor
    private String prefixKey;
    /**
     * Example: baseName "invoice" gives "num.praefix.invoice" and "num.nummer.invoice", so two
     * dialogs with the same baseName share the same settings.
     */
    private String numberKey;

    /**
     * Constructor: the baseName is the constant part of the setting keys.
     */
    public NumberingDialog(AppContext session, String baseName, EventSink callback) {
        super(session.getMainFrame(), true);
        // initComponents runs before the fields are set; it uses none of them, so this order
        // works.
        initComponents();
        this.session = session;
        this.baseName = baseName;
        this.callback = callback;
        prefixKey = "num.praefix." + baseName;
        numberKey = "num.nummer." + baseName;
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
        // applyLabels clears both fields, so it must run before loadValues or the loaded values
        // would be erased.
        applyLabels();
        loadValues();
        // Filters are bound only after the values are loaded, and initialized turns true last.
        installInputFilters();
        initialized = true;
    }

    /**
     * Assigns localization
     */
    private void applyLabels() {
        setTitle(Translator.translate("nummerierung"));
        prefixLabel.setText(Translator.translate("praefix") + ":");
        lastNumberLabel.setText(Translator.translate("zuletzt_gesetzte_nummer") + ":");
        saveButton.setText(session.translate("speichern"));
        cancelButton.setText(session.translate("abbrechen"));
        ComponentHelper.prepareComponent(cancelButton);
        ComponentHelper.prepareComponent(saveButton);
        ComponentHelper.prepareComponent(prefixField);
        ComponentHelper.prepareComponent(numberField);
        // Clearing removes the generated placeholder texts before loadValues fills the fields.
        prefixField.setText("");
        numberField.setText("");
    }

    /**
     * Loads values from settings
     */
    public void loadValues() {
        try {
            String prefix = session.getSetting(prefixKey);
            // A missing number yields null and is shown as 0; for example, a stored 42 shows "42".
            Integer number = session.getSettingInt(numberKey);
            String num_str = "0";
            if (number != null) {
                num_str = ""+number;
            }
            // If reading either setting fails, neither field is set and both stay empty after
            // applyLabels.
            prefixField.setText(prefix);
            numberField.setText(num_str);
        } catch(AppException e) {
            session.showError(e);
        }
    }

    /**
     * Validates fields of dialog
     */
    public boolean isInputValid() {
        ValidationErrors errors = new ValidationErrors(session);
        // Only the number must be an integer; the prefix is not checked and may be empty.
        errors.requireInteger(numberField, Translator.translate("nummer"));
        if (errors.hasErrors()) {
            // Errors are shown here, so callers of isInputValid only need to stop on false.
            errors.showErrors();
            return false;
        }
        return true;
    }

    private void installInputFilters() {
        NumberingDialog dialog = this;
        ComponentBinder.bindTypingDelay(dialog, prefixField, 0);
        ComponentBinder.bindTypingDelay(dialog, numberField, 0);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        prefixLabel = new JLabel();
        prefixField = new JTextField();
        lastNumberLabel = new JLabel();
        numberField = new JTextField();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); //NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new NumberingCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); //NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new NumberingSaveListener(this));

        prefixLabel.setText("Präfix:");

        // Placeholder text; applyLabels clears it and loadValues replaces it.
        prefixField.setText("jTextField1");

        lastNumberLabel.setText("Zuletzt gesetzte Nummer:");

        numberField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(150, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(lastNumberLabel)
                    .addComponent(prefixLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(prefixField, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(numberField))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(prefixLabel)
                    .addComponent(prefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lastNumberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>

    /**
     * Hides without storing and without calling the callback.
     */
    void onCancel(ActionEvent evt) {
        setVisible(false);
    }

    final void onSave(ActionEvent event) {
        save();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void applyValue(int value) {
        if (value == 0) {
            save();
        }
    }

    private void save() {
        // Invalid input stops here; the errors were already shown and the dialog stays open.
        if (!isInputValid()) {
            return;
        }

        // Store values
        try {
            // The prefix is written first, so if storing the number then fails, the new prefix is
            // already saved.
            session.storeSetting(prefixKey, prefixField.getText());
            // The number text was checked as an integer above, and parseIntOr gets 0 as its
            // fallback argument.
            session.storeSettingInt(numberKey, Utils.parseIntOr(numberField.getText(), 0));
        } catch (AppException e) {
            // On failure the callback is skipped and the dialog stays open for a retry.
            session.showError(e);
            return;
        }
        // Callback
        callback.accept(null);
        setVisible(false);
    }

    private JButton cancelButton;
    private JButton saveButton;
    private JLabel lastNumberLabel;
    private JLabel prefixLabel;
    private JTextField numberField;
    private JTextField prefixField;
}
