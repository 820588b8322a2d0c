/*
 * Modal dialog that edits one line item, which may be an InvoicePosition, a DocumentPosition or an
 * RpGruppePos, through a description, code, factor, unit, price and total. The constructor builds
 * the widgets, centres the dialog, fills the unit list, copies the item into the fields and only
 * then binds ListenerBinder callbacks, each tied to a numeric code that onResult handles. onResult
 * recomputes the total from factor and price or the factor from total and price, and code 10
 * saves. save writes the fields back into the same object, stores an unknown unit through UnitDao,
 * hides the dialog and calls parent.complete().
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextAreaUtils;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.dictionary.UnitDao;
import melsazo.dict.DocumentPosition;
import melsazo.dict.InvoicePosition;
import melsazo.dict.RpGruppePos;
import melsazo.dict.Unit;
import melsazo.ui2.AppUtils;

public class PositionEditDialog extends javax.swing.JDialog implements Confirmable {

    /**
     * The item being edited; its class picks the branch in loadPosition and save, and any other
     * class throws a RuntimeException.
     */
    private Object position;
    /**
     * Notified through complete() only after a successful save; cancel and Escape just hide the
     * dialog.
     */
    private PrintCallback parent;
    /**
     * False while the constructor fills the fields and while onResult rewrites them; isConfirmed
     * returns it.
     */
    private boolean ready = false;
    private AppContext context;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel formPanel;
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JButton taxCalcButton;
    /**
     * Holds the unit descriptions, with an empty first entry; its text is saved as the item's
     * unit.
     */
    private javax.swing.JComboBox taxRateCombo;
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JLabel factorLabel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JLabel positionLabel;
    private javax.swing.JLabel priceLabel;
    private javax.swing.JLabel totalCurrencyLabel;
    private javax.swing.JLabel codeLabel;
    private javax.swing.JTextField codeField;
    private javax.swing.JTextField factorField;
    private javax.swing.JTextField priceField;
    /**
     * Package-visible so that TaxResultCallback can write the calculator's result into it.
     */
    javax.swing.JTextField totalField;

    public PositionEditDialog(AppContext context, Object position, PrintCallback parent) {
        // Modal and owned by the application's main frame.
        super(context.getMainFrame(), true);
        initComponents();
        // Runs after initComponents because pack() there sets the size that the centring reads.
        centerDialog();
        this.position = position;
        this.parent = parent;
        this.context = context;
        // The unit entries must be in the combo before loadPosition selects the item's unit.
        localizeTexts();
        loadPosition();
        // Bound after loading, so the setText calls in loadPosition happen before any field
        // callback is attached.
        bindFieldUpdates();
        factorField.requestFocus();
        ready = true;
    }

    private void localizeTexts() {
        setTitle(context.getText(443));
        positionLabel.setText(context.getText(293) + ":");
        codeLabel.setText(context.getText(338) + ":");
        factorLabel.setText(context.getText(420) + ":");
        priceLabel.setText(context.getText(337) + ":");
        amountLabel.setText(context.getText(53) + ":");
        taxCalcButton.setText(context.getText(409));
        taxCalcButton.setToolTipText(context.getText(410));
        saveButton.setText(context.getText(4));
        cancelButton.setText(context.getText(5));
        currencyLabel.setText(context.getCurrency());
        totalCurrencyLabel.setText(context.getCurrency());

        TextAreaUtils.makeTabNavigable(descriptionArea);
        // The list starts with an empty entry, followed by one entry per stored unit description.
        taxRateCombo.removeAllItems();
        taxRateCombo.addItem("");
        try {
            List<Unit> units = (List<Unit>) UnitDao.getAll();
            for (Unit u : units) {
                taxRateCombo.addItem(u.getDescription());
            }
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    private void loadPosition() {
        // All three branches copy the same six values; RpGruppePos only uses its own getter names
        // for them.
        if (position instanceof InvoicePosition) {
            InvoicePosition pos = (InvoicePosition) position;
            descriptionArea.setText(pos.getDescription());
            codeField.setText(pos.getCode());
            factorField.setText(pos.getFactor().toDisplayString());
            AppUtils.selectOrAddItem(pos.getUnit(), taxRateCombo);
            priceField.setText(pos.getPrice().toDisplayString());
            totalField.setText(pos.getTotal().toDisplayString());
        } else if (position instanceof DocumentPosition) {
            DocumentPosition pos = (DocumentPosition) position;
            descriptionArea.setText(pos.getDescription());
            codeField.setText(pos.getCode());
            factorField.setText(pos.getFactor().toDisplayString());
            AppUtils.selectOrAddItem(pos.getUnit(), taxRateCombo);
            priceField.setText(pos.getPrice().toDisplayString());
            totalField.setText(pos.getTotal().toDisplayString());
        } else if (position instanceof RpGruppePos) {
            RpGruppePos pos = (RpGruppePos) position;
            descriptionArea.setText(pos.getBez());
            codeField.setText(pos.getKennung());
            factorField.setText(pos.getFaktor().toDisplayString());
            AppUtils.selectOrAddItem(pos.getEinheit(), taxRateCombo);
            priceField.setText(pos.getPreis().toDisplayString());
            totalField.setText(pos.getSumme().toDisplayString());
        } else {
            // A null position also reaches this branch and fails with a NullPointerException from
            // getClass().
            throw new RuntimeException("Not Implemented, Class=" + position.getClass());
        }
    }

    private void bindFieldUpdates() {
        // Codes 1, 2 and 3 identify the factor, price and total fields when onResult is called.
        ListenerBinder.bindTextComponent(this, factorField, 1);
        ListenerBinder.bindTextComponent(this, priceField, 2);
        ListenerBinder.bindTextComponent(this, totalField, 3);
        // The 10 used for these fields and the combo matches the save branch in onResult.
        ListenerBinder.bindTimedKey(this, factorField, 10);
        ListenerBinder.bindTimedKey(this, priceField, 10);
        ListenerBinder.bindTimedKey(this, totalField, 10);
        ListenerBinder.bindTimedKey(this, codeField, 10);
        ListenerBinder.bindComboBoxTimedKey(this, taxRateCombo, 10);
    }

    private void initComponents() {// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        formPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        positionLabel = new javax.swing.JLabel();
        codeField = new javax.swing.JTextField();
        factorField = new javax.swing.JTextField();
        taxRateCombo = new javax.swing.JComboBox<>();
        factorLabel = new javax.swing.JLabel();
        priceLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        codeLabel = new javax.swing.JLabel();
        priceField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        totalField = new javax.swing.JTextField();
        totalCurrencyLabel = new javax.swing.JLabel();
        taxCalcButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition ändern");

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // The button and field listeners are small classes that forward to the package-visible on
        // methods of this dialog.
        saveButton.addActionListener(new SaveActionListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener(this));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        scrollPane.setViewportView(descriptionArea);

        positionLabel.setText("Rechnungsposition:");

        codeField.setText("jTextField1");

        factorField.setText("jTextField2");
        factorField.addFocusListener(new FactorFocusListener2(this));
        factorField.addKeyListener(new FactorKeyListener2(this));

        taxRateCombo.setEditable(true);
        taxRateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        factorLabel.setText("Faktor:");

        priceLabel.setText("Preis:");

        amountLabel.setText("Betrag:");

        codeLabel.setText("Kennung:");

        priceField.setText("26.566,99");
        priceField.addFocusListener(new PriceFocusListener2(this));
        priceField.addKeyListener(new PriceKeyListener2(this));

        currencyLabel.setText("€");

        totalField.setText("jTextField4");
        totalField.addFocusListener(new TotalFocusListener(this));
        totalField.addKeyListener(new TotalKeyListener(this));

        totalCurrencyLabel.setText("€");

        taxCalcButton.setText("Steuerrechner");
        taxCalcButton.setToolTipText("Netto-Brutto Rechner");
        taxCalcButton.addActionListener(new TaxCalcActionListener(this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(amountLabel)
                    .addComponent(priceLabel)
                    .addComponent(positionLabel)
                    .addComponent(factorLabel)
                    .addComponent(codeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(factorField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(taxRateCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(currencyLabel))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(totalField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalCurrencyLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(taxCalcButton)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(codeField))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(positionLabel)
                    .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(codeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(codeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(factorField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(factorLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(priceLabel)
                    .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel)
                    .addComponent(totalField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrencyLabel)
                    .addComponent(taxCalcButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() fixes the dialog size here, which centerDialog reads through getWidth and
        // getHeight.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    void onCancel(ActionEvent evt) {
        // Hides without writing back into position and without calling parent.complete().
        setVisible(false);
    }

    private void centerDialog() {
        // Escape anywhere in the focused window hides the dialog in the same way as cancel.
        java.awt.event.ActionListener escListener = new HideDialogListener(this);
        javax.swing.KeyStroke escapeKeyStroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE,
                0);
        getRootPane().registerKeyboardAction(escListener,
                escapeKeyStroke,
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        //positionieren mittig
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920×1080 screen and a 500×300 dialog give x = 710 and y = 390.
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        // On Linux the horizontal position comes from the first screen device's bounds width
        // instead, while y still comes from the toolkit screen size.
        if (AppContext.isLinux()) {
            java.awt.GraphicsEnvironment env = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();
            java.awt.GraphicsDevice[] devices = env.getScreenDevices();
            // If no screen devices are reported on Linux, setLocation is not called at all.
            if (devices.length > 0) {
                java.awt.GraphicsDevice dev = devices[0];
                java.awt.Rectangle rect = dev.getDefaultConfiguration().getBounds();
                x = (rect.width - getWidth()) / 2;
                setLocation(x, y);
            }
        } else {
            setLocation(x, y);
        }
    }

    void onSave(ActionEvent evt) {
        // The event is not used, which is why onResult can pass null here.
        save();
    }

    void onFactorKeyPressed(KeyEvent evt) {
    }

    void onPriceKeyPressed(KeyEvent evt) {
    }

    void onTotalKeyPressed(KeyEvent evt) {
    }

    void openTaxCalculator(ActionEvent e) {
        // Start value for the calculator that stays in place when parsing the total text throws.
        Money total = new Money();
        try {
            total = Money.parseOrNull(totalField.getText());
        } catch (Exception x) {
        }
        // TaxResultCallback writes the calculator's result back into totalField and refocuses it.
        TaxCalculatorDialog dlg = new TaxCalculatorDialog(context.getMainFrame(), new TaxResultCallback(this), total, context);
        dlg.setVisible(true);
    }

    void onFactorFocus(FocusEvent evt) {
        // Selecting all on focus makes typed input replace the whole value.
        factorField.selectAll();
    }

    void onPriceFocus(FocusEvent evt) {
        priceField.selectAll();
    }

    void onTotalFocus(FocusEvent evt) {
        totalField.selectAll();
    }

    @Override
    public boolean isConfirmed() {
        // True only outside construction and outside an onResult update.
        return ready;
    }

    @Override
    public void onResult(int result) {
        // ready stays false until the branch finishes, so isConfirmed reports false while the
        // setText calls below run.
        ready = false;
        // Factor changed: total = factor × price, e.g. factor 2 and price 15 give a total of 30.
        if (result == 1) {
            // A failure while parsing or multiplying ends in the empty catch and leaves totalField
            // with its previous text.
            try {
                Money factor = Money.parseOrNull(factorField.getText());
                Money price = Money.parseOrNull(priceField.getText());
                totalField.setText(factor.multiply(price).toDisplayString());
            } catch (Exception x) {
            }
        } else if (result == 2) {
            // Price changed: the same formula as code 1 applies, since the price also feeds the
            // total.
            try {
                Money factor = Money.parseOrNull(factorField.getText());
                Money price = Money.parseOrNull(priceField.getText());
                totalField.setText(factor.multiply(price).toDisplayString());
            } catch (Exception x) {
            }
        } else if (result == 3) {
            // Total changed: factor = total ÷ price, e.g. 45 ÷ 15 gives 3, and the price stays as
            // typed; any failure leaves factorField unchanged.
            try {
                Money price = Money.parseOrNull(priceField.getText());
                Money total = Money.parseOrNull(totalField.getText());
                factorField.setText(total.divide(price).toDisplayString());
            } catch (Exception x) {
            }
        } else if (result == 10) {
            // Saving can hide the dialog and call parent.complete() before ready is set back to
            // true.
            onSave(null);
        }
        ready = true;
    }

    private void save() {
        try {
            // All three amounts are parsed before position is touched, so invalid input leaves the
            // item unchanged and the dialog open.
            Money factor, price, total;
            try {
                factor = Money.parseOrNull(factorField.getText());
                price = Money.parseOrNull(priceField.getText());
                total = Money.parseOrNull(totalField.getText());
                // A null result from any of the three fields counts as invalid input as well.
                if (factor == null || price == null || total == null) throw new IllegalArgumentException();
            } catch (Exception x) {
                // Shows text 444 and returns without writing anything back.
                context.showErrorMessage(context.getText(444));
                return;
            }
            // Each branch writes the six values into the item in place, so every holder of the
            // same object sees the change.
            if (position instanceof InvoicePosition) {
                InvoicePosition pos = (InvoicePosition) position;
                pos.setDescription(descriptionArea.getText());
                pos.setCode(codeField.getText());
                pos.setFactor(factor);
                // The unit is stored as plain text taken from the editable combo.
                pos.setUnit(AppUtils.getComboText(taxRateCombo));
                pos.setPrice(price);
                pos.setTotal(total);
            } else if (position instanceof DocumentPosition) {
                DocumentPosition pos = (DocumentPosition) position;
                pos.setDescription(descriptionArea.getText());
                pos.setCode(codeField.getText());
                pos.setFactor(factor);
                pos.setUnit(AppUtils.getComboText(taxRateCombo));
                pos.setPrice(price);
                pos.setTotal(total);
            } else if (position instanceof RpGruppePos) {
                RpGruppePos pos = (RpGruppePos) position;
                pos.setBez(descriptionArea.getText());
                pos.setKennung(codeField.getText());
                pos.setFaktor(factor);
                pos.setEinheit(AppUtils.getComboText(taxRateCombo));
                pos.setPreis(price);
                pos.setSumme(total);
            } else {
                // Not reached for types loadPosition accepted, since position is assigned only in
                // the constructor.
                throw new RuntimeException("Not Implemented, Class=" + position.getClass());
            }
            //Einheiten speichern
            String desc = AppUtils.getComboText(taxRateCombo);
            // The combo text is matched exactly against stored unit descriptions with
            // String.equals, stopping at the first hit.
            Unit unit = null;
            List<Unit> units = (List<Unit>) UnitDao.getAll();
            for (Unit u : units) {
                if (u.getDescription().equals(desc)) {
                    unit = u;
                    break;
                }
            }
            // An unknown description, an empty one included, is inserted as a new unit.
            if (unit == null) {
                unit = new Unit();
                unit.setDescription(desc);
                UnitDao.insert(unit);
                //Neue Einheit in Cache aufnehmen
                UnitDao.clearCache();
            }
        } catch (AppException e) {
            // By this point the item's fields are already written, so a failure here leaves them
            // changed while the dialog stays open and parent is not notified.
            melsazo.ui.AppContext.getInstance().showError(e);
            return;
        }
        //schließen
        setVisible(false);
        // Called only after both the item update and the unit handling succeeded.
        parent.complete();
    }
}
