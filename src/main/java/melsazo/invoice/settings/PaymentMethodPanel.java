/*
 * Shows two read-only payment method examples next to an input for the user's own default payment
 * method, then saves that input as a new payment method that becomes the sole default. The
 * constructor builds nested Swing panels and then replaces the built-in German captions and field
 * texts with messages looked up by number; refresh repeats that replacement. finish reads back
 * only defaultField and defaultCheckBox. It derives a unique description from the field, clears
 * the default flag on every stored payment method that has it, and inserts the new one through
 * PaymentMethodDao. An AppException from the data layer is passed to the application's error
 * display.
 */
package melsazo.invoice.settings;

import java.awt.GridLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.border.TitledBorder;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.PaymentMethodDao;
import melsazo.dict.PaymentMethod;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;

/**
 * Serves as both a wizard step and a Confirmable; isConfirmed reports whether construction has
 * completed.
 */
public class PaymentMethodPanel extends javax.swing.JPanel implements Confirmable, WizardStep {

    /**
     * Source of all captions and example texts, looked up by number; its type is
     * melsazo.AppContext, which is distinct from the imported melsazo.ui.AppContext used to show
     * errors.
     */
    private melsazo.AppContext messages;
    /**
     * Becomes true only once the constructor finishes, and isConfirmed returns it.
     */
    private boolean initialized = false;

    public PaymentMethodPanel(melsazo.AppContext messages) {
        // initComponents must run first because loadTexts dereferences the components and casts
        // their borders; messages must also be assigned before loadTexts reads it.
        initComponents();
        this.messages = messages;
        loadTexts();
        postInit();
        initialized = true;
    }

    /**
     * Sets defaultField along with the captions, so a refresh replaces whatever the user typed
     * there. No checkbox selection is touched, so the user's choice in defaultCheckBox survives a
     * refresh.
     */
    private void loadTexts() {
        // These casts hold only because initComponents gives all three panels a titled border; any
        // other border type would throw ClassCastException here.
        TitledBorder tb1 = (TitledBorder) accountPanel.getBorder();
        tb1.setTitle(this.messages.getText(125));
        TitledBorder tb2 = (TitledBorder) directDebitPanel.getBorder();
        tb2.setTitle(this.messages.getText(126));
        TitledBorder tb3 = (TitledBorder) defaultPanel.getBorder();
        tb3.setTitle(this.messages.getText(127) + ":");
        // All three labels use the same message, and all three checkboxes below share another.
        accountLabel.setText(this.messages.getText(128) + ":");
        directDebitLabel.setText(this.messages.getText(128) + ":");
        defaultLabel.setText(this.messages.getText(128) + ":");
        accountCheckBox.setText(this.messages.getText(130));
        defaultCheckBox.setText(this.messages.getText(130));
        directDebitCheckBox.setText(this.messages.getText(130));
        // Each field gets its own message, so the two examples and the suggested default show
        // different method names.
        accountField.setText(this.messages.getText(129));
        directDebitField.setText(this.messages.getText(131));
        defaultField.setText(this.messages.getText(132));
    }

    private void postInit() {
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Nesting: gridPanel holds examplesPanel, which holds accountPanel and directDebitPanel,
        // and defaultPanelWrapper, which holds defaultPanel and, inside it, defaultInnerPanel.
        gridPanel = new javax.swing.JPanel();
        examplesPanel = new javax.swing.JPanel();
        accountPanel = new javax.swing.JPanel();
        accountLabel = new javax.swing.JLabel();
        accountField = new javax.swing.JTextField();
        accountCheckBox = new javax.swing.JCheckBox();
        directDebitPanel = new javax.swing.JPanel();
        directDebitLabel = new javax.swing.JLabel();
        directDebitField = new javax.swing.JTextField();
        directDebitCheckBox = new javax.swing.JCheckBox();
        defaultPanelWrapper = new javax.swing.JPanel();
        defaultPanel = new javax.swing.JPanel();
        defaultInnerPanel = new javax.swing.JPanel();
        defaultLabel = new javax.swing.JLabel();
        defaultField = new javax.swing.JTextField();
        defaultCheckBox = new javax.swing.JCheckBox();

        setPreferredSize(new java.awt.Dimension(710, 400));

        // ======== gridPanel ========
        {
            // One row of two equal-width cells that fill in add order: examplesPanel on the left,
            // then defaultPanelWrapper on the right.
            gridPanel.setLayout(new GridLayout(1, 2));

            // ======== accountPanel ========
            {
                // This titled border is what loadTexts later casts and retitles.
                accountPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beispiel 1"));

                // ---- accountLabel ----
                accountLabel.setText("Zahlungsmethode:");

                // ---- accountField ----
                accountField.setEditable(false);
                // The first example field is read-only and its checkbox is selected but disabled,
                // so it shows a method that needs bank data and cannot be changed.
                accountField.setText("\u00dcberweisung auf Konto1");

                // ---- accountCheckBox ----
                accountCheckBox.setSelected(true);
                accountCheckBox.setText("Bankdaten notwendig");
                accountCheckBox.setEnabled(false);

                // accountField prefers a width of 276 and stretches with the panel; a fixed
                // 31-pixel gap stays on the right.
                GroupLayout accountPanelLayout = new GroupLayout(accountPanel);
                accountPanel.setLayout(accountPanelLayout);
                accountPanelLayout.setHorizontalGroup(
                    accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(accountPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(accountField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                                .addComponent(accountLabel)
                                .addComponent(accountCheckBox))
                            .addGap(31, 31, 31))
                );
                // Label, field and checkbox stack from top to bottom; the trailing container gap
                // takes up any extra height.
                accountPanelLayout.setVerticalGroup(
                    accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(accountPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(accountLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(accountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(accountCheckBox)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
            }

            // ======== directDebitPanel ========
            {
                // The second example mirrors the first, but its checkbox stays unselected to show
                // a method that needs no bank data.
                directDebitPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beispiel 2"));

                // ---- directDebitLabel ----
                directDebitLabel.setText("Zahlungsmethode:");

                // ---- directDebitField ----
                directDebitField.setEditable(false);
                directDebitField.setText("Lastschriftverfahren");

                // ---- directDebitCheckBox ----
                directDebitCheckBox.setText("Bankdaten notwendig");
                directDebitCheckBox.setEnabled(false);

                GroupLayout directDebitPanelLayout = new GroupLayout(directDebitPanel);
                directDebitPanel.setLayout(directDebitPanelLayout);
                // Unlike accountField, directDebitField has a fixed width of 276 because its
                // minimum, preferred and maximum are equal, and the trailing gap takes up the
                // remaining width.
                directDebitPanelLayout.setHorizontalGroup(
                    directDebitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(directDebitPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(directDebitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(directDebitCheckBox)
                                .addComponent(directDebitLabel)
                                .addComponent(directDebitField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
                directDebitPanelLayout.setVerticalGroup(
                    directDebitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(directDebitPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(directDebitLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(directDebitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(directDebitCheckBox)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
            }

            // Both example panels stretch to the full width of examplesPanel between its container
            // gaps.
            GroupLayout examplesPanelLayout = new GroupLayout(examplesPanel);
            examplesPanel.setLayout(examplesPanelLayout);
            examplesPanelLayout.setHorizontalGroup(
                examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(examplesPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(accountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(directDebitPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
            );
            // The examples sit at their preferred heights, with at least 128 pixels of growing
            // space below them.
            examplesPanelLayout.setVerticalGroup(
                examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(examplesPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(accountPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(directDebitPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(128, Short.MAX_VALUE))
            );
            gridPanel.add(examplesPanel);

            // ======== defaultPanel ========
            {
                // Unlike the examples, the field and checkbox in this panel are editable, and
                // finish reads them.
                defaultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Bitte geben Sie Ihre Standard-Zahlungsmethode:"));

                // ---- defaultLabel ----
                defaultLabel.setText("Zahlungsmethode:");

                // ---- defaultField ----
                defaultField.setText("\u00dcberweisung");

                // ---- defaultCheckBox ----
                defaultCheckBox.setSelected(true);
                defaultCheckBox.setText("Bankdaten notwendig");

                // defaultField prefers a width of 307 and stretches; the checkbox and label keep
                // their natural widths.
                GroupLayout defaultInnerPanelLayout = new GroupLayout(defaultInnerPanel);
                defaultInnerPanel.setLayout(defaultInnerPanelLayout);
                defaultInnerPanelLayout.setHorizontalGroup(
                    defaultInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(defaultInnerPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(defaultInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(defaultCheckBox)
                                .addComponent(defaultField, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                                .addComponent(defaultLabel))
                            .addContainerGap())
                );
                defaultInnerPanelLayout.setVerticalGroup(
                    defaultInnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(defaultInnerPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(defaultLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(defaultField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(defaultCheckBox)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

                // defaultInnerPanel fills the width of the titled panel. It sits below a fixed
                // 62-pixel gap, with at least 67 pixels of growing space beneath it.
                GroupLayout defaultPanelLayout = new GroupLayout(defaultPanel);
                defaultPanel.setLayout(defaultPanelLayout);
                defaultPanelLayout.setHorizontalGroup(
                    defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(defaultInnerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
                defaultPanelLayout.setVerticalGroup(
                    defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(defaultPanelLayout.createSequentialGroup()
                            .addGap(62, 62, 62)
                            .addComponent(defaultInnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(67, Short.MAX_VALUE))
                );
            }

            // The titled panel fills the wrapper's width except for a right container gap, with at
            // least 132 pixels of growing space below it.
            GroupLayout defaultPanelWrapperLayout = new GroupLayout(defaultPanelWrapper);
            defaultPanelWrapper.setLayout(defaultPanelWrapperLayout);
            defaultPanelWrapperLayout.setHorizontalGroup(
                defaultPanelWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, defaultPanelWrapperLayout.createSequentialGroup()
                        .addComponent(defaultPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
            );
            defaultPanelWrapperLayout.setVerticalGroup(
                defaultPanelWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(defaultPanelWrapperLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(defaultPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(132, Short.MAX_VALUE))
            );
            gridPanel.add(defaultPanelWrapper);
        }

        // gridPanel fills this panel in both directions, so the two grid cells share its whole
        // area.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    @Override
    public String getLabelText() {
        // Label for this step, looked up from messages.
        return this.messages.getText(87);
    }

    @Override
    public void refresh() {
        // Reloads captions and field texts, resetting defaultField to its message default.
        loadTexts();
    }

    @Override
    public javax.swing.JPanel getPanel() {
        return this;
    }

    @Override
    public void attachTo(WizardFrame wizardPanel) {
    }

    @Override
    public void finish() {
        // An AppException stops the remaining steps, but writes already made are kept; if insert
        // fails after the old defaults were cleared, no payment method is marked as default.
        try {
            // The description is the field text exactly as typed; this code neither trims it nor
            // rejects an empty value.
            String paymentMethodName = this.defaultField.getText();
            String name = paymentMethodName;
            // count is incremented before its first use, so the suffixes run " (2)", " (3)", and
            // so on. If "Cash" and "Cash (2)" are both stored, the new entry is named "Cash (3)".
            int count = 1;
            // append a counter until the name is unique
            while (this.nameExists(name)) {
                count++;
                name = paymentMethodName + " (" + count + ")";
            }
            // the new entry becomes the only default
            List allPaymentMethods = PaymentMethodDao.getAll();
            Iterator it = allPaymentMethods.iterator();
            PaymentMethod pm;
            while (it.hasNext()) {
                pm = (PaymentMethod) it.next();
                if (pm.getDefaultFlag()) {
                    pm.setDefaultFlag(false);
                    PaymentMethodDao.update(pm);
                    PaymentMethodDao.clearCache();
                }
            }
            pm = new PaymentMethod();
            pm.setDescription(name);
            pm.setDefaultFlag(true);
            // Copies the checkbox state straight into withBankData.
            if (this.defaultCheckBox.isSelected()) {
                pm.setWithBankData(true);
            } else {
                pm.setWithBankData(false);
            }
            // The cache is cleared once more after the insert, as it was after each update above.
            PaymentMethodDao.insert(pm);
            PaymentMethodDao.clearCache();
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Reloads the full list on each call and matches descriptions with exact, case-sensitive
     * equals, so "cash" and "Cash" count as different names.
     */
    private boolean nameExists(String name) throws AppException {
        List allPaymentMethods = PaymentMethodDao.getAll();
        Iterator it = allPaymentMethods.iterator();
        while (it.hasNext()) {
            PaymentMethod pm= (PaymentMethod) it.next();
            if (pm.getDescription().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isConfirmed() {
        // True once the constructor has finished.
        return this.initialized;
    }

    @Override
    public void onResult(int bntId) {
    }

    /**
     * Of these components, finish reads only defaultField and defaultCheckBox; the others exist
     * for layout, captions and the fixed examples.
     */
    private javax.swing.JCheckBox accountCheckBox;
    private javax.swing.JLabel accountLabel;
    private javax.swing.JPanel accountPanel;
    private javax.swing.JTextField accountField;
    private javax.swing.JPanel gridPanel;
    private javax.swing.JCheckBox defaultCheckBox;
    private javax.swing.JLabel defaultLabel;
    private javax.swing.JPanel defaultInnerPanel;
    private javax.swing.JPanel examplesPanel;
    private javax.swing.JTextField defaultField;
    private javax.swing.JPanel defaultPanel;
    private javax.swing.JPanel defaultPanelWrapper;
    private javax.swing.JCheckBox directDebitCheckBox;
    private javax.swing.JLabel directDebitLabel;
    private javax.swing.JPanel directDebitPanel;
    private javax.swing.JTextField directDebitField;

}
