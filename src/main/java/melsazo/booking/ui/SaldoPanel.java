/*
 * Builds and drives a Swing panel that reports bookings for a date range, a cash account and a
 * paid-only switch. refresh() fills the account combo and the date fields from the owning
 * ReportPanel. loadReport() then turns those inputs into a BookingFilter through applyCriteria(),
 * lets BookingTableBuilder fill the table and return BookingTotals, and shows the totals in three
 * read-only blocks and a pie chart. The ready flag stays false while refresh() rewrites the
 * inputs, so change handlers skip reloading until the one explicit load at the end. The CSV
 * export, the HTML printout and the PDF all read the on-screen fields and table rather than
 * recomputing. A table row is opened in the expense or invoice editor through the builder that
 * filled the table.
 */
package melsazo.booking.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

import melsazo.dict.CashAccount;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dictionary.InvoiceDao;
import melsazo.dto.TmBetrag;
import melsazo.expenses.dialog.ExpenseEditDialog;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.PdfExporter;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.Money;
import melsazo.ui.Validator;
import melsazo.ui2.AppUtils;
import melsazo.ui2.Colors;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.TableStyler;

/**
 * Panel showing the balance report for a date range, a cash account and a paid-only switch. It
 * implements Validator so that ComponentBinder can ask isInitialized() and call applyValue() when the
 * bound date fields change.
 */
public class SaldoPanel extends JPanel implements Validator {

    /**
     * Static, so every SaldoPanel shares one value; each constructor call overwrites it with the
     * looked-up title text through translateUi().
     */
    public static String reportTitle;
    /**
     * Owning report view. refresh() reads its selected year as the cache key and copies its
     * from/to date text into the date fields.
     */
    private ReportPanel reportPanel;
    private melsazo.AppContext context;
    /**
     * Year last loaded by refresh(); -1 means nothing has been loaded yet. refresh() returns at
     * once while reportPanel.selectedYear() still equals this value. resetCache() sets it back to
     * -1 so the next refresh() reloads, unless selectedYear() itself returns -1.
     */
    private int lastFilterId = -1;
    /**
     * Builder that filled the current table, replaced on every loadReport(). openSelectedRow()
     * maps a table row index back to its booking through it, so it must stay in step with the
     * table contents.
     */
    private BookingTableBuilder reportBuilder;
    /**
     * One filter object reused across loads. applyCriteria() rewrites its fields each time, and
     * any field it leaves untouched keeps the value from the previous load.
     */
    private BookingFilter criteria = new BookingFilter();
    /**
     * False during construction and while refresh() rewrites the combo, checkbox and date fields.
     * isInitialized() exposes it to ComponentBinder, and the account and paid-only handlers return
     * early while it is false, so those programmatic changes do not each trigger a reload.
     */
    private boolean ready = false;

    /**
     * Order matters here. initComponents() must create every component before translateUi() and
     * showSubtitle() touch them, and the date fields are bound last so ComponentBinder sees
     * finished components. No report is loaded here; the first load happens in refresh().
     */
    public SaldoPanel(ReportPanel reportPanel, melsazo.AppContext context) {
        initComponents();
        this.reportPanel = reportPanel;
        this.context = context;
        translateUi();
        showSubtitle();
        // Both date fields use index 0, so applyValue(0) handles a change in either field the same
        // way.
        ComponentBinder.bindTextComponent(this, fromField, 0);
        ComponentBinder.bindTextComponent(this, toField, 0);
    }

    /**
     * Replaces the initial texts from initComponents() with texts looked up by numeric key from
     * the context. It also titles the four bordered panels, labels the eight table columns and
     * styles the table. It must run after initComponents().
     */
    private void translateUi() {
        reportTitle = context.getText(556);
        ((TitledBorder) parameterPanel.getBorder()).setTitle(context.getText(557));
        // Each label gets a colon appended to the looked-up text.
        fromLabel.setText(context.getText(559) + ":");
        toLabel.setText(context.getText(198) + ":");
        accountLabel.setText(context.getText(226) + ":");
        paidOnlyCheckBox.setText(context.getText(560));
        ((TitledBorder) invoicePanel.getBorder()).setTitle(context.getText(57));
        invoiceCountLabel.setText(context.getText(173) + ":");
        invoiceNetLabel.setText(context.getText(181) + ":");
        invoiceTaxLabel.setText(context.getText(182) + ":");
        invoiceGrossLabel.setText(context.getText(183) + ":");
        ((TitledBorder) expensePanel.getBorder()).setTitle(context.getText(157));
        expenseCountLabel.setText(context.getText(173) + ":");
        expenseNetLabel.setText(context.getText(181) + ":");
        expenseTaxLabel.setText(context.getText(182) + ":");
        expenseGrossLabel.setText(context.getText(183) + ":");
        ((TitledBorder) totalPanel.getBorder()).setTitle(context.getText(558));
        totalCountLabel.setText(context.getText(173) + ":");
        totalNetLabel.setText(context.getText(181) + ":");
        totalTaxLabel.setText(context.getText(182) + ":");
        totalGrossLabel.setText(context.getText(183) + ":");
        // These labels get the currency alias here, but showSubtitle() runs right after in the
        // constructor and sets them all to getCurrency(), so that is the value the user finally
        // sees.
        invoiceCurrency1.setText(context.getCurrencyAlias());
        invoiceCurrency2.setText(context.getCurrencyAlias());
        invoiceCurrency3.setText(context.getCurrencyAlias());
        expenseCurrency1.setText(context.getCurrencyAlias());
        expenseCurrency2.setText(context.getCurrencyAlias());
        expenseCurrency3.setText(context.getCurrencyAlias());
        totalCurrency1.setText(context.getCurrencyAlias());
        totalCurrency2.setText(context.getCurrencyAlias());
        totalCurrency3.setText(context.getCurrencyAlias());
        showButton.setToolTipText(context.getText(161));
        exportButton.setToolTipText(context.getText(163));
        printButton.setToolTipText(context.getText(561));
        pdfButton.setToolTipText(context.getText(562));
        // Headers are set by column index 0 to 7, matching the eight columns of the model built in
        // initComponents(). A model with fewer columns would make getColumn() throw.
        table.getColumnModel().getColumn(0).setHeaderValue(context.getText(335));
        table.getColumnModel().getColumn(1).setHeaderValue(context.getText(563));
        table.getColumnModel().getColumn(2).setHeaderValue(context.getText(232));
        table.getColumnModel().getColumn(3).setHeaderValue(context.getText(8));
        table.getColumnModel().getColumn(4).setHeaderValue(context.getText(564));
        table.getColumnModel().getColumn(5).setHeaderValue(context.getText(565));
        table.getColumnModel().getColumn(6).setHeaderValue(context.getText(156));
        table.getColumnModel().getColumn(7).setHeaderValue(context.getText(566));
        // Styling runs after the headers are set. Columns 5, 6 and 7, headed Einnahme, Ausgabe and
        // Saldo in initComponents(), are right-aligned so their amounts line up.
        TableStyler.styleTable(context, table);
        TableStyler.alignColumnRight(table, 5);
        TableStyler.alignColumnRight(table, 6);
        TableStyler.alignColumnRight(table, 7);
        // The read-only summary fields take the panel's background so they read as display values
        // rather than input boxes.
        invoiceCount.setBackground(getBackground());
        invoiceNet.setBackground(getBackground());
        invoiceTax.setBackground(getBackground());
        invoiceGross.setBackground(getBackground());
        totalCount.setBackground(getBackground());
        totalNet.setBackground(getBackground());
        totalTax.setBackground(getBackground());
        totalGross.setBackground(getBackground());
        expenseCount.setBackground(getBackground());
        expenseNet.setBackground(getBackground());
        expenseTax.setBackground(getBackground());
        expenseGross.setBackground(getBackground());
    }

    /**
     * Reloads the inputs and the report only when the year selected in reportPanel differs from
     * the one last loaded. It clears ready, refills the account combo with a fixed first entry
     * followed by each cash account name, and resets paid-only to checked. It then copies the
     * from/to date text from reportPanel, sets ready and calls loadReport() exactly once.
     */
    public void refresh() {
        if (lastFilterId == reportPanel.selectedYear()) {
            return;
        }

        // The key is stored before loading, so a failed load is not retried by a later refresh()
        // for the same year; resetCache() is needed for that.
        lastFilterId = reportPanel.selectedYear();
        // Refilling the combo can change its selection and fire events, and setting the date text
        // changes the bound fields. With ready false, neither reloads the report part-way through.
        ready = false;
        accountCombo.removeAllItems();
        // After refresh(), index 0 holds this fixed entry, which applyCriteria() turns into a null
        // account; real account names start at index 1.
        accountCombo.addItem(context.getText(567));
        try {
            // If loading the accounts fails, the error is shown and the combo keeps only the index
            // 0 entry. The report then still loads, with a null account.
            List<CashAccount> list = CashAccountRepository.getAll();
            for (CashAccount account : list) {
                accountCombo.addItem(account.getName());
            }
        }
        catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // Each refresh resets the switch to checked, discarding the user's previous choice.
        paidOnlyCheckBox.setSelected(true);
        fromField.setText(reportPanel.fromDateText());
        toField.setText(reportPanel.toDateText());
        // Ready is set before loadReport() so that later user changes to the inputs trigger
        // reloads.
        ready = true;
        loadReport();
    }

    /**
     * Rebuilds everything from the current inputs: first the criteria, then a new
     * BookingTableBuilder that fills the table and returns the totals, then the summary fields,
     * row count and chart. If fillTable() throws, an error dialog is shown and the method returns
     * before the summary and chart are touched, so they keep the previous load's values.
     */
    private void loadReport() {
        applyCriteria();
        // A new builder is made for each load, so openSelectedRow() resolves rows against the
        // table this builder just filled.
        reportBuilder = new BookingTableBuilder(context, criteria);
        BookingTotals totals = null;
        try {
            // fillTable() writes the rows into the table and returns the counts and amounts that
            // the summary and chart use.
            totals = reportBuilder.fillTable(table);
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, context.getText(568), context.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Single selection is applied again after the table is filled. openSelectedRow() and
        // handleTableMouse() act only when exactly one row is selected.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        showSummary(totals);
        // Shows the table's row count in square brackets; for example, 12 rows give [12]. The
        // count includes the first and last rows, which cannot be opened.
        rowCountLabel.setText("[" + table.getRowCount() + "]");
        // The new contents have no valid selection yet. handleTableMouse() enables the button
        // again when an openable row is clicked.
        showButton.setEnabled(false);
        try {
            // Chart failures are only logged, so a problem with the chart does not hide the table
            // and totals that are already shown.
            drawPieChart(totals);
        }
        catch (Exception ex) {
            Logger.getLogger(SaldoPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies the inputs into the shared criteria object. Both dates are parsed with the context's
     * date pattern. The account is null for combo index 0 and the combo text otherwise, and the
     * paid-only checkbox becomes the use-status-date flag.
     */
    private void applyCriteria() {
        // A fresh TmBetrag is set on every call, so nothing from the previous load's amount object
        // carries over.
        criteria.setBetrag(new TmBetrag());
        Date date = DateUtil.parseDateWithPattern(context, fromField.getText());
        criteria.setFromDate(date);
        date = DateUtil.parseDateWithPattern(context, toField.getText());
        criteria.setToDate(date);
        // When the combo is empty, getSelectedIndex() is -1 and getSelectedItem() is null. Neither
        // branch then sets the account, so criteria keeps the account from the previous load.
        if (accountCombo.getSelectedIndex() == 0) {
            criteria.setAccount((String) null);
        } else {
            if (accountCombo.getSelectedItem() != null) {
                if (accountCombo.getSelectedIndex() == 0) {
                    criteria.setAccount((String) null);
                } else {
                    // AppUtils.getComboText() supplies the account string for any index above 0.
                    String account = AppUtils.getComboText(accountCombo);
                    criteria.setAccount(account);
                }
            }
        }
        // The paid-only checkbox is passed on as the filter's use-status-date flag.
        criteria.setUseStatusDate(paidOnlyCheckBox.isSelected());
    }

    /**
     * Writes the totals into the three summary blocks. Counts become text by concatenation with an
     * empty string. Expense amounts get a leading minus sign, so a net that toDisplayString()
     * renders as 200.00 appears as -200.00. The balance block shows the builder's balance values
     * unchanged.
     */
    private void showSummary(BookingTotals totals) {
        invoiceCount.setText("" + totals.getIncomingCount());
        invoiceNet.setText("" + totals.getIncomingNet().toDisplayString());
        invoiceTax.setText("" + totals.getIncomingTax().toDisplayString());
        invoiceGross.setText("" + totals.getIncomingGross().toDisplayString());
        expenseCount.setText("" + totals.getOutgoingCount());
        expenseNet.setText("-" + totals.getOutgoingNet().toDisplayString());
        expenseTax.setText("-" + totals.getOutgoingTax().toDisplayString());
        expenseGross.setText("-" + totals.getOutgoingGross().toDisplayString());
        // The total count comes from getPaymentCount(); it is not computed here from the two
        // counts above it.
        totalCount.setText("" + totals.getPaymentCount());
        totalNet.setText("" + totals.getBalanceNet().toDisplayString());
        totalTax.setText("" + totals.getBalanceTax().toDisplayString());
        totalGross.setText("" + totals.getBalanceGross().toDisplayString());
    }

    /**
     * Sets all nine currency labels to the context's currency. It runs in the constructor after
     * translateUi(), so it overrides the alias set there.
     */
    private void showSubtitle() {
        String currency = context.getCurrency();
        invoiceCurrency1.setText(currency);
        invoiceCurrency2.setText(currency);
        invoiceCurrency3.setText(currency);
        expenseCurrency1.setText(currency);
        expenseCurrency2.setText(currency);
        expenseCurrency3.setText(currency);
        totalCurrency1.setText(currency);
        totalCurrency2.setText(currency);
        totalCurrency3.setText(currency);
    }

    /**
     * Forces the next refresh() to reload even if the selected year has not changed.
     */
    public void resetCache() {
        lastFilterId = -1;
    }

    /**
     * Creates every component and lays them out with GroupLayout. Texts and numbers set here are
     * initial values that translateUi(), refresh() and showSummary() replace. The upper content
     * panel holds the parameter, invoice, expense and total panels and the chart host side by side
     * at a fixed height. The lower panel holds the four buttons, the row count and the scrolling
     * table.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        parameterPanel = new JPanel();
        accountCombo = new JComboBox<>();
        accountLabel = new JLabel();
        paidOnlyCheckBox = new JCheckBox();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromField = new JTextField();
        toField = new JTextField();
        expensePanel = new JPanel();
        expenseCountLabel = new JLabel();
        expenseCount = new JTextField();
        expenseNetLabel = new JLabel();
        expenseTaxLabel = new JLabel();
        expenseGrossLabel = new JLabel();
        expenseNet = new JTextField();
        expenseTax = new JTextField();
        expenseGross = new JTextField();
        expenseCurrency1 = new JLabel();
        expenseCurrency2 = new JLabel();
        expenseCurrency3 = new JLabel();
        totalPanel = new JPanel();
        totalCountLabel = new JLabel();
        totalCount = new JTextField();
        totalNetLabel = new JLabel();
        totalTaxLabel = new JLabel();
        totalGrossLabel = new JLabel();
        totalNet = new JTextField();
        totalTax = new JTextField();
        totalGross = new JTextField();
        totalCurrency1 = new JLabel();
        totalCurrency2 = new JLabel();
        totalCurrency3 = new JLabel();
        chartPanel = new JPanel();
        invoicePanel = new JPanel();
        invoiceCountLabel = new JLabel();
        invoiceCount = new JTextField();
        invoiceNetLabel = new JLabel();
        invoiceTaxLabel = new JLabel();
        invoiceGrossLabel = new JLabel();
        invoiceNet = new JTextField();
        invoiceTax = new JTextField();
        invoiceGross = new JTextField();
        invoiceCurrency1 = new JLabel();
        invoiceCurrency2 = new JLabel();
        invoiceCurrency3 = new JLabel();
        toolbarPanel = new JPanel();
        showButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        pdfButton = new JButton();
        tableScrollPane = new JScrollPane();
        table = new JTable();
        rowCountLabel = new JLabel();

        // Border titles set here are overwritten by translateUi(), which casts each of these
        // borders to TitledBorder; they must therefore stay titled borders.
        parameterPanel.setBorder(BorderFactory.createTitledBorder("Parameter"));

        // refresh() removes these four initial items before any report is loaded.
        accountCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Listeners are added after the initial model and checkbox state are set, so that setup
        // does not reach them.
        accountCombo.addActionListener(new FirstFilterListener(this));

        accountLabel.setText("Geldkonto:");

        // Checked at start; refresh() sets it checked again on every reload.
        paidOnlyCheckBox.setSelected(true);
        paidOnlyCheckBox.setText("Nur bezahlte Rechnungen");
        paidOnlyCheckBox.addActionListener(new SecondFilterListener(this));

        fromLabel.setText("Von:");

        toLabel.setText("Bis:");

        fromField.setText("jTextField1");

        toField.setText("jTextField2");

        // Labels form one column and the inputs a second column of shared width, stacked as from,
        // to, account, then the checkbox.
        GroupLayout layout = new GroupLayout(parameterPanel);
        parameterPanel.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(accountLabel)
                                        .addComponent(fromLabel, GroupLayout.Alignment.TRAILING)
                                        .addComponent(toLabel, GroupLayout.Alignment.TRAILING))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(paidOnlyCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(accountCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(toField)
                                        .addComponent(fromField))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(fromLabel)
                                        .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(toLabel)
                                        .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(accountLabel)
                                        .addComponent(accountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(paidOnlyCheckBox)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgaben"));

        expenseCountLabel.setText("Anzahl:");

        // All summary fields are read-only and right-aligned so amounts line up. After
        // construction, only showSummary() writes their text.
        expenseCount.setEditable(false);
        expenseCount.setHorizontalAlignment(SwingConstants.RIGHT);
        expenseCount.setText("31.232,45");

        expenseNetLabel.setText("Netto:");

        expenseTaxLabel.setText("USt:");

        expenseGrossLabel.setText("Brutto:");

        expenseNet.setEditable(false);
        expenseNet.setHorizontalAlignment(SwingConstants.RIGHT);
        expenseNet.setText("31.232,45");

        expenseTax.setEditable(false);
        expenseTax.setHorizontalAlignment(SwingConstants.RIGHT);
        expenseTax.setText("31.232,45");

        expenseGross.setEditable(false);
        expenseGross.setHorizontalAlignment(SwingConstants.RIGHT);
        expenseGross.setText("31.232,45");

        expenseCurrency1.setText("EUR");

        expenseCurrency2.setText("EUR");

        expenseCurrency3.setText("EUR");

        GroupLayout layout1 = new GroupLayout(expensePanel);
        expensePanel.setLayout(layout1);
        layout1.setHorizontalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout1.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(expenseGrossLabel)
                                        .addComponent(expenseTaxLabel)
                                        .addComponent(expenseNetLabel)
                                        .addComponent(expenseCountLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(expenseGross, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                                        .addComponent(expenseTax, GroupLayout.Alignment.TRAILING)
                                        .addComponent(expenseCount)
                                        .addComponent(expenseNet))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(expenseCurrency2)
                                        .addComponent(expenseCurrency1)
                                        .addComponent(expenseCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout1.setVerticalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout1.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(expenseCountLabel)
                                        .addComponent(expenseCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(expenseNetLabel)
                                        .addComponent(expenseNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expenseCurrency1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(expenseTaxLabel)
                                        .addComponent(expenseTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expenseCurrency2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(expenseGrossLabel)
                                        .addComponent(expenseGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expenseCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        totalPanel.setBorder(BorderFactory.createTitledBorder("Insgesamt"));

        totalCountLabel.setText("Anzahl:");

        totalCount.setEditable(false);
        totalCount.setHorizontalAlignment(SwingConstants.RIGHT);
        totalCount.setText("31.232,45");

        totalNetLabel.setText("Netto:");

        totalTaxLabel.setText("USt:");

        totalGrossLabel.setText("Brutto:");

        totalNet.setEditable(false);
        totalNet.setHorizontalAlignment(SwingConstants.RIGHT);
        totalNet.setText("31.232,45");

        totalTax.setEditable(false);
        totalTax.setHorizontalAlignment(SwingConstants.RIGHT);
        totalTax.setText("31.232,45");

        totalGross.setEditable(false);
        totalGross.setHorizontalAlignment(SwingConstants.RIGHT);
        totalGross.setText("31.232,45");

        totalCurrency1.setText("EUR");

        totalCurrency2.setText("EUR");

        totalCurrency3.setText("EUR");

        GroupLayout layout2 = new GroupLayout(totalPanel);
        totalPanel.setLayout(layout2);
        layout2.setHorizontalGroup(
                layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout2.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(totalGrossLabel)
                                        .addComponent(totalTaxLabel)
                                        .addComponent(totalNetLabel)
                                        .addComponent(totalCountLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(totalTax, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                                        .addComponent(totalNet, GroupLayout.Alignment.LEADING)
                                        .addComponent(totalCount, GroupLayout.Alignment.LEADING)
                                        .addComponent(totalGross))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalCurrency1)
                                        .addComponent(totalCurrency2)
                                        .addComponent(totalCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout2.setVerticalGroup(
                layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout2.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(totalCountLabel)
                                        .addComponent(totalCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(totalNetLabel)
                                        .addComponent(totalNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalCurrency1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(totalTaxLabel)
                                        .addComponent(totalTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalCurrency2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(totalGrossLabel)
                                        .addComponent(totalGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The chart host starts empty with a minimum width of 210. drawPieChart() swaps in a
        // BorderLayout and a new chart on each load.
        GroupLayout layout3 = new GroupLayout(chartPanel);
        chartPanel.setLayout(layout3);
        layout3.setHorizontalGroup(
                layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 210, Short.MAX_VALUE)
        );
        layout3.setVerticalGroup(
                layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        invoicePanel.setBorder(BorderFactory.createTitledBorder("Rechnungen"));

        invoiceCountLabel.setText("Anzahl:");

        invoiceCount.setEditable(false);
        invoiceCount.setHorizontalAlignment(SwingConstants.RIGHT);
        invoiceCount.setText("31.232,45");

        invoiceNetLabel.setText("Netto:");

        invoiceTaxLabel.setText("USt:");

        invoiceGrossLabel.setText("Brutto:");

        invoiceNet.setEditable(false);
        invoiceNet.setHorizontalAlignment(SwingConstants.RIGHT);
        invoiceNet.setText("31.232,45");

        invoiceTax.setEditable(false);
        invoiceTax.setHorizontalAlignment(SwingConstants.RIGHT);
        invoiceTax.setText("31.232,45");

        invoiceGross.setEditable(false);
        invoiceGross.setHorizontalAlignment(SwingConstants.RIGHT);
        invoiceGross.setText("31.232,45");

        invoiceCurrency1.setText("EUR");

        invoiceCurrency2.setText("EUR");

        invoiceCurrency3.setText("EUR");

        GroupLayout layout4 = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(layout4);
        layout4.setHorizontalGroup(
                layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout4.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(invoiceGrossLabel)
                                        .addComponent(invoiceTaxLabel)
                                        .addComponent(invoiceNetLabel)
                                        .addComponent(invoiceCountLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(invoiceGross, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                                        .addComponent(invoiceTax, GroupLayout.Alignment.TRAILING)
                                        .addComponent(invoiceCount)
                                        .addComponent(invoiceNet))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(invoiceCurrency2)
                                        .addComponent(invoiceCurrency1)
                                        .addComponent(invoiceCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout4.setVerticalGroup(
                layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout4.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceCountLabel)
                                        .addComponent(invoiceCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceNetLabel)
                                        .addComponent(invoiceNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invoiceCurrency1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceTaxLabel)
                                        .addComponent(invoiceTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invoiceCurrency2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceGrossLabel)
                                        .addComponent(invoiceGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invoiceCurrency3))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Upper area: the four bordered panels and the chart host in one row, with the chart host
        // stretched to the full row height.
        GroupLayout layout5 = new GroupLayout(contentPanel);
        contentPanel.setLayout(layout5);
        layout5.setHorizontalGroup(
                layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout5.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(parameterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(invoicePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(expensePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chartPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(178, Short.MAX_VALUE))
        );
        layout5.setVerticalGroup(
                layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout5.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout5.createSequentialGroup()
                                                .addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(invoicePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(totalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(parameterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addComponent(chartPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );

        // Icons are loaded from the root of the classpath. Each image file must be present there,
        // because ImageIcon fails on a null resource URL and the panel is then not built.
        showButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png")));
        showButton.setToolTipText("Anzeigen");
        showButton.addActionListener(new ThirdActionListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.addActionListener(new FourthActionListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Ausdrucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new ReloadListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new DeleteListener(this));

        // The model has eight columns, matching the header indices in translateUi() and the widths
        // set below. loadReport() replaces the four empty rows when it fills the table.
        table.setModel(new EditableTableModel2(this,
                new Object[][] {
                        { null, null, null, null, null, null, null, null },
                        { null, null, null, null, null, null, null, null },
                        { null, null, null, null, null, null, null, null },
                        { null, null, null, null, null, null, null, null }
                },
                new String[] {
                        "Zahlungsdatum",
                        "Rechnungsnr.",
                        "Beleg",
                        "Bezeichnung",
                        "Konto",
                        "Einnahme",
                        "Ausgabe",
                        "Saldo"
                }
        ));
        // Auto-resize is off so the preferred widths below are kept and wide content scrolls
        // horizontally inside tableScrollPane.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new PressAdapter(this));
        tableScrollPane.setViewportView(table);
        // The guard keeps the getColumn() calls away from a model without columns; the widths
        // themselves assume all eight columns exist.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(115);
            table.getColumnModel().getColumn(1).setPreferredWidth(110);
            table.getColumnModel().getColumn(2).setPreferredWidth(110);
            table.getColumnModel().getColumn(3).setPreferredWidth(400);
            table.getColumnModel().getColumn(4).setPreferredWidth(120);
            table.getColumnModel().getColumn(5).setPreferredWidth(120);
            table.getColumnModel().getColumn(6).setPreferredWidth(120);
            table.getColumnModel().getColumn(7).setPreferredWidth(120);
        }

        // Uses the same bracket format that loadReport() uses for the row count.
        rowCountLabel.setText("[0]");

        // Lower area: the buttons and row count on one line, with the table below taking all
        // remaining height.
        GroupLayout layout6 = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(layout6);
        layout6.setHorizontalGroup(
                layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout6.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(tableScrollPane)
                                        .addGroup(layout6.createSequentialGroup()
                                                .addComponent(showButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(rowCountLabel)))
                                .addContainerGap())
        );
        layout6.setVerticalGroup(
                layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout6.createSequentialGroup()
                                .addGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout6.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(pdfButton)
                                                .addComponent(printButton)
                                                .addComponent(rowCountLabel))
                                        .addComponent(showButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(exportButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                                .addContainerGap())
        );

        GroupLayout layout7 = new GroupLayout(this);
        setLayout(layout7);
        layout7.setHorizontalGroup(
                layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The upper area has a fixed height of 219, and the lower area takes the rest of the
        // panel.
        layout7.setVerticalGroup(
                layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout7.createSequentialGroup()
                                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Opens the booking behind the single selected row in its editor. An error dialog refuses the
     * first and last rows and any selection other than exactly one row. The view row index is
     * passed straight to reportBuilder.getEntry(), so the table rows must be in the builder's
     * order. The event argument is not read, which lets handleTableMouse() pass null.
     */
    void openSelectedRow(ActionEvent evt) {
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length == 1) {
            int selectedRow = selectedRows[0];
            // Index 0 and getRowCount() - 1 are rejected; with 10 rows, only rows 1 to 8 can be
            // opened.
            if (selectedRow == 0 || selectedRow == table.getRowCount() - 1) {
                JOptionPane.showMessageDialog(this, context.getText(569), context.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
            Object bookingObject = reportBuilder.getEntry(selectedRow);
            // For an expense, the main frame switches to the expense view and ExpenseEditDialog
            // opens on that expense. An entry that is neither an Expense nor an Invoice does
            // nothing.
            if (bookingObject instanceof Expense) {
                context.getMainFrame().showExpenseView();
                Expense expense = (Expense) bookingObject;
                new ExpenseEditDialog(melsazo.ui.AppContext.getInstance(), "ausgabe", expense, new ValueHandler(this)).setVisible(true);
            }
            else if (bookingObject instanceof Invoice) {
                // For an invoice, the view is switched first. InvoiceDao.load() then runs on the
                // invoice before it is handed to the invoice view. If loading throws, addRecord()
                // is skipped and the error is shown.
                context.getMainFrame().showInvoiceView();
                Invoice invoice = (Invoice) bookingObject;
                try {
                    InvoiceDao.load(invoice);
                    context.getMainFrame().getInvoiceView().addRecord(invoice);
                }
                catch (AppException ex) {
                    melsazo.ui.AppContext.getInstance().showError(ex);
                }
            }
        }
        else {
            // Reached when zero rows or several rows are selected.
            JOptionPane.showMessageDialog(this, context.getText(570), context.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Asks for a target file, stores its folder in the settings, and makes sure the name ends in
     * .csv except on Mac. It then writes buildCsv() as UTF-8. A dialog reports success or an
     * IOException, and cancelling the file dialog writes nothing. context.refreshView() runs after
     * the file branch in every case, so on success it runs twice.
     */
    void exportCsv(ActionEvent evt) {
        context.refreshMainFrame();
        // The suggested file name is a looked-up text, a space and today's date from
        // DateUtil.todayString().
        String titleSuggestion = context.getText(566) + " " + DateUtil.todayString();
        // The dialog starts in the folder stored by the previous export.
        String path = context.getSettings().getVerzAuswertungenSaldo();
        File file = FileDialogs.showFileDialog(context, FileDialog.SAVE, JFileChooser.FILES_ONLY, path, titleSuggestion, false, true, false);
        if (file != null) {
            // getParent() is null for a bare name without a folder; the stored folder then stays
            // unchanged.
            String directoryPath = file.getParent();
            if (directoryPath != null) {
                // The folder is saved and the settings refreshed before writing, so the next
                // export starts there even if this write fails.
                context.getSettings().setVerzAuswertungenSaldo(directoryPath);
                context.refreshSettings();
            }
            String absolutePath = file.toString();
            // On non-Mac systems, .csv is appended unless the last four characters already equal
            // .csv, ignoring case. For example, report becomes report.csv, Data.CSV stays
            // Data.CSV, and abc, which is not longer than four characters, becomes abc.csv.
            if (!melsazo.AppContext.isMac()) {
                if (absolutePath.length() > 4) {
                    if (!absolutePath.substring(absolutePath.length() - 4).equalsIgnoreCase(".csv")) {
                        absolutePath += ".csv";
                    }
                }
                else {
                    absolutePath += ".csv";
                }
            }
            File csvFile = new File(absolutePath);
            try {
                // The CSV text is built before the file is opened, so the file is not created if
                // building fails.
                String csvString = buildCsv();
                // Try-with-resources closes the writer, which flushes its buffer, before the
                // success message is shown. The text is encoded as UTF-8 whatever the platform
                // default is.
                try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(csvFile), "UTF-8"))) {
                    out.write(csvString);
                }
                context.refreshView();
                JOptionPane.showMessageDialog(SaldoPanel.this, context.getText(379),
                        context.getText(60), JOptionPane.INFORMATION_MESSAGE);
            }
            catch (IOException ex) {
                // The stack trace goes to standard error, and the user sees the exception's
                // localized message.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(SaldoPanel.this, ex.getLocalizedMessage(),
                        context.getText(29), JOptionPane.ERROR_MESSAGE);
            }
        }
        context.refreshView();
    }

    /**
     * Builds the same HTML used for the PDF and sends it to HtmlPrinter.printHtml() with a
     * looked-up job title. Any exception becomes an error dialog.
     */
    final void printReport(ActionEvent evt) {
        String html = buildPrintHtml();
        try {
            HtmlPrinter.printHtml(html, context.getText(571));
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(SaldoPanel.this, context.getText(403), context.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the report HTML and hands it to PdfExporter with a suggested name made of a looked-up
     * text, a space and today's date formatted by the context.
     */
    final void savePdf(ActionEvent evt) {
        PdfExporter.exportPdf(context, context.getText(572) + " " + DateUtil.formatToday(context), buildPrintHtml());
    }

    /**
     * Keeps showButton in step with the selection after a mouse event on the table: it is enabled
     * only for a single selected row that is neither the first nor the last. A double click on
     * such a row opens it through openSelectedRow(). With zero or several rows selected, the
     * method returns and leaves the button as it was.
     */
    void handleTableMouse(MouseEvent evt) {
        int[] array = table.getSelectedRows();
        if (array.length != 1) {
            return;
        }
        int selectedRow = array[0];
        if (selectedRow == 0 || selectedRow == table.getRowCount() - 1) {
            showButton.setEnabled(false);
            return;
        }
        showButton.setEnabled(true);
        // getClickCount() is 2 on the second click of a double click; single clicks only update
        // the button.
        if (evt.getClickCount() == 2) {
            openSelectedRow((ActionEvent) null);
        }
    }

    /**
     * Reloads the report when the account selection changes, but only once ready is set. This is
     * what lets refresh() refill the combo without triggering loads.
     */
    final void onAccountChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        loadReport();
    }

    /**
     * Uses the same guard as onAccountChanged(): a paid-only change reloads the report only after
     * refresh() has finished.
     */
    final void onPaidOnlyChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        loadReport();
    }

    /**
     * ComponentBinder checks this before applying changes from the bound date fields.
     */
    @Override
    public boolean isInitialized() {
        return ready;
    }

    /**
     * Handles changes from the bound date fields, which are both registered with index 0. It
     * parses both fields, not only the changed one. It reloads only when both parses give a
     * non-null date; otherwise the shown report stays as it is.
     */
    @Override
    public void applyValue(int index) {
        // The constructor registers only index 0, so other indices are ignored.
        if (index == 0) {
            Date fromDate = DateUtil.parseDateWithPattern(context, fromField.getText());
            Date toDate = DateUtil.parseDateWithPattern(context, toField.getText());
            if (fromDate == null || toDate == null) {
                return;
            }
            loadReport();
        }
    }

    /**
     * Assembles a full HTML document: a heading, today's date, the from/to text and the account
     * name. A summary table follows, with one column each for invoices, expenses and totals and
     * one row each for count, net, tax and gross. The booking table, converted by
     * HtmlPrinter.tableToHtml(), comes last. Values are read from the on-screen fields, so the
     * output matches the panel. The combo must have a selected item, since toString() is called on
     * it.
     */
    private String buildPrintHtml() {
        // Amount cells get a space and the currency appended, so a net of 800.00 with currency EUR
        // prints as 800.00 EUR. Count cells get no currency.
        String currency = " " + context.getCurrency();
        String html = "<html>" +
                "<head>" +
                "<style>" +
                HtmlPrinter.defaultStyle +
                "</style>" +
                "</head>" +
                "<body>" +
                "<h1>" + context.getText(572) + "</h1>" +
                "<p>" + DateUtil.formatToday(context) + ", " + context.getText(10) + "</p>" +
                "<p>" + context.getText(559) + ": " + fromField.getText() +
                "<br />" + context.getText(198) + ": " + toField.getText() +
                "<br/>" + context.getText(226) + ": " + accountCombo.getSelectedItem().toString() + "</p>" +
                "<table>" +
                "<tr>" +
                "<th></th>" +
                "<th>" + context.getText(573) + "</th>" +
                "<th>" + context.getText(157) + "</th>" +
                "<th>" + context.getText(558) + "</th>" +
                "</tr>" +
                "<tr>" +
                "<th>" + context.getText(173) + "</th>" +
                "<td>" + invoiceCount.getText() + "</td>" +
                "<td>" + expenseCount.getText() + "</td>" +
                "<td>" + totalCount.getText() + "</td>" +
                "</tr>" +
                "<tr>" +
                "<th>" + context.getText(181) + "</th>" +
                "<td>" + invoiceNet.getText() + currency + "</td>" +
                "<td>" + expenseNet.getText() + currency + "</td>" +
                "<td>" + totalNet.getText() + currency + "</td>" +
                "</tr>" +
                "<tr>" +
                "<th>" + context.getText(182) + "</th>" +
                "<td>" + invoiceTax.getText() + currency + "</td>" +
                "<td>" + expenseTax.getText() + currency + "</td>" +
                "<td>" + totalTax.getText() + currency + "</td>" +
                "</tr>" +
                "<tr>" +
                "<th>" + context.getText(183) + "</th>" +
                "<td>" + invoiceGross.getText() + currency + "</td>" +
                "<td>" + expenseGross.getText() + currency + "</td>" +
                "<td>" + totalGross.getText() + currency + "</td>" +
                "</tr>" +
                "</table>" +
                "<br />";
        // The booking table is appended after the summary, and then the document is closed.
        html += HtmlPrinter.tableToHtml(table);
        html += "</body></html>";
        return html;
    }

    /**
     * Builds semicolon-separated text in this order: a line with the two dates, a heading line,
     * four lines of label;value pairs (count, net, tax, gross) for invoices, expenses and totals,
     * an empty line, and the booking table from tableToCsv(). Lines end with the platform line
     * separator. Values come from the summary fields' text, so expense amounts keep their leading
     * minus sign.
     */
    private String buildCsv() {
        StringBuilder buf = new StringBuilder();
        // The first line has the form label;from-date;label;to-date.
        buf.append(context.getText(574) + ";");
        buf.append(fromField.getText());
        buf.append(";" + context.getText(405) + ";");
        buf.append(toField.getText());
        buf.append(System.getProperty("line.separator"));
        // The doubled semicolons leave an empty cell after each heading, so each heading sits
        // above the label column of its label;value pair.
        buf.append(context.getText(573) + ";;" + context.getText(157) + ";;" + context.getText(558));
        buf.append(System.getProperty("line.separator"));
        // Each of these lines has six cells; with counts 5, 3 and 8 it reads
        // label;5;label;3;label;8.
        buf.append(context.getText(173) + ";");
        buf.append(invoiceCount.getText());
        buf.append(";" + context.getText(173) + ";");
        buf.append(expenseCount.getText());
        buf.append(";" + context.getText(173) + ";");
        buf.append(totalCount.getText());
        buf.append(System.getProperty("line.separator"));
        buf.append(context.getText(181) + ";");
        // Each U+20AC character is stripped from the amounts so the cells hold only the number
        // text.
        buf.append(invoiceNet.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(181) + ";");
        buf.append(expenseNet.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(181) + ";");
        buf.append(totalNet.getText().replace("\u20ac", ""));
        buf.append(System.getProperty("line.separator"));
        buf.append(context.getText(576) + ";");
        buf.append(invoiceTax.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(576) + ";");
        buf.append(expenseTax.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(576) + ";");
        buf.append(totalTax.getText().replace("\u20ac", ""));
        buf.append(System.getProperty("line.separator"));
        buf.append(context.getText(183) + ";");
        buf.append(invoiceGross.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(183) + ";");
        buf.append(expenseGross.getText().replace("\u20ac", ""));
        buf.append(";" + context.getText(183) + ";");
        buf.append(totalGross.getText().replace("\u20ac", ""));
        buf.append(System.getProperty("line.separator"));
        // The second separator leaves one empty line between the summary and the booking table.
        buf.append(System.getProperty("line.separator"));
        buf.append(tableToCsv(table));
        return buf.toString();
    }

    /**
     * Writes the model's column names as one line, then one line per model row. Every cell, the
     * last one included, is followed by a semicolon. It reads the model rather than the view, so
     * columns appear in model order. Each cell must be a non-null String, because it is cast to
     * String and has U+20AC removed.
     */
    private String tableToCsv(JTable table) {
        StringBuilder buf = new StringBuilder();
        for (int column = 0; column < table.getModel().getColumnCount(); column++) {
            buf.append(table.getModel().getColumnName(column));
            buf.append(";");
        }
        buf.append(System.getProperty("line.separator"));
        for (int row = 0; row < table.getModel().getRowCount(); row++) {
            for (int column = 0; column < table.getModel().getColumnCount(); column++) {
                // A row of eight cells gives eight values, each followed by a semicolon, and then
                // the line separator.
                buf.append(((String) table.getModel().getValueAt(row, column)).replace("\u20ac", ""));
                buf.append(";");
            }
            buf.append(System.getProperty("line.separator"));
        }
        return buf.toString();
    }

    /**
     * Draws a two-slice pie of gross outgoing against gross incoming amounts and installs it in
     * the chart host. Slices are keyed by their looked-up texts, and the same keys pick the
     * section colours: red for expenses and green for receipts. The local chartPanel shadows the
     * field, which is reached through this.chartPanel.
     */
    private void drawPieChart(BookingTotals totals) {
        Money expenses = totals.getOutgoingGross();
        Money receipts = totals.getIncomingGross();
        DefaultPieDataset dataset = new DefaultPieDataset();
        // Money values are converted to double for JFreeChart; gross outgoing of 200 and incoming
        // of 800 give slices of 20% and 80%.
        double expensesDouble = expenses.toDouble();
        dataset.setValue(context.getText(157), expensesDouble);
        double receiptsDouble = receipts.toDouble();
        dataset.setValue(context.getText(547), receiptsDouble);

        // The title is a looked-up text; the legend is off, tooltips are on and URLs are off.
        JFreeChart freeChart = ChartFactory.createPieChart(
                context.getText(575),
                dataset,
                false,
                true,
                false);
        ChartPanel chartPanel = new ChartPanel(freeChart);
        // Sets a preferred size of 300 by 161 for the chart inside the host's BorderLayout.
        chartPanel.setPreferredSize(new Dimension(300, 161));
        freeChart.getLegend();
        final PiePlot plot = (PiePlot) freeChart.getPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setSectionPaint(context.getText(157), Colors.RED);
        plot.setSectionPaint(context.getText(547), Colors.GREEN);
        // In the tooltip pattern, {0} is the section key and {2} its share of the total, formatted
        // with the default-locale percent format; a slice key followed by (20%) is an example.
        plot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})",
                NumberFormat.getNumberInstance(),
                NumberFormat.getPercentInstance()));
        // Old content is removed first, so each load replaces the previous chart instead of adding
        // another one beside it.
        JPanel panel = this.chartPanel;
        panel.removeAll();
        // A BorderLayout replaces the empty GroupLayout from initComponents() so the chart fills
        // the host.
        panel.setLayout(new BorderLayout());
        panel.add(chartPanel);
        // The host is repainted and its UI updated so the new chart shows at once rather than
        // after the next layout pass.
        panel.repaint();
        panel.updateUI();
        panel.paintAll(panel.getGraphics());
    }

    private JButton showButton;
    private JButton exportButton;
    private JButton printButton;
    private JButton pdfButton;
    private JLabel rowCountLabel;
    private JScrollPane tableScrollPane;
    private JTable table;
    private JPanel contentPanel;
    private JPanel toolbarPanel;
    private JPanel parameterPanel;
    private JCheckBox paidOnlyCheckBox;
    /**
     * Raw JComboBox: refresh() stores account-name strings in it, and applyCriteria() reads the
     * text through AppUtils.getComboText().
     */
    private JComboBox accountCombo;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JTextField fromField;
    private JTextField toField;
    private JLabel accountLabel;
    private JPanel expensePanel;
    /**
     * Host panel for the pie chart. drawPieChart() declares a local of the same name, so it
     * reaches this field through this.
     */
    private JPanel chartPanel;
    private JLabel expenseCountLabel;
    private JTextField expenseCount;
    private JLabel expenseNetLabel;
    private JTextField expenseNet;
    private JLabel expenseTaxLabel;
    private JTextField expenseTax;
    private JLabel expenseGrossLabel;
    private JTextField expenseGross;
    private JLabel expenseCurrency1;
    private JLabel expenseCurrency2;
    private JLabel expenseCurrency3;
    private JPanel invoicePanel;
    private JLabel invoiceCountLabel;
    private JTextField invoiceCount;
    private JLabel invoiceNetLabel;
    private JTextField invoiceNet;
    private JLabel invoiceTaxLabel;
    private JTextField invoiceTax;
    private JLabel invoiceGrossLabel;
    private JTextField invoiceGross;
    private JLabel invoiceCurrency1;
    private JLabel invoiceCurrency2;
    private JLabel invoiceCurrency3;
    private JPanel totalPanel;
    private JLabel totalCountLabel;
    private JTextField totalCount;
    private JLabel totalNetLabel;
    private JTextField totalNet;
    private JLabel totalTaxLabel;
    private JTextField totalTax;
    private JLabel totalGrossLabel;
    private JTextField totalGross;
    private JLabel totalCurrency1;
    private JLabel totalCurrency2;
    private JLabel totalCurrency3;

}
