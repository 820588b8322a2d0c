/*
 * Converts between net amount, tax rate, tax amount and gross amount in a modal dialog, filling in
 * the other fields when one changes and handing one Money result back to a caller's EventSink.
 * Field listeners bound through ListenerBinder call onResult with an id: 0 net, 1 rate, 2 tax, 3
 * gross, and 10 from the timed-key bindings, which confirms. The setting "preisenart" decides
 * whether the dialog is seeded with, and returns, the gross or the net value. The initialized
 * flag, reported through isConfirmed, is false while onResult is rewriting fields and during
 * construction.
 */
package melsazo.invoice.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;
import melsazo.ui2.Logger2;

/**
 * Tax calculator to convert net/gross/tax
 **/
public class TaxCalculatorDialog extends JDialog implements Confirmable {
    /**
     * The order matters: components exist before initWindow reads the packed size, and session is
     * set before addTexts reads from it. fillAmount runs before the field handlers are bound, so
     * its own setText calls trigger no listeners.
     */
    public TaxCalculatorDialog(Frame parent, EventSink resultListener, Money amount, final melsazo.AppContext session) {
        super(parent, true);
        initComponents();
        initWindow();
        this.resultListener = resultListener;
        this.session = session;
        addTexts();
        try {
            fillAmount(amount);
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
        installFieldHandlers();
        // Set last because fillAmount leaves initialized false; from here on isConfirmed returns
        // true between updates.
        initialized = true;
    }

    /**
     * Replaces the design-time labels with texts looked up by numeric id from the session, and the
     * button captions too.
     */
    private void addTexts() {
        setTitle(session.getText(409));
        netLabel.setText(session.getText(220) + ":");
        taxRateLabel.setText(session.getText(184) + ":");
        taxAmountLabel.setText(session.getText(185) + ":");
        grossLabel.setText(session.getText(172) + ":");

        netUnitLabel.setText(session.getCurrencyAlias());
        taxUnitLabel.setText(session.getCurrencyAlias());
        grossUnitLabel.setText(session.getCurrencyAlias());

        /* Buttons */
        saveButton.setText(session.getText(4));
        cancelButton.setText(session.getText(5));

        // These calls run after the alias calls above, so the unit labels finally show
        // getCurrency's text.
        netUnitLabel.setText(session.getCurrency());
        taxUnitLabel.setText(session.getCurrency());
        grossUnitLabel.setText(session.getCurrency());

        // The session's extra value is parsed with parseOrZero, formatted as Money, and passed to
        // selectOrAddItem with the rate combo box.
        AppUtils.selectOrAddItem(Money.format(Money.parseOrZero(session.getExtra())), taxRateBox);
    }

    /**
     * Fill a monetary amount into relevant value fields
     * @param amount Amount to insert
     */
    private void fillAmount(Money amount) throws AppException {
        // In BRUTTO mode the amount seeds the gross field and net and tax are derived from it
        // through id 3; for any other setting value it seeds the net field, and id 0 derives tax
        // and gross.
        if(SettingsStore.getSetting("preisenart", "NETTO").equals("BRUTTO")) {
            grossField.setText(Money.format(amount));
            onResult(3);
            grossField.requestFocus();
        } else {
            netField.setText(Money.format(amount));
            onResult(0);
            netField.requestFocus();
        }
        // onResult sets initialized back to true, so it is cleared again here; the constructor
        // raises it after the handlers are installed.
        initialized = false;
    }

    /**
     * Setup field event handlers
     */
    private void installFieldHandlers() {
        // The ids given here are the eventId values that onResult switches on.
        ListenerBinder.bindTextComponent(this, netField, 0);
        ListenerBinder.bindComboBox(this, taxRateBox, 1);
        ListenerBinder.bindTextComponent(this, taxField, 2);
        ListenerBinder.bindTextComponent(this, grossField, 3);

        // All four inputs share id 10, which onResult answers by calling confirm.
        ListenerBinder.bindTimedKey(this, netField, 10);
        ListenerBinder.bindComboBoxTimedKey(this, taxRateBox, 10);
        ListenerBinder.bindTimedKey(this, taxField, 10);
        ListenerBinder.bindTimedKey(this, grossField, 10);

        ListenerBinder.bindFocusSelect(netField);
        ListenerBinder.bindFocusSelect(taxField);
        ListenerBinder.bindFocusSelect(grossField);
    }


   /**
    * The texts and the net value set here only serve as design-time defaults; addTexts and
    * fillAmount overwrite them during construction.
    */
   private void initComponents() {
      cancelButton = new JButton();
      saveButton = new JButton();
      formPanel = new JPanel();
      netLabel = new JLabel();
      netField = new JTextField();
      netUnitLabel = new JLabel();
      taxRateBox = new JComboBox<>();
      taxField = new JTextField();
      grossField = new JTextField();
      percentLabel = new JLabel();
      taxUnitLabel = new JLabel();
      grossUnitLabel = new JLabel();
      taxRateLabel = new JLabel();
      taxAmountLabel = new JLabel();
      grossLabel = new JLabel();

      //======== this ========
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("Steuerrechner");

      //---- cancelButton ----
      cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
      cancelButton.setText("Abbrechen");
      cancelButton.addActionListener(new CancelActionListener2(this));

      //---- saveButton ----
      saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
      saveButton.setText("Speichern");
      saveButton.addActionListener(new SaveActionListener2(this));

      //======== formPanel ========
      {
         //---- netLabel ----
         netLabel.setText("Netto-Betrag:");

         //---- netField ----
         netField.setText("5.565,45");

         //---- netUnitLabel ----
         netUnitLabel.setText("\u20ac");

         //---- taxRateBox ----
         taxRateBox.setEditable(true);
         // The rate box is editable, so rates outside these three can be typed; onResult reads its
         // current text through AppUtils.getComboText.
         taxRateBox.setModel(new DefaultComboBoxModel<>(new String[] {
               "19,00",
               "7,00",
               "0"
            }));

         //---- percentLabel ----
         percentLabel.setText("%");

         //---- taxUnitLabel ----
         taxUnitLabel.setText("\u20ac");

         //---- grossUnitLabel ----
         grossUnitLabel.setText("\u20ac");

         //---- taxRateLabel ----
         taxRateLabel.setText("Umsatzsteuersatz:");

         //---- taxAmountLabel ----
         taxAmountLabel.setText("Umsatzsteuer:");

         //---- grossLabel ----
         grossLabel.setText("Brutto-Betrag:");

         GroupLayout formPanelLayout = new GroupLayout(formPanel);
         formPanel.setLayout(formPanelLayout);
         formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup()
               .addGroup(formPanelLayout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                     .addComponent(netLabel)
                     .addComponent(taxRateLabel)
                     .addComponent(taxAmountLabel)
                     .addComponent(grossLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                     .addComponent(grossField)
                     .addComponent(taxField)
                     .addComponent(taxRateBox, 0, 1, Short.MAX_VALUE)
                     .addComponent(netField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(formPanelLayout.createParallelGroup()
                     .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(netUnitLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(41, 41, 41))
                     .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(percentLabel)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                     .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(taxUnitLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                     .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(grossUnitLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
         );
         formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup()
               .addGroup(formPanelLayout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(netLabel)
                     .addComponent(netField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(netUnitLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(taxRateBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(percentLabel)
                     .addComponent(taxRateLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(taxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(taxUnitLabel)
                     .addComponent(taxAmountLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(grossField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(grossUnitLabel)
                     .addComponent(grossLabel))
                  .addContainerGap())
         );
      }

      GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
      getContentPane().setLayout(contentPaneLayout);
      contentPaneLayout.setHorizontalGroup(
         contentPaneLayout.createParallelGroup()
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPaneLayout.createSequentialGroup()
               .addContainerGap(61, Short.MAX_VALUE)
               .addComponent(saveButton)
               .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
               .addComponent(cancelButton)
               .addContainerGap())
      );
      contentPaneLayout.setVerticalGroup(
         contentPaneLayout.createParallelGroup()
            .addGroup(contentPaneLayout.createSequentialGroup()
               .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
               .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(cancelButton)
                  .addComponent(saveButton))
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      // pack fixes the dialog size, which initWindow then uses to center the window.
      pack();
   }

    /**
     * Disposes the dialog without calling resultListener, so the caller gets no value.
     */
    void closeDialog(ActionEvent evt) {
        dispose();
    }

    /**
     * Reads the field that matches the "preisenart" setting, gross for BRUTTO and net otherwise,
     * and hands it to resultListener.
     */
    private void confirm() {
        try {
            Money money = new Money(); if(SettingsStore.getSetting("preisenart", "NETTO").equals("BRUTTO")) {
                money = Money.parseOrNull(grossField.getText());
            } else {
                money = Money.parseOrNull(netField.getText());
            }

            // The dialog is disposed only after the listener returns; if an AppException is
            // thrown, it is shown and the dialog stays open.
            resultListener.accept(money);
            dispose();
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

   private JButton cancelButton;
   private JButton saveButton;
   private JPanel formPanel;
   private JLabel netLabel;
   private JTextField netField;
   private JLabel netUnitLabel;
   private JComboBox<String> taxRateBox;
   private JTextField taxField;
   private JTextField grossField;
   private JLabel percentLabel;
   private JLabel taxUnitLabel;
   private JLabel grossUnitLabel;
   private JLabel taxRateLabel;
   private JLabel taxAmountLabel;
   private JLabel grossLabel;

    final void handleSave(ActionEvent e) {
        confirm();
    }

    /**
     * Adjust dialog position and setup close event handler
     */
    private void initWindow() {
        // Escape hides the window through CloseActionListener while the dialog has focus, and no
        // result is returned.
        ActionListener al = new CloseActionListener(this);
        KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(al, k, JComponent.WHEN_IN_FOCUSED_WINDOW);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the window on screen: for example, a 1920-wide screen and a 400-wide dialog give
        // x = (1920 − 400) / 2 = 760.
        setLocation((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2);
    }

    /**
     * Set once in the constructor; receives the Money chosen by confirm.
     */
    private EventSink resultListener;
    private melsazo.AppContext session;
    /**
     * Stays false during construction and while onResult writes fields; isConfirmed returns it.
     */
    private boolean initialized = false;

    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    @Override
    public void onResult(int eventId) {
        // Cleared first, so isConfirmed reads false while fields are being rewritten, and set true
        // again at the end even if the calculation fails.
        initialized = false;
        try {
            Money sb;
            Money nb;
            Money mwst;
            Money bb;
            Money mwstsatz;
            // Net changed: tax = net × rate / 100 and gross = net + tax; for instance net 100 at
            // rate 19 gives tax 19 and gross 119.
            if (eventId == 0) {
                nb = Money.parseOrNull(netField.getText());
                mwstsatz = Money.parseOrNull(AppUtils.getComboText(taxRateBox));
                mwst = nb.multiply(mwstsatz).divide(100L);
                bb = nb.add(mwst);
                taxField.setText(mwst.toDisplayString());
                grossField.setText(bb.toDisplayString());
            } else if (eventId == 1) {
                // A rate change recomputes from the net amount exactly as id 0 does, leaving the
                // net field as it is.
                nb = Money.parseOrNull(netField.getText());
                mwstsatz = Money.parseOrNull(AppUtils.getComboText(taxRateBox));
                mwst = nb.multiply(mwstsatz).divide(100L);
                bb = nb.add(mwst);
                taxField.setText(mwst.toDisplayString());
                grossField.setText(bb.toDisplayString());
            } else if (eventId == 2) {
                // Tax changed: net = tax / rate × 100 and gross = net + tax; for instance tax 19
                // at rate 19 gives net 100 and gross 119.
                mwstsatz = Money.parseOrNull(AppUtils.getComboText(taxRateBox));
                mwst = Money.parseOrNull(taxField.getText());
                // With a rate of zero or less, nothing is recalculated, which avoids dividing by
                // zero.
                if (mwstsatz.isGreaterThan(new Money())) {
                    nb = mwst.divide(mwstsatz).multiply(100L);
                    bb = nb.add(mwst);
                    netField.setText(nb.toDisplayString());
                    grossField.setText(bb.toDisplayString());
                }
            } else if (eventId == 3) {
                // Gross changed: calcTax gives net = gross × 100 / (rate + 100) and the tax is the
                // difference; for instance gross 119 at rate 19 gives net 100 and tax 19.
                mwstsatz = Money.parseOrNull(AppUtils.getComboText(taxRateBox));
                bb = Money.parseOrNull(grossField.getText());
                sb = calcTax(mwstsatz, bb);
                mwst = calcTaxRemainder(mwstsatz, bb);
                netField.setText(sb.toDisplayString());
                taxField.setText(mwst.toDisplayString());
            } else if (eventId == 10) {
                // Fired by the timed-key bindings; confirm may dispose the dialog.
                confirm();
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed, so fields not yet written keep their old values and
        // the dialog stays usable.
        initialized = true;
    }

    /**
     * This function calculates <br>
     * the net amount contained in a gross price <br>
     * with a given Money tax rate and brutto price <br>
     * @param taxRate Money
     * @param bruttoPrice Money
     * @return Money
     */
    public static Money calcTax(Money taxRate, Money bruttoPrice) {
        // Despite its name, this returns the net part contained in the gross price, not the tax.
        Money vat;
        try {
            // The divisor is rate + 100, so a 7 percent rate with gross 107 gives 107 × 100 / 107
            // = 100.
            Money teiler = taxRate.add(new Money(100L));
            vat = (bruttoPrice.multiply(100L)).divide(teiler);
        } catch (Exception e) {
            // On any failure the error is logged and a default new Money() is returned instead of
            // propagating.
            Logger2.log("Error: berechneSB2N"); vat = new Money(); }
        return vat;
    }

    /**
     * This function caclulates <br>
     * the tax remainder for a given tax rate and a brutto price <br>
     */
    public static Money calcTaxRemainder(Money taxRate, Money bruttoPrice) {
        Money vat;
        try {
            // The tax portion is gross minus the net from calcTax, so gross 107 at 7 percent
            // leaves 7.
            vat = bruttoPrice.subtract(calcTax(taxRate, bruttoPrice));
        } catch (Exception e) {
            Logger2.log("Error: berechneSB2U");
            vat = new Money();
        }
        return vat;
    }

    /**
     * This function calculates the brutto price <br>
     * for a given tax rate and a net price <br>
     */
    public static Money calcGrossFromNet(Money netto, Money taxRate) {
        Money bruttoPrice;
        try {
            // gross = net + net × rate / 100, so net 100 at 7 percent gives 107; on failure it
            // logs and returns a default new Money().
            bruttoPrice = netto.add(netto.multiply(taxRate).divide(100L));
        } catch (Exception e) {
            Logger2.log("Error: berechneNS2B");
            bruttoPrice = new Money();
        }

        return bruttoPrice;
    }
}
