/*
 * Settings panel for new invoices: it loads the stored payment status for new invoices, whether
 * catalog prices are net or gross, the currency sign and the default purpose text, lets the user
 * edit them and writes them back on save. The constructor builds the Swing components, then
 * localize relabels them through app.getText and fills them from SettingsStore and the AppContext,
 * and only after that are field listeners bound through ListenerBinder. onResult re-enables the
 * save button for states 0 and 1, and saveSettings writes all four values, hands currency and
 * purpose to the AppContext and disables the button again. The initialized flag, reported by
 * isConfirmed, is false while localize fills the fields.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.SettingsStore;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;

public class InvoiceSettingsPanel extends JPanel implements Confirmable {

    /**
     * Supplies the localized texts, the currency alias and the reserved value; assigned after
     * initComponents but before localize, which depends on it.
     */
    private AppContext app;
    /**
     * False until construction finishes and again during every localize run; isConfirmed returns
     * it unchanged.
     */
    private boolean initialized = false;


    /**
     * Order matters: the components must exist before localize relabels and fills them, and
     * listeners are bound only after localize, so its initial field writes happen before any
     * binding exists. If localize throws, the error is shown through
     * melsazo.ui.AppContext.getInstance() and construction still continues, ending with
     * initialized set to true.
     */
    public InvoiceSettingsPanel(AppContext app) {
        initComponents();
        this.app = app;
        try {
            localize();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        bindFieldListeners();
        initialized = true;
    }


    /**
     * The trailing argument is 0 for the four radio buttons and the purpose field and 1 for the
     * currency field; these are the two state values that onResult reacts to.
     */
    private void bindFieldListeners() {
        ListenerBinder.bindRadioButton(this, netRadio, 0);
        ListenerBinder.bindRadioButton(this, grossRadio, 0);
        ListenerBinder.bindRadioButton(this, openRadio, 0);
        ListenerBinder.bindRadioButton(this, paidRadio, 0);
        ListenerBinder.bindTextComponent(this, currencyField, 1);
        ListenerBinder.bindTextComponent(this, purposeField, 0);
    }


    /**
     * Public, so it can run again after construction; every run also reloads the stored values
     * into the fields, overwriting unsaved edits, and ends with the save button disabled.
     */
    public void localize() throws AppException {
        // Cleared first so isConfirmed reports false while the fields below are rewritten.
        initialized = false;
        saveButton.setText(app.getText(4));
        ((TitledBorder) newInvoicesPanel.getBorder()).setTitle(app.getText(612));
        openRadio.setText(app.getText(614));
        paidRadio.setText(app.getText(615));
        ((TitledBorder) positionsPanel.getBorder()).setTitle(app.getText(294));
        priceHeaderLabel.setText(app.getText(616));
        netRadio.setText(app.getText(617));
        grossRadio.setText(app.getText(618));
        netHintLabel.setText(app.getText(619));
        grossHintLabel.setText(app.getText(620));
        ((TitledBorder) currencyPanel.getBorder()).setTitle(app.getText(613));
        currencyHintLabel.setText(app.getText(621));
        currencyLabel.setText(app.getText(622) + ":");
        ((TitledBorder) purposePanel.getBorder()).setTitle(app.getText(223));
        defaultPurposeLabel.setText(app.getText(623));

        // Only the exact value "bezahlt" selects paid; the default "offen" or any other stored
        // text selects open.
        String status = SettingsStore.getSetting("neueRechnungZahlStatus", "offen");
        if (!status.equals("bezahlt")) {
            openRadio.setSelected(true);
        } else {
            paidRadio.setSelected(true);
        }
        // The fallback here works the other way round: only the exact value "NETTO" selects net,
        // so a stored "BRUTTO" or any unexpected text such as "netto" selects gross.
        String priceType = SettingsStore.getSetting("preisenart", "NETTO");
        if (priceType.equals("NETTO")) {
            netRadio.setSelected(true);
        } else {
            grossRadio.setSelected(true);
        }
        // Currency and purpose are read from the AppContext rather than from SettingsStore, unlike
        // the two radio choices above.
        String currencyAlias = app.getCurrencyAlias();
        currencyField.setText(currencyAlias);
        purposeField.setText(app.getReservedValue());
        // The freshly loaded values match what is stored, so nothing is pending to save.
        saveButton.setEnabled(false);
        initialized = true;
    }


    void onNetSelected(ActionEvent evt) {
    }


    final void onGrossSelected(ActionEvent evt) {
    }


    final void onOpenSelected(ActionEvent evt) {
    }


    final void onPaidSelected(ActionEvent evt) {
    }


    /**
     * Maps the radio groups back to the same strings localize reads: paid gives "bezahlt",
     * otherwise "offen"; gross gives "BRUTTO", otherwise "NETTO". Currency and purpose are stored
     * exactly as typed, with no trimming or check for empty text.
     */
    @SuppressWarnings("UnusedParameters")
    final void saveSettings(ActionEvent evt) {
        try {
            String status = "offen";
            if (paidRadio.isSelected()) {
                status = "bezahlt";
            }
            SettingsStore.setSetting("neueRechnungZahlStatus", status);
            String nettoPreise = "NETTO";
            if (grossRadio.isSelected()) {
                nettoPreise = "BRUTTO";
            }
            SettingsStore.setSetting("preisenart", nettoPreise);
            // The currency text is written under "waehrung" and also set on the AppContext, so
            // both hold the same value after a successful save.
            String wae = currencyField.getText();
            SettingsStore.setSetting("waehrung", wae);
            app.setCurrency(wae);
            // The same local variable is reused for the purpose text, which goes to
            // "verwendungszweck" and to setReservedValue.
            wae = purposeField.getText();
            SettingsStore.setSetting("verwendungszweck", wae);
            app.setReservedValue(wae);
            // Reached only when every write above succeeded; if one throws, the button stays
            // enabled and the writes that already ran are not undone.
            saveButton.setEnabled(false);
            JOptionPane.showMessageDialog(this, app.getText(330), app.getText(60), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Catches any exception from the block, including one raised while showing the success
            // message, and shows the error dialog instead.
            JOptionPane.showMessageDialog(this, app.getText(331), app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * True once construction has completed, false while a localize run is in progress.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }


    /**
     * States 0 and 1 both enable the save button and any other state leaves it unchanged; the
     * button is disabled only by localize and by a successful saveSettings.
     */
    @Override
    public void onResult(int state) {
        if (state == 0) {
            saveButton.setEnabled(true);
        } else if (state == 1) {
            saveButton.setEnabled(true);
        }
    }



    /**
     * Builds the component tree with hard-coded placeholder texts that localize replaces. Each
     * radio pair shares a ButtonGroup, so only one button of the pair can be selected at a time;
     * net and open start selected until localize applies the stored values.
     */
    private void initComponents() {

        placeholderGroup = new ButtonGroup();
        priceTypeGroup = new ButtonGroup();
        statusGroup = new ButtonGroup();
        positionsPanel = new JPanel();
        priceHeaderLabel = new JLabel();
        netRadio = new JRadioButton();
        grossRadio = new JRadioButton();
        netHintLabel = new JLabel();
        grossHintLabel = new JLabel();
        currencyPanel = new JPanel();
        currencyHintLabel = new JLabel();
        currencyLabel = new JLabel();
        currencyField = new JTextField();
        newInvoicesPanel = new JPanel();
        openRadio = new JRadioButton();
        paidRadio = new JRadioButton();
        saveButton = new JButton();
        purposePanel = new JPanel();
        defaultPurposeLabel = new JLabel();
        purposeField = new JTextField();

        positionsPanel.setBorder(BorderFactory.createTitledBorder("Rechnungspositionen"));

        priceHeaderLabel.setText("Alle im Produkt-Katalog gespeicherten Preise sind:");

        priceTypeGroup.add(netRadio);
        netRadio.setSelected(true);
        netRadio.setText("Netto-Preise");
        netRadio.addActionListener(new FirstPanelListener(this));

        priceTypeGroup.add(grossRadio);
        grossRadio.setText("Brutto-Preise");
        grossRadio.addActionListener(new SecondPanelListener(this));

        netHintLabel.setText("Alle Rechnungspositionen werden mit Netto-Preise angegeben.");

        grossHintLabel.setText("Alle Rechnungspositionen werden mit Brutto-Preisen angegeben.");

        GroupLayout positionsPanelLayout = new GroupLayout(positionsPanel);
        positionsPanel.setLayout(positionsPanelLayout);
        // The hint labels sit 24 px further in than the radio buttons; the trailing container gap
        // prefers 281 px and may stretch.
        positionsPanelLayout.setHorizontalGroup(positionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(positionsPanelLayout.createSequentialGroup().addContainerGap().addGroup(positionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(netRadio).addComponent(priceHeaderLabel).addComponent(grossRadio).addGroup(positionsPanelLayout.createSequentialGroup().addGap(24, 24, 24).addGroup(positionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(grossHintLabel).addComponent(netHintLabel)))).addContainerGap(281, Short.MAX_VALUE)));
        positionsPanelLayout.setVerticalGroup(positionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(positionsPanelLayout.createSequentialGroup().addContainerGap().addComponent(priceHeaderLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(netRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(netHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(grossRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(grossHintLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        currencyPanel.setBorder(BorderFactory.createTitledBorder("Währung"));

        currencyHintLabel.setText("Diese Währung wird auf allen Rechnungen und Dokumenten angezeigt.");

        currencyLabel.setText("Währungszeichen:");

        // Placeholder text; localize overwrites it with the currency alias from the AppContext.
        currencyField.setText("jTextField3");

        GroupLayout currencyPanelLayout = new GroupLayout(currencyPanel);
        currencyPanel.setLayout(currencyPanelLayout);
        // The currency field keeps a fixed preferred width of 82 px, while the label beside it
        // takes its natural width.
        currencyPanelLayout.setHorizontalGroup(currencyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(currencyPanelLayout.createSequentialGroup().addContainerGap().addGroup(currencyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(currencyHintLabel).addGroup(currencyPanelLayout.createSequentialGroup().addComponent(currencyLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(currencyField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        currencyPanelLayout.setVerticalGroup(currencyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(currencyPanelLayout.createSequentialGroup().addContainerGap().addComponent(currencyHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(currencyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(currencyLabel).addComponent(currencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        newInvoicesPanel.setBorder(BorderFactory.createTitledBorder("Neue Rechnungen"));

        statusGroup.add(openRadio);
        openRadio.setSelected(true);
        openRadio.setText("mit Zahlungsstatus \"offen\"");
        openRadio.addActionListener(new ThirdPanelListener(this));

        statusGroup.add(paidRadio);
        paidRadio.setText("mit Zahlungsstatus \"bezahlt\"");
        paidRadio.addActionListener(new FourthPanelListener(this));

        GroupLayout newInvoicesPanelLayout = new GroupLayout(newInvoicesPanel);
        newInvoicesPanel.setLayout(newInvoicesPanelLayout);
        newInvoicesPanelLayout.setHorizontalGroup(newInvoicesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(newInvoicesPanelLayout.createSequentialGroup().addContainerGap().addGroup(newInvoicesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(paidRadio).addComponent(openRadio)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        newInvoicesPanelLayout.setVerticalGroup(newInvoicesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(newInvoicesPanelLayout.createSequentialGroup().addContainerGap().addComponent(openRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(paidRadio).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The icon is loaded from the classpath root; LogoDialog's save button uses the same
        // resource.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new FifthPanelListener(this));

        purposePanel.setBorder(BorderFactory.createTitledBorder("Verwendungszweck"));

        defaultPurposeLabel.setText("Initiale Vorbelegung:");

        // Placeholder text; localize overwrites it with the reserved value from the AppContext.
        purposeField.setText("jTextField2");

        GroupLayout purposePanelLayout = new GroupLayout(purposePanel);
        purposePanel.setLayout(purposePanelLayout);
        purposePanelLayout.setHorizontalGroup(purposePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(purposePanelLayout.createSequentialGroup().addContainerGap().addComponent(defaultPurposeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(purposeField).addContainerGap()));
        purposePanelLayout.setVerticalGroup(purposePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(purposePanelLayout.createSequentialGroup().addContainerGap().addGroup(purposePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(defaultPurposeLabel).addComponent(purposeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(newInvoicesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(positionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(currencyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(saveButton).addGap(0, 0, Short.MAX_VALUE)).addComponent(purposePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // Stacks the content from the top: the save button, the new-invoice status panel, the
        // price-type panel, the currency panel and the purpose panel, with a bottom gap that
        // prefers 195 px.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(12, 12, 12).addComponent(saveButton).addGap(18, 18, 18).addComponent(newInvoicesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(positionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(currencyPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(purposePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(195, Short.MAX_VALUE)));
    }

    private ButtonGroup placeholderGroup;
    /**
     * Keeps net and gross mutually exclusive; saveSettings turns the selection into "NETTO" or
     * "BRUTTO".
     */
    private ButtonGroup priceTypeGroup;
    /**
     * Keeps open and paid mutually exclusive; saveSettings turns the selection into "offen" or
     * "bezahlt".
     */
    private ButtonGroup statusGroup;
    private JLabel defaultPurposeLabel;
    private JPanel positionsPanel;
    private JRadioButton paidRadio;
    /**
     * Its text is saved under "waehrung" and passed to app.setCurrency.
     */
    private JTextField currencyField;
    private JLabel priceHeaderLabel;
    private JRadioButton netRadio;
    private JLabel grossHintLabel;
    private JButton saveButton;
    /**
     * Its text is saved under "verwendungszweck" and passed to app.setReservedValue.
     */
    private JTextField purposeField;
    private JLabel currencyHintLabel;
    private JPanel purposePanel;
    private JPanel newInvoicesPanel;
    private JRadioButton openRadio;
    private JRadioButton grossRadio;
    private JLabel currencyLabel;
    private JPanel currencyPanel;
    private JLabel netHintLabel;
}
