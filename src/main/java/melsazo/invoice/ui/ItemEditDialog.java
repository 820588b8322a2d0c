/*
 * Shows a modal dialog for editing one position of an invoice, a document or an RpGruppePos,
 * copying its description, code, factor, unit, price and total into fields. While fields change,
 * applyValue keeps amount equal to factor times price, or derives the factor from an edited
 * amount. Saving parses the three numbers, writes every field back into the same object, hands it
 * to the caller's EventSink, and stores a unit description UnitDao does not know yet. Small
 * listener classes in this package forward Swing events to package-private methods here, and
 * CalculatorCallback writes the tax calculator's result into amountField.
 */
package melsazo.invoice.ui;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui.ComponentBinder;
import melsazo.ui.Money;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.Validator;
import melsazo.dictionary.UnitDao;
import melsazo.dict.DocumentPosition;
import melsazo.dict.InvoicePosition;
import melsazo.dict.RpGruppePos;
import melsazo.dict.Unit;
import melsazo.ui2.AppUtils;

/**
 * Implements Validator through isInitialized and applyValue; the same instance is handed to
 * ComponentBinder together with the recalculation codes.
 */
public class ItemEditDialog extends JDialog implements Validator {
    private melsazo.AppContext appContext;
    /**
     * Edited in place: saveItem writes into this very object, and only InvoicePosition,
     * DocumentPosition and RpGruppePos are accepted, any other type throwing from fillFields.
     */
    private Object item;
    /**
     * Receives the updated item once per successful save, before the unit lookup in saveItem runs.
     */
    private EventSink callback;
    /**
     * False until the constructor has filled every field and registered the bindings, and false
     * again while applyValue writes fields; isInitialized reports it.
     */
    private boolean initialized = false;

    /**
     * Creates new form ItemEditDialog
     */
    public ItemEditDialog(Object item, EventSink callback) {
        // Modal with the main frame as owner, so a caller that shows the dialog with
        // setVisible(true) blocks until the dialog is hidden.
        super(melsazo.AppContext.getInstance().getMainFrame(), true);
        // initComponents must come first: it creates every component and calls pack, and
        // centerAndBindEscape reads the packed width and height to compute the position.
        initComponents();
        centerAndBindEscape();
        // appContext has to be set before initTexts, which reads every label text and the currency
        // from it.
        this.appContext = melsazo.AppContext.getInstance();
        this.item = item;
        this.callback = callback;
        // initTexts rebuilds the unit combo starting with removeAllItems, so it runs before
        // fillFields; the other order would discard the unit that fillFields sets for the item.
        initTexts();
        fillFields();
        // The bindings are registered only after the fields hold the item's values; the codes
        // given to ComponentBinder match the calledBy values applyValue dispatches on.
        registerRecalcListeners();
        factorField.requestFocus();
        // Only from here on does isInitialized return true.
        initialized = true;
    }

    /**
     * Replaces the initial texts with texts from appContext and fills the unit combo with an empty
     * first entry followed by each stored unit description, in the order UnitDao returns them.
     */
    private void initTexts() {
        setTitle(appContext.getText(216));
        positionLabel.setText(appContext.getText(293) + ":");
        codeLabel.setText(appContext.getText(338) + ":");
        factorLabel.setText(appContext.getText(420) + ":");
        oldPriceLabel.setText(appContext.getText(446) + ":");
        newPriceLabel.setText(appContext.getText(445) + ":");
        amountLabel.setText(appContext.getText(53) + ":");
        calculatorButton.setText(appContext.getText(409));
        calculatorButton.setToolTipText(appContext.getText(410));
        saveButton.setText(appContext.getText(4));
        cancelButton.setText(appContext.getText(5));
        // All three currency labels show appContext's currency, replacing the fixed euro sign set
        // in initComponents.
        currencyLabel1.setText(appContext.getCurrency());
        currencyLabel2.setText(appContext.getCurrency());
        currencyLabel3.setText(appContext.getCurrency());
        // The read-only old price field takes the dialog's background so it stands apart from the
        // editable fields.
        oldPriceField.setBackground(this.getBackground());
        TextAreaHelper.addTabNavigation(descriptionArea);
        try {
            nameCombo.removeAllItems();
            // The empty first entry allows the unit to be left blank.
            nameCombo.addItem("");
            List<Unit> units = UnitDao.getAll();
            for(Unit unit : units) {
                nameCombo.addItem(unit.getDescription());
            }
        } catch (AppException ex) {
            // A failure loading units is reported but does not stop construction; the combo then
            // keeps the entries added so far, at least the empty one.
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Copies the item into the fields by its runtime type; all three branches fill the same six
     * controls, RpGruppePos through its own getter names. A null item matches no branch and
     * item.getClass() in the else branch throws NullPointerException.
     */
    private void fillFields() {
        if (this.item instanceof InvoicePosition) {
            InvoicePosition p = (InvoicePosition) this.item;
            descriptionArea.setText(p.getDescription());
            codeField.setText(p.getCode());
            factorField.setText(p.getFactor().toDisplayString());
            AppUtils.selectOrAddItem(p.getUnit(), nameCombo);
            newPriceField.setText(p.getPrice().toDisplayString());
            amountField.setText(p.getTotal().toDisplayString());
        } else if (this.item instanceof DocumentPosition) {
            DocumentPosition p = (DocumentPosition) this.item;
            descriptionArea.setText(p.getDescription());
            codeField.setText(p.getCode());
            factorField.setText(p.getFactor().toDisplayString());
            AppUtils.selectOrAddItem(p.getUnit(), nameCombo);
            newPriceField.setText(p.getPrice().toDisplayString());
            amountField.setText(p.getTotal().toDisplayString());
        } else if (this.item instanceof RpGruppePos) {
            RpGruppePos p = (RpGruppePos) this.item;
            descriptionArea.setText(p.getBez());
            codeField.setText(p.getKennung());
            factorField.setText(p.getFaktor().toDisplayString());
            AppUtils.selectOrAddItem(p.getEinheit(), nameCombo);
            newPriceField.setText(p.getPreis().toDisplayString());
            amountField.setText(p.getSumme().toDisplayString());
        } else {
            // Thrown from the constructor, so no dialog is created for an unsupported item type.
            throw new RuntimeException("Not Implemented, Class=" + item.getClass());
        }
        // Copied from the new price text after the branches, so it shows the price as loaded;
        // saveItem never reads this field, so it is never written back.
        oldPriceField.setText(newPriceField.getText());
    }

    private void registerRecalcListeners() {
        // factorField gets code 1, newPriceField 2 and amountField 3, matching the branches of
        // applyValue; percentField gets 4, for which applyValue has no branch.
        ComponentBinder.bindTextComponent(this, this.factorField, 1);
        ComponentBinder.bindTextComponent(this, this.newPriceField, 2);
        ComponentBinder.bindTextComponent(this, this.amountField, 3);
        ComponentBinder.bindTextComponent(this, this.percentField, 4);
        // Five components, including codeField and nameCombo which have no bindTextComponent
        // entry, are bound with code 10, the value on which applyValue saves.
        ComponentBinder.bindTypingDelay(this, this.factorField, 10);
        ComponentBinder.bindTypingDelay(this, this.newPriceField, 10);
        ComponentBinder.bindTypingDelay(this, this.amountField, 10);
        ComponentBinder.bindTypingDelay(this, this.codeField, 10);
        ComponentBinder.bindTypingDelay(this, this.nameCombo, 10);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates and lays out every control; the texts set here are overwritten by initTexts and
        // fillFields, except percentField's 100,00 and percentLabel's percent sign.
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        formPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        positionLabel = new javax.swing.JLabel();
        codeField = new javax.swing.JTextField();
        factorField = new javax.swing.JTextField();
        nameCombo = new javax.swing.JComboBox<>();
        factorLabel = new javax.swing.JLabel();
        newPriceLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        codeLabel = new javax.swing.JLabel();
        newPriceField = new javax.swing.JTextField();
        currencyLabel1 = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        currencyLabel2 = new javax.swing.JLabel();
        calculatorButton = new javax.swing.JButton();
        oldPriceLabel = new javax.swing.JLabel();
        oldPriceField = new javax.swing.JTextField();
        currencyLabel3 = new javax.swing.JLabel();
        percentField = new javax.swing.JTextField();
        percentLabel = new javax.swing.JLabel();

        // The window's close button disposes the dialog, while Cancel, Escape and a successful
        // save only hide it with setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition ändern");

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // Each control's listener is a small class that holds this dialog and calls one
        // package-private method on it, so the handlers below are reached only through those
        // classes.
        saveButton.addActionListener(new SaveListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        scrollPane.setViewportView(descriptionArea);

        positionLabel.setText("Rechnungsposition:");

        codeField.setText("jTextField1");

        factorField.setText("jTextField2");
        // Selecting all text on focus makes typing replace the factor rather than append to it;
        // the price and amount fields get the same behaviour below.
        factorField.addFocusListener(new FactorFocusListener(this));
        factorField.addKeyListener(new FactorKeyListener(this));

        // Editable so a unit missing from the list can be typed; saveItem inserts such a unit into
        // UnitDao.
        nameCombo.setEditable(true);
        nameCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        factorLabel.setText("Faktor:");

        newPriceLabel.setText("Neuer Preis:");

        amountLabel.setText("Betrag:");

        codeLabel.setText("Kennung:");

        newPriceField.setText("26.566,99");
        newPriceField.addFocusListener(new NewPriceFocusListener(this));
        newPriceField.addKeyListener(new NewPriceKeyListener(this));

        currencyLabel1.setText("€");

        amountField.setText("jTextField4");
        amountField.addFocusListener(new AmountFocusListener(this));
        amountField.addKeyListener(new AmountKeyListener(this));

        currencyLabel2.setText("€");

        calculatorButton.setText("Steuerrechner");
        calculatorButton.setToolTipText("Netto-Brutto Rechner");
        calculatorButton.addActionListener(new CalculatorListener(this));

        oldPriceLabel.setText("Alter Preis:");

        // Never editable: it only shows the price loaded by fillFields.
        oldPriceField.setEditable(false);
        oldPriceField.setText("jTextField5");

        currencyLabel3.setText("€");

        // fillFields does not overwrite this value, so the percent field starts at 100,00 for
        // every item.
        percentField.setText("100,00");

        percentLabel.setText("%");

        // Rows from top to bottom: description, code, factor with unit combo, old price, new price
        // with percent field, and amount with calculator button; the labels form a right-aligned
        // column on the left.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(amountLabel)
                    .addComponent(newPriceLabel)
                    .addComponent(positionLabel)
                    .addComponent(factorLabel)
                    .addComponent(codeLabel)
                    .addComponent(oldPriceLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(factorField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(codeField)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(currencyLabel2)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(calculatorButton))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(oldPriceField, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(newPriceField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(currencyLabel3)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addComponent(currencyLabel1)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(percentField, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(percentLabel)))))
                        .addGap(0, 0, Short.MAX_VALUE)))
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
                    .addComponent(nameCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(factorLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oldPriceLabel)
                    .addComponent(oldPriceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(newPriceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(currencyLabel1)
                        .addComponent(percentField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(percentLabel))
                    .addComponent(newPriceLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(currencyLabel2)
                        .addComponent(calculatorButton))
                    .addComponent(amountLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane stacks formPanel above a row holding Save and Cancel, pushed to the
        // right and both 33 pixels high.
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
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog from the layouts; the centering in centerAndBindEscape depends on
        // this size.
        pack();
    }

    // Variables declaration
    private javax.swing.JLabel amountLabel;
    /**
     * Package-private rather than private because CalculatorCallback writes the calculator's
     * result into it.
     */
    javax.swing.JTextField amountField;
    private javax.swing.JLabel newPriceLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel factorLabel;
    private javax.swing.JTextField newPriceField;
    private javax.swing.JTextField codeField;
    private javax.swing.JLabel positionLabel;
    private javax.swing.JLabel currencyLabel3;
    private javax.swing.JButton saveButton;
    private javax.swing.JComboBox<String> nameCombo;
    private javax.swing.JLabel currencyLabel2;
    private javax.swing.JLabel currencyLabel1;
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JLabel codeLabel;
    private javax.swing.JButton calculatorButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextField oldPriceField;
    private javax.swing.JTextField percentField;
    private javax.swing.JLabel oldPriceLabel;
    private javax.swing.JTextField factorField;
    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel percentLabel;
    // End of variables declaration

    void hideDialog(ActionEvent evt) {
        // Cancel path: hides the dialog without touching the item or calling the callback.
        setVisible(false);
    }

    private void centerAndBindEscape() {
        // Escape anywhere in the focused dialog triggers CloseAction2, which hides it the same way
        // Cancel does.
        ActionListener closeAction2 = new CloseAction2(this);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(closeAction2, key,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Centers on the full screen size with integer division: for a 1920x1080 screen and a
        // 500x300 dialog, x is (1920 - 500) / 2 = 710 and y is (1080 - 300) / 2 = 390.
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int xLoc = (dimScreen.width - this.getWidth()) / 2;
        int yLoc = (dimScreen.height - this.getHeight()) / 2;
        // AppContext here is melsazo.ui.AppContext, not the melsazo.AppContext held in the
        // appContext field. On Unix only x is recomputed from the first screen device while y
        // still comes from the full screen size; with no screen device, setLocation is never
        // called and the dialog keeps its default position.
        if (AppContext.isUnix()) {
            // center horizontally on the first screen only
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] gda = ge.getScreenDevices();
            if (gda.length > 0) {
                Rectangle dm = gda[0].getDefaultConfiguration().getBounds();
                xLoc = (dm.width - this.getWidth()) / 2;
                this.setLocation(xLoc, yLoc);
            }
        } else {
            this.setLocation(xLoc, yLoc);
        }
    }

    void onSaveClicked(ActionEvent evt) {
        // Reached from SaveListener with the button event and from applyValue code 10 with null;
        // the event is never read.
        saveItem();
    }

    void onFactorKeyPressed(KeyEvent evt) {

    }

    void onNewPriceKeyPressed(KeyEvent evt) {

    }

    void onAmountKeyPressed(KeyEvent evt) {

    }

    void openCalculator(ActionEvent evt) {
        // The starting value is a new Money, replaced by the parsed amount text, which may be
        // null; if parsing throws, the new Money is kept.
        Money money = new Money();
        try {
            money = Money.parseOrNull(this.amountField.getText());
        } catch (Exception ex) {
        }
        // The calculator reports back through CalculatorCallback, which puts a returned Money into
        // amountField and moves focus back to it.
        TaxCalculatorDialog dlg = new TaxCalculatorDialog(appContext.getMainFrame(), new CalculatorCallback(this), money, appContext);
        dlg.setVisible(true);
    }

    void selectFactorText(FocusEvent evt) {
        this.factorField.selectAll();
    }


    void selectNewPriceText(FocusEvent evt) {
        this.newPriceField.selectAll();
    }


    void selectAmountText(FocusEvent evt) {
        this.amountField.selectAll();
    }


    @Override
    public boolean isInitialized() {
        // Validator hook: true only after construction has finished and outside applyValue's own
        // field updates.
        return this.initialized;
    }


    // 1, 2: factor or price changed, 3: amount changed, 10: save
    @Override
    public void applyValue(int calledBy) {
        // Lowered while fields are written and raised at the end, so isInitialized reads false
        // during these updates; a code without a branch, such as 4, only toggles the flag.
        this.initialized = false;
        // Factor change: the amount is recomputed as factor times price, for example factor 3 and
        // price 4 give amount 12.
        if (calledBy == 1) {
            try {
                Money factor = Money.parseOrNull(this.factorField.getText());
                Money price = Money.parseOrNull(this.newPriceField.getText());
                // Any exception here is swallowed and amountField keeps its previous text,
                // including calling multiply on a null factor when parseOrNull cannot read the
                // text.
                Money amount = factor.multiply(price);
                this.amountField.setText(amount.toDisplayString());
            } catch (Exception ex) {
            }
        } else if (calledBy == 2) {
            // Price change does the same multiplication as code 1.
            try {
                Money factor = Money.parseOrNull(this.factorField.getText());
                Money price = Money.parseOrNull(this.newPriceField.getText());
                Money amount = factor.multiply(price);
                this.amountField.setText(amount.toDisplayString());
            } catch (Exception ex) {
            }
        } else if (calledBy == 3) {
            // Amount change: the price stays fixed and the factor is derived as amount divided by
            // price, for example amount 12 and price 4 give factor 3; if parsing or the division
            // throws, factorField keeps its text.
            try {
                Money price = Money.parseOrNull(this.newPriceField.getText());
                Money amount = Money.parseOrNull(this.amountField.getText());
                Money factor = amount.divide(price);
                this.factorField.setText(factor.toDisplayString());
            } catch (Exception ex) {
            }
        } else if (calledBy == 10) {
            // Save code: runs the full save, which hides the dialog when it succeeds.
            onSaveClicked(null);
        }
        this.initialized = true;
    }

    private void saveItem() {
        // Validates all three numbers before touching the item, so a bad entry leaves the item
        // unchanged and the dialog open; on success it writes back, notifies the callback, makes
        // sure the unit exists and hides the dialog.
        try {
            Money factor, price, amount;
            try {
                // parseOrNull may return null without throwing; a null value is rejected below.
                factor = Money.parseOrNull(this.factorField.getText());
                price = Money.parseOrNull(this.newPriceField.getText());
                amount = Money.parseOrNull(this.amountField.getText());
                if (factor == null || price == null || amount == null) {
                    // Returning here keeps the dialog open so the entry can be corrected.
                    this.appContext.showErrorMessage(appContext.getText(444));
                    return;
                }
            } catch (Exception ex) {
                this.appContext.showErrorMessage(appContext.getText(444));
                return;
            }
            // Same three types as in fillFields; each branch writes description, code, factor,
            // unit text, price and total, then passes the object to the callback.
            if (this.item instanceof InvoicePosition) {
                InvoicePosition pos = (InvoicePosition) this.item;
                pos.setDescription(this.descriptionArea.getText());
                pos.setCode(this.codeField.getText());
                pos.setFactor(factor);
                pos.setUnit(AppUtils.getComboText(this.nameCombo));
                pos.setPrice(price);
                pos.setTotal(amount);
                // The callback runs before the unit check, so it has already received the item
                // even if storing the unit fails below and the dialog stays open.
                callback.accept(pos);
            } else if (this.item instanceof DocumentPosition) {
                DocumentPosition pos = (DocumentPosition) this.item;
                pos.setDescription(this.descriptionArea.getText());
                pos.setCode(this.codeField.getText());
                pos.setFactor(factor);
                pos.setUnit(AppUtils.getComboText(this.nameCombo));
                pos.setPrice(price);
                pos.setTotal(amount);
                callback.accept(pos);
            } else if (this.item instanceof RpGruppePos) {
                RpGruppePos pos = (RpGruppePos) this.item;
                pos.setBez(this.descriptionArea.getText());
                pos.setKennung(this.codeField.getText());
                pos.setFaktor(factor);
                pos.setEinheit(AppUtils.getComboText(this.nameCombo));
                pos.setPreis(price);
                pos.setSumme(amount);
                callback.accept(pos);
            } else {
                // Not reached for an item that got through fillFields in the constructor, since
                // item is assigned only there.
                throw new RuntimeException("Not Implemented, Class=" + item.getClass());
            }

            // store a unit typed into the combo box that is not known yet
            String unitDesc = AppUtils.getComboText(this.nameCombo);
            Unit foundUnit = null;
            List<Unit> units = UnitDao.getAll();
            for (Unit unit : units) {
                // String.equals makes the match exact: a typed unit that differs from a stored one
                // only in case or spacing is inserted as a new unit.
                if (unit.getDescription().equals(unitDesc)) {
                    foundUnit = unit;
                    break;
                }
            }
            if (foundUnit == null) {
                foundUnit = new Unit();
                foundUnit.setDescription(unitDesc);
                UnitDao.insert(foundUnit);
                UnitDao.clearCache();
            }
        } catch (AppException ex) {
            // A UnitDao failure is shown and the dialog stays open, although the item has already
            // been updated and passed to the callback.
            AppContext.getInstance().showError(ex);
            return;
        }
        // Hidden, not disposed, after a successful save.
        this.setVisible(false);
    }
}
