/*
 * Modal dialog over the main frame for creating or editing a Country with an ISO-2 code, a name, a
 * VAT rate and a preselection flag. A null model or copy mode makes it create a new Country on
 * save; otherwise it updates the given one and locks the code field. The constructor clears the
 * fields through applyTexts and then fills them from the model, so that order must stay. Save,
 * through the button or onResult(0), validates, writes the fields into the Country, persists it,
 * clears the repository cache and passes the saved Country to saveCallback before hiding the
 * dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.ui.AppException;
import melsazo.ui.DuplicateChecker;
import melsazo.ui.Money;
import melsazo.ui.ValidationErrors;
import melsazo.dict.Country;
import melsazo.dictionary.CountryRepository;
import melsazo.locale.Translator;
import melsazo.ui2.AppUtils;

public class TaxRateEditDialog extends JDialog implements Confirmable {

    private melsazo.AppContext context;
    private Country taxRate;
    /**
     * When true, the given model only fills the fields, and save creates a new Country instead of
     * updating it.
     */
    private boolean copyMode;
    /**
     * Decided once in the constructor; true for a null model or copy mode.
     */
    private boolean isNew = false;
    /**
     * Receives the saved Country after a successful save; it is not called when validation fails
     * or persisting throws.
     */
    private EventSink saveCallback;

    public TaxRateEditDialog(AppContext context, Country model, boolean copyMode, EventSink saveCallback) {
        // Modal, owned by the application's main frame.
        super(context.getMainFrame(), true);
        this.context = context;
        this.taxRate = model;
        this.copyMode = copyMode;
        this.saveCallback = saveCallback;

        initComponents();

        // Create vs Edit
        if (taxRate == null || copyMode) {
            isNew = true;
        } else {
            isNew = false;
            // In edit mode the code cannot be changed; the background is set to the dialog's own
            // so the field looks read-only.
            idField.setEditable(false);
            idField.setBackground(getBackground());
        }
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);

        // applyTexts resets every field to its default, so fillFields must follow it or the model
        // values would be wiped.
        applyTexts();
        setupFocus();
        fillFields();
        // Set last so isConfirmed reports true only after construction.
        initialized = true;
    }

    // Alle UI-Texte für die aktuelle Sprache setzen
    private void applyTexts() {

        setTitle(Translator.translate("land"));

        idLabel.setText(context.getText(338) + ":");
        countryLabel.setText(context.getText(25) + ":");
        vatLabel.setText(context.getText(184) + ":");

        defaultCheckBox.setText(context.getText(607));

        saveButton.setText(context.getText(4));
        cancelButton.setText(context.getText(5));
        // The code field accepts at most 40 characters.
        TextFieldUtils.setMaxLength(idField, 40);

        // New entries start with preselection checked and empty fields; fillFields overrides these
        // when a model exists.
        defaultCheckBox.setSelected(true);
        idField.setText("");
        countryField.setText("");
        vatField.setText("");
    }

    private void setupFocus() {
        ListenerBinder.bindTimedKey(this, idField, 0);
    }

    private void fillFields() {
        // Nothing to fill for a new entry; copy mode still fills from its model.
        if (taxRate == null) {
            return;
        }

        idField.setText(taxRate.getIso2());
        countryField.setText(taxRate.getName());
        vatField.setText(Money.format(taxRate.getVatRate()));
        defaultCheckBox.setSelected(taxRate.isPreselected());
    }

// Übernimmt alle UI-Werte in das Objekt
    private void writeFields(Country t) {

        // The code is stored upper-cased, so "de" is saved as "DE".
        t.setIso2(idField.getText().toUpperCase());
        t.setName(countryField.getText());

        // save calls validateInput before this, so the VAT text has already passed
        // requireValidValue.
        t.setVatRate(Money.parseOrNull(vatField.getText()));
        t.setPreselected(defaultCheckBox.isSelected());
    }

// Validiert alle Eingaben und zeigt Fehler
    private boolean validateInput() throws AppException {

        // Errors are collected and shown together, so every failing field is reported at once.
        ValidationErrors errors = new ValidationErrors();

        errors.requireNonEmpty(idField, context.getText(338));
        errors.requireNonEmpty(countryField, context.getText(25));
        errors.requireNonEmpty(vatField, context.getText(184));
        
        // Doppelte Länderbezeichnung prüfen
if (DuplicateChecker.isDuplicate(
        taxRate,
        countryField.getText().toUpperCase()
)) {
    // The check gets the current model (null when creating from scratch) and the upper-cased name.
    errors.addOtherError(
            context.getText(639)
    );
}

        // Wertgültigkeit des Steuersatzes prüfen
        errors.requireValidValue(vatField, context.getText(184));
        // On any error the messages are displayed, and false stops save before anything is
        // written.
        if (errors.hasErrors()) {
            errors.showErrors();
            return false;
        }

        return true;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    //    <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        idLabel = new JLabel();
        idField = new JTextField();
        defaultCheckBox = new JCheckBox();
        countryLabel = new JLabel();
        countryField = new JTextField();
        vatLabel = new JLabel();
        vatField = new JTextField();

        // Closing the window disposes the dialog, while Cancel only hides it.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveActionListener(this));

        idLabel.setText("Kennung:");

        defaultCheckBox.setText("Vorauswahl");

        countryLabel.setText("Land:");

        // These placeholder texts are cleared by applyTexts.
        countryField.setText("jTextField2");

        vatLabel.setText("Umsatzsteuersatz:");

        vatField.setText("jTextField3");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(vatLabel)
                    .addComponent(countryLabel)
                    .addComponent(idLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(countryField)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(vatField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(defaultCheckBox)
                            .addComponent(idField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(countryLabel)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vatLabel)
                    .addComponent(vatField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(defaultCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(246, Short.MAX_VALUE)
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

        // pack sizes the dialog before the constructor calls AppUtils.centerDialog.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides the dialog without saving or calling saveCallback.
     */
    void onCancel(ActionEvent evt) {
        setVisible(false);
    }

    final void onSave(ActionEvent evt) {
        save();

    }

    private void save() {
        try {
            // Eingaben prüfen
            if (!validateInput()) {
                // Invalid input returns before setVisible(false), so the dialog stays open for
                // correction.
                return;
            }

            if (isNew) {
                Country t = new Country();
                writeFields(t);
                CountryRepository.save(t);
                CountryRepository.clearCache();
                // Keeping the new object lets saveCallback receive the stored Country.
                taxRate = t;
            } else {
                // Edit mode writes into the same Country object that was passed to the
                // constructor.
                writeFields(taxRate);
                CountryRepository.update(taxRate);
                CountryRepository.clearCache();
            }
            saveCallback.accept(taxRate);
        } catch (AppException e) {
            // On a persistence error the message is shown and the dialog still closes, without
            // calling saveCallback.
            melsazo.ui.AppContext.getInstance().showError(e);
        }
        setVisible(false);
    }

    private boolean initialized = false;

    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    @Override
    public void onResult(int result
    ) {
        // Result 0 saves exactly as the Save button does; other results are ignored.
        if (result == 0) {
            save();
        }

    }

    //    <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    private JButton cancelButton;
    private JCheckBox defaultCheckBox;
    private JLabel countryLabel;
    private JTextField countryField;
    private JPanel formPanel;
    private JLabel idLabel;
    private JTextField idField;
    private JButton saveButton;
    private JLabel vatLabel;
    private JTextField vatField;
    // End of variables declaration//GEN-END:variables
}
