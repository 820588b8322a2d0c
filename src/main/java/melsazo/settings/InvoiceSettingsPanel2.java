/*
 * Edits and stores invoice settings: two groups of text fields and one checkbox, all read from and
 * written to SettingsStore under fixed keys. The constructor first builds the components, then
 * sets the context, then loads localized captions and stored values, and only after that attaches
 * change listeners. A text edit comes back through onResult with action 0 and only enables the
 * save button. Toggling the checkbox comes back with action 1 and writes every setting at once.
 * The initialized flag is the shared state that isConfirmed() exposes, and it is false while
 * values are being loaded.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.SettingsStore;

/**
 * Implements Confirmable, and the panel passes itself to each ListenerBinder call in bindFields,
 * so the action codes bound there are the ones onResult handles.
 */
public class InvoiceSettingsPanel2 extends JPanel implements Confirmable {
    /**
     * Supplies localized captions through getText. It is assigned after initComponents but before
     * loadSettings, which needs it.
     */
    private AppContext appContext;
    /**
     * True once loading has finished. loadSettings clears it while it runs, and isConfirmed()
     * returns it.
     */
    private boolean initialized = false;

    private JButton saveButton;
    private JCheckBox zugferdCheckBox;
    private JLabel orgLabel;
    private JLabel bicLabel;
    private JLabel creditorIdLabel;
    private JLabel streetLabel;
    private JLabel zipLabel;
    private JLabel cityLabel;
    private JLabel countryLabel;
    private JLabel taxNumberLabel;
    private JLabel vatIdLabel;
    private JLabel payeeLabel;
    private JLabel ibanLabel;
    private JPanel zugferdPanel;
    private JPanel zugferdContentPanel;
    private JPanel sepaPanel;
    private JTextField orgNameField;
    private JTextField ibanField;
    private JTextField payeeField;
    private JTextField streetField;
    private JTextField zipField;
    private JTextField cityField;
    private JTextField countryField;
    private JTextField taxIdField;
    private JTextField vatIdField;
    private JTextField creditorIdField;
    private JTextField bicField;

    /**
     * Order matters here. Components must exist before loadSettings fills them, and listeners are
     * bound only after the first load, so filling the fields from the store cannot reach onResult
     * during construction.
     */
    public InvoiceSettingsPanel2(AppContext appContext) {
        initComponents();
        // Must be assigned before loadSettings below, because every caption there comes from
        // appContext.getText.
        this.appContext = appContext;
        try {
            loadSettings();
        } catch (AppException e) {
            // A load failure is reported but does not stop construction. Fields keep whatever was
            // filled before the exception, and the panel is still bound and marked initialized.
            melsazo.ui.AppContext.getInstance().showError(e);
        }

        bindFields();
        // Set again here because a loadSettings that threw leaves the flag false.
        initialized = true;
    }

    /**
     * Applies localized captions, disables saving, copies each stored value into its control and
     * refreshes which fields are editable. Because it is public, a later call reloads from the
     * store and replaces any unsaved edits.
     */
    public void loadSettings() throws AppException {
    // Cleared while the fields are filled so that isConfirmed() reports false during the load. It
    // is restored only if every step below succeeds.
    initialized = false;
    // i18n
    zugferdCheckBox.setText(appContext.getText(479));
    orgLabel.setText(appContext.getText(480) + ":");
    streetLabel.setText(appContext.getText(148) + ":");
    zipLabel.setText(appContext.getText(23) + ":");
    cityLabel.setText(appContext.getText(24) + ":");
    countryLabel.setText(appContext.getText(25) + ":");
    taxNumberLabel.setText(appContext.getText(481) + ":");
    vatIdLabel.setText(appContext.getText(482) + ":");
    ((TitledBorder) sepaPanel.getBorder()).setTitle(appContext.getText(744));
    payeeLabel.setText(appContext.getText(508) + ":");
    ibanLabel.setText(appContext.getText(134) + ":");
    bicLabel.setText(appContext.getText(135) + ":");
    creditorIdLabel.setText(appContext.getText(745) + ":");
    saveButton.setText(appContext.getText(4));
    // Freshly loaded values match the store, so there is nothing to save until an edit reports
    // action 0.
    saveButton.setEnabled(false);
    // load values from settings
    zugferdCheckBox.setSelected(SettingsStore.getSetting("zugfred", "0").equals("1"));
    orgNameField.setText(SettingsStore.getSetting("zugfredOrgname", ""));
    streetField.setText(SettingsStore.getSetting("zugfredStr", ""));
    zipField.setText(SettingsStore.getSetting("zugfredPlz", ""));
    cityField.setText(SettingsStore.getSetting("zugfredOrt", ""));
    countryField.setText(SettingsStore.getSetting("zugfredLand", ""));
    taxIdField.setText(SettingsStore.getSetting("zugfredTaxId", ""));
    vatIdField.setText(SettingsStore.getSetting("zugfredVatId", ""));
    // Must come after setSelected above, because the enabled state of the seven organisation and
    // tax fields is derived from the checkbox. The four payment fields below are never disabled.
    updateFieldStates();
    payeeField.setText(SettingsStore.getSetting("sepaName", ""));
    ibanField.setText(SettingsStore.getSetting("sepaIBAN", ""));
    bicField.setText(SettingsStore.getSetting("sepaBIC", ""));
    creditorIdField.setText(SettingsStore.getSetting("sepaGlaebigerid", ""));
    initialized = true;
    }

    // text fields report action 0 (enable save), the checkbox reports action 1 (save immediately)
    private void bindFields()
    {
        // All eleven text fields are bound, including the payment ones, so an edit in either group
        // enables the same single save button.
        ListenerBinder.bindTextComponent(this, orgNameField, 0);
        ListenerBinder.bindTextComponent(this, streetField, 0);
        ListenerBinder.bindTextComponent(this, zipField, 0);
        ListenerBinder.bindTextComponent(this, cityField, 0);
        ListenerBinder.bindTextComponent(this, countryField, 0);
        ListenerBinder.bindTextComponent(this, taxIdField, 0);
        ListenerBinder.bindTextComponent(this, vatIdField, 0);
        ListenerBinder.bindTextComponent(this, payeeField, 0);
        ListenerBinder.bindTextComponent(this, ibanField, 0);
        ListenerBinder.bindTextComponent(this, bicField, 0);
        ListenerBinder.bindTextComponent(this, creditorIdField, 0);
        // The checkbox is bound with action 1 instead. Toggling it saves at once, and that save
        // includes any pending text edits in both groups.
        ListenerBinder.bindCheckBox(this, zugferdCheckBox, 1);
    }

    /**
     * Enables the seven organisation and tax fields when the checkbox is selected and disables
     * them otherwise. Text in disabled fields is kept and is still written by saveSettings.
     */
    private void updateFieldStates()
    {
        if(zugferdCheckBox.isSelected()) {
            orgNameField.setEnabled(true);
            streetField.setEnabled(true);
            zipField.setEnabled(true);
            cityField.setEnabled(true);
            countryField.setEnabled(true);
            taxIdField.setEnabled(true);
            vatIdField.setEnabled(true);
        } else {
            orgNameField.setEnabled(false);
            streetField.setEnabled(false);
            zipField.setEnabled(false);
            cityField.setEnabled(false);
            countryField.setEnabled(false);
            taxIdField.setEnabled(false);
            vatIdField.setEnabled(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component and sets German placeholder captions and dummy field texts, then
        // arranges them with GroupLayout. loadSettings later overwrites the labels, checkbox,
        // button, payment panel title and field texts.
        zugferdPanel = new JPanel();
        zugferdCheckBox = new JCheckBox();
        zugferdContentPanel = new JPanel();
        orgLabel = new JLabel();
        streetLabel = new JLabel();
        zipLabel = new JLabel();
        cityLabel = new JLabel();
        countryLabel = new JLabel();
        taxNumberLabel = new JLabel();
        vatIdLabel = new JLabel();
        orgNameField = new JTextField();
        streetField = new JTextField();
        zipField = new JTextField();
        cityField = new JTextField();
        countryField = new JTextField();
        taxIdField = new JTextField();
        vatIdField = new JTextField();
        saveButton = new JButton();
        sepaPanel = new JPanel();
        payeeLabel = new JLabel();
        ibanLabel = new JLabel();
        bicLabel = new JLabel();
        creditorIdLabel = new JLabel();
        creditorIdField = new JTextField();
        bicField = new JTextField();
        ibanField = new JTextField();
        payeeField = new JTextField();

        zugferdPanel.setBorder(BorderFactory.createTitledBorder("ZUGFeRD"));

        zugferdCheckBox.setText("Alle Rechnungen mit ZUGFeRD-Informationen ergänzen");

        orgLabel.setText("Organisation:");

        streetLabel.setText("Straße Hausnummer:");

        zipLabel.setText("PLZ:");

        cityLabel.setText("Stadt:");

        countryLabel.setText("Land:");

        taxNumberLabel.setText("Steuernummer:");

        vatIdLabel.setText("USt-Nummer:");

        // Placeholder only; loadSettings replaces it with the stored value during construction.
        orgNameField.setText("jTextField1");

        streetField.setText("jTextField2");

        zipField.setText("jTextField3");

        cityField.setText("jTextField4");

        countryField.setText("jTextField5");

        taxIdField.setText("jTextField6");

        vatIdField.setText("jTextField7");

        // The label column is trailing-aligned so the colons line up. The field column starts from
        // a preferred width of 253 for the organisation field and may grow to any width.
        GroupLayout zugferdContentPanelLayout = new GroupLayout(zugferdContentPanel);
        zugferdContentPanel.setLayout(zugferdContentPanelLayout);
        zugferdContentPanelLayout.setHorizontalGroup(
            zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(zugferdContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(vatIdLabel)
                    .addComponent(taxNumberLabel)
                    .addComponent(countryLabel)
                    .addComponent(cityLabel)
                    .addComponent(zipLabel)
                    .addComponent(streetLabel)
                    .addComponent(orgLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(orgNameField, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                    .addComponent(streetField)
                    .addComponent(zipField)
                    .addComponent(cityField)
                    .addComponent(countryField)
                    .addComponent(taxIdField)
                    .addComponent(vatIdField))
                .addContainerGap())
        );
        // Each row is baseline-aligned so the label text sits level with its field, and the
        // flexible gap after the last row takes any extra height.
        zugferdContentPanelLayout.setVerticalGroup(
            zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(zugferdContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(orgLabel)
                    .addComponent(orgNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(streetLabel)
                    .addComponent(streetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(zipLabel)
                    .addComponent(zipField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cityLabel)
                    .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(taxNumberLabel)
                    .addComponent(taxIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zugferdContentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vatIdLabel)
                    .addComponent(vatIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The checkbox sits above the block of fields it controls. The content panel keeps its
        // preferred size, and the trailing gap takes extra width.
        GroupLayout zugferdPanelLayout = new GroupLayout(zugferdPanel);
        zugferdPanel.setLayout(zugferdPanelLayout);
        zugferdPanelLayout.setHorizontalGroup(
            zugferdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(zugferdPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zugferdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(zugferdCheckBox)
                    .addComponent(zugferdContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The flexible gap before the checkbox takes extra height above it, which pushes the
        // checkbox and its fields to the bottom of the titled panel.
        zugferdPanelLayout.setVerticalGroup(
            zugferdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(zugferdPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(zugferdCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zugferdContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The icon is loaded from the classpath root under this exact file name, space included.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // Clicks go through the package-private listener to onSaveClicked, which saves all
        // settings.
        saveButton.addActionListener(new SaveButtonListener5(this));

        sepaPanel.setBorder(BorderFactory.createTitledBorder("SEPA-Einstellungen"));

        payeeLabel.setText("Zahlungsempfänger:");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        creditorIdLabel.setText("Gläubiger-ID:");

        GroupLayout sepaPanelLayout = new GroupLayout(sepaPanel);
        sepaPanel.setLayout(sepaPanelLayout);
        // The false argument makes the field column non-resizable, so it stays at its preferred
        // width, at least the 271 set on the BIC field. The trailing gap of at least 348 takes any
        // extra width.
        sepaPanelLayout.setHorizontalGroup(
            sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sepaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(creditorIdLabel)
                    .addComponent(bicLabel)
                    .addComponent(ibanLabel)
                    .addComponent(payeeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(bicField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                    .addComponent(ibanField, GroupLayout.Alignment.LEADING)
                    .addComponent(payeeField, GroupLayout.Alignment.LEADING)
                    .addComponent(creditorIdField))
                .addContainerGap(348, Short.MAX_VALUE))
        );
        sepaPanelLayout.setVerticalGroup(
            sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sepaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(payeeLabel)
                    .addComponent(payeeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ibanLabel)
                    .addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bicLabel)
                    .addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sepaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(creditorIdLabel)
                    .addComponent(creditorIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Top level: the save button comes first, then the two titled panels stacked below it.
        // Both panels stretch to the full width, while the 0-to-656 gap beside the button keeps
        // the button at its own width on the left.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(zugferdPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(saveButton)
                        .addGap(0, 656, Short.MAX_VALUE))
                    .addComponent(sepaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Every element keeps its preferred height, and the flexible gap at the bottom takes extra
        // height, so the content stays anchored to the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zugferdPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sepaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called by SaveButtonListener5; the event itself is not used.
     */
    void onSaveClicked(ActionEvent evt) {
        saveSettings();
    }

    /**
     * Returns false only while loadSettings is running. After construction it is true again even
     * if the first load failed.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    /**
     * Action 0 (an edited text field) only enables saving. Action 1 (the checkbox) writes
     * everything and then re-evaluates which fields are editable. Any other code is ignored.
     */
    @Override
    public void onResult(int action) {
        if (action == 0) {
            saveButton.setEnabled(true);
        } else if (action == 1) {
            // Saving runs before the field-state update. A failed save is reported inside
            // saveSettings and does not stop the update, so field states still follow the
            // checkbox.
            saveSettings();
            updateFieldStates();
        }
    }

    /**
     * Writes the checkbox as "1" or "0", then the current text of every field, including disabled
     * ones, under the same keys loadSettings reads.
     */
    private void saveSettings() {
        try {
            if(zugferdCheckBox.isSelected())
                SettingsStore.setSetting("zugfred", "1");
            else
                SettingsStore.setSetting("zugfred", "0");
            SettingsStore.setSetting("zugfredOrgname", orgNameField.getText());
            SettingsStore.setSetting("zugfredStr", streetField.getText());
            SettingsStore.setSetting("zugfredPlz", zipField.getText());
            SettingsStore.setSetting("zugfredOrt", cityField.getText());
            SettingsStore.setSetting("zugfredLand", countryField.getText());
            SettingsStore.setSetting("zugfredTaxId", taxIdField.getText());
            SettingsStore.setSetting("zugfredVatId", vatIdField.getText());

            // The payment fields are saved whatever the checkbox state, because nothing above
            // makes them depend on it.
            SettingsStore.setSetting("sepaName", payeeField.getText());
            SettingsStore.setSetting("sepaIBAN", ibanField.getText());
            SettingsStore.setSetting("sepaBIC", bicField.getText());
            SettingsStore.setSetting("sepaGlaebigerid", creditorIdField.getText());
            // Reached only when every write succeeded. After an AppException the button stays
            // enabled, so the user can press it again.
            saveButton.setEnabled(false);
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }
}
