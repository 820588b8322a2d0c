/*
 * Lets the user edit two invoice text blocks, one printed at the start of each invoice and one at
 * the end, then saves them as a new invoice text entry that becomes the sole default. The
 * constructor builds the Swing components and then fills the labels and text areas from the
 * messages lookup, replacing the built-in German texts. refresh repeats that fill. finish picks a
 * name that no stored entry uses, clears the default flag on every stored entry that has it, and
 * inserts the new entry through InvoiceTextDao. An AppException from the data layer is passed to
 * the application's error display instead of being thrown.
 */
package melsazo.invoice.settings;

import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.UIManager;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dict.InvoiceTextBlock;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;

/**
 * Serves as both a wizard step and a Confirmable; isConfirmed reports whether construction has
 * completed.
 */
public class InvoiceTextPanel extends javax.swing.JPanel implements Confirmable, WizardStep {

    /**
     * Source of every displayed and stored text, looked up by number; its type is
     * melsazo.AppContext, not the imported melsazo.ui.AppContext that finish uses to show errors.
     */
    private melsazo.AppContext messages;
    /**
     * Becomes true only as the constructor's last step, and isConfirmed returns it.
     */
    private boolean initialized = false;

    public InvoiceTextPanel(melsazo.AppContext messages) {
        // The order is required: loadTexts writes into components that initComponents creates, and
        // it reads messages, so both must be set before loadTexts runs.
        initComponents();
        this.messages = messages;
        loadTexts();
        postInit();
        initialized = true;
    }

    /**
     * Overwrites every text that initComponents set, including the contents of startArea and
     * endArea, so calling it again through refresh discards anything the user typed there.
     */
    private void loadTexts() {
        introArea.setText(this.messages.getText(117));
        startLabel.setText(this.messages.getText(118) + ":");
        // The start text is two messages separated by a blank line; the end text is three
        // messages, with a blank line after the first and a single line break after the second.
        String startTexts = this.messages.getText(119) + "\n\n" + this.messages.getText(120);
        this.startArea.setText(startTexts);
        endLabel.setText(this.messages.getText(121) + ":");
        String endTexts = this.messages.getText(122) + "\n\n" + this.messages.getText(123) + "\n" + this.messages.getText(124);
        this.endArea.setText(endTexts);
    }

    private void postInit() {
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        introScroll = new javax.swing.JScrollPane();
        introArea = new javax.swing.JTextArea();
        startLabel = new javax.swing.JLabel();
        startScroll = new javax.swing.JScrollPane();
        startArea = new javax.swing.JTextArea();
        endLabel = new javax.swing.JLabel();
        endScroll = new javax.swing.JScrollPane();
        endArea = new javax.swing.JTextArea();

        setPreferredSize(new java.awt.Dimension(710, 400));

        // ======== introScroll ========
        {
            introScroll.setBorder(null);

            // ---- introArea ----
            introArea.setEditable(false);
            // Read-only, panel-coloured and borderless, so the intro area reads as a wrapped label
            // rather than an input field.
            introArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
            introArea.setColumns(20);
            introArea.setFont(UIManager.getFont("TextField.font"));
            introArea.setLineWrap(true);
            introArea.setRows(1);
            introArea.setText("Bitte geben Sie zwei Texte ein, die jeder Rechnung hinzugef\u00fcgt werden. ");
            introArea.setWrapStyleWord(true);
            introArea.setBorder(null);
            introScroll.setViewportView(introArea);
        }

        // ---- startLabel ----
        startLabel.setText("Der erste Text wird am Anfang der Rechnung gedruckt:");

        // ======== startScroll ========
        {

            // ---- startArea ----
            startArea.setColumns(20);
            // The editable areas use the text-field font so they match the intro; five rows set
            // the starting height.
            startArea.setFont(UIManager.getFont("TextField.font"));
            startArea.setRows(5);
            startArea.setText("Sehr geehrte Damen und Herren,\n\nanbei erhalten Sie eine Rechnung f\u00fcr unsere Dienstleistungen.");
            startScroll.setViewportView(startArea);
        }

        // ---- endLabel ----
        endLabel.setText("Der zweite Text wird am Ende der Rechnung gedruckt:");

        // ======== endScroll ========
        {

            // ---- endArea ----
            endArea.setColumns(20);
            endArea.setFont(UIManager.getFont("TextField.font"));
            endArea.setRows(5);
            endArea.setText("Bitte \u00fcberweisen Sie den Betrag innerhalb von 14 Tagen auf unser Konto.\n\nMit freundlichen Gr\u00fc\u00dfen,\nAlexander Mustermann");
            endScroll.setViewportView(endArea);
        }

        // All components share one left-aligned column. The three scroll panes prefer a width of
        // 688 and can grow without limit, and a fixed 10-pixel gap stays on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(endScroll, javax.swing.GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(startScroll, javax.swing.GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(introScroll, javax.swing.GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(startLabel, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(endLabel, javax.swing.GroupLayout.Alignment.LEADING))
                .addGap(10, 10, 10))
        );
        // startScroll has a fixed height of 146 because its minimum, preferred and maximum are
        // equal. endScroll prefers 140 and takes up any extra height, with a fixed 19-pixel gap
        // below it.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(introScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startScroll, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(endLabel)
                .addGap(11, 11, 11)
                .addComponent(endScroll, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                .addGap(19, 19, 19))
        );
    }

    @Override
    public String getLabelText() {
        return this.messages.getText(86);
    }

    @Override
    public void refresh() {
        // Reloads all texts from messages, which resets both editable areas to their message
        // defaults.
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
        // An AppException aborts the remaining steps, but writes already made stay in place; for
        // example, if insert fails after the old defaults were cleared, no entry is marked as
        // default.
        try {
            String invoiceTextName = this.messages.getText(153);
            String name = invoiceTextName;
            // count is incremented before its first use, so the first suffix tried is " (2)". If
            // "N" and "N (2)" both exist, the loop stops at "N (3)".
            int count = 1;
            // append a counter until the name is unique
            while (this.nameExists(name)) {
                count++;
                name = invoiceTextName + " (" + count + ")";
            }
            // the new entry becomes the only default
            List allInvoiceTexts = InvoiceTextDao.getAll();
            Iterator it = allInvoiceTexts.iterator();
            InvoiceTextBlock itb;
            while (it.hasNext()) {
                itb = (InvoiceTextBlock) it.next();
                if (itb.isDefaultFlag()) {
                    itb.setDefaultFlag(false);
                    InvoiceTextDao.update(itb);
                    InvoiceTextDao.clearCache();
                }
            }
            // startArea goes into textBlock1 and endArea into textBlock2, exactly as typed, with
            // no trimming.
            itb = new InvoiceTextBlock();
            itb.setName(name);
            itb.setDefaultFlag(true);
            itb.setTextBlock1(startArea.getText());
            itb.setTextBlock2(endArea.getText());
            InvoiceTextDao.insert(itb);
            InvoiceTextDao.clearCache();
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Reloads the full list on each call and compares names with exact, case-sensitive equals, so
     * finish reads every entry once for each name it tries.
     */
    private boolean nameExists(String name) throws AppException {
        List allInvoiceTexts = InvoiceTextDao.getAll();
        Iterator it = allInvoiceTexts.iterator();
        while (it.hasNext()) {
            InvoiceTextBlock itb = (InvoiceTextBlock) it.next();
            if (itb.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isConfirmed() {
        return this.initialized;
    }

    @Override
    public void onResult(int bntId) {
    }

    private javax.swing.JLabel endLabel;
    private javax.swing.JTextArea endArea;
    private javax.swing.JScrollPane endScroll;
    private javax.swing.JTextArea introArea;
    private javax.swing.JScrollPane introScroll;
    private javax.swing.JLabel startLabel;
    private javax.swing.JTextArea startArea;
    private javax.swing.JScrollPane startScroll;

}
