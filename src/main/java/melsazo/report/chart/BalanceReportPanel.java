/*
 * Turns a chosen period into a booking table, three blocks of totals and a two-slice pie chart,
 * and can write the shown result to a file or a printer. The owner calls refresh, which refills
 * the filter controls from the parent's period and then calls loadData. loadData copies the
 * controls into the shared query through applyFilter, lets a fresh StatementTableLoader fill the
 * table and return the totals, and then writes the totals into read-only fields and redraws the
 * chart. The CSV, HTML and PDF outputs read the text already shown in those fields and in the
 * table, so they always match the last successful load. The ready flag guards every reload path
 * while refresh is still refilling controls.
 */
package melsazo.report.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

import melsazo.AppContext;
import melsazo.LzFlag;
import melsazo.dto.TmBetrag;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.PdfExporter;
import melsazo.expenses.dialog.ExpenseEditDialog;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.Money;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.Validator;
import melsazo.dict.CashAccount;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dictionary.InvoiceDao;
import melsazo.ui2.AppUtils;
import melsazo.ui2.Colors;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.TableStyler;

/**
 * Report panel for a chosen period. It lists invoices and expenses with a running balance, shows
 * net, tax and gross totals for each side and a pie chart of gross expenses against gross income.
 * It can export the result as CSV, HTML print or PDF. The panel is its own Validator, so the bound
 * date fields call back into isInitialized and applyValue.
 */
public class BalanceReportPanel extends JPanel implements Validator {

    /**
     * Static, so all instances share it. Each call to localize overwrites it, and printReport
     * passes it to the printer as the job title.
     */
    public static String reportTitle;
    /**
     * Parent panel that supplies the selected month and year used as the cache key, and the from
     * and to text copied into the date fields.
     */
    private PeriodReportPanel filter;
    private AppContext context;
    /**
     * Month and year seen by the last refresh. The value -1 means nothing has been loaded yet;
     * reset puts both fields back to -1 so that the next refresh reloads.
     */
    private int cachedStartId = -1;
    private int cachedEndId = -1;
    /**
     * Loader from the most recent loadData call. openSelectedRow asks it for the booking behind a
     * table row, so it must be the same loader that filled the table.
     */
    private StatementTableLoader calculator;
    /**
     * A single instance kept for the panel's life. applyFilter overwrites every field it uses
     * before each load, so no filter value carries over from an earlier load except through the
     * controls themselves.
     */
    private StatementFilter query = new StatementFilter();

    /**
     * The components must exist before localize and clearLabels touch them, so initComponents runs
     * first. No data is loaded here: the table keeps its empty placeholder rows until refresh is
     * called.
     */
    public BalanceReportPanel(PeriodReportPanel parent, AppContext context) {
        initComponents();
        this.filter = parent;
        this.context = context;
        localize();
        // When this flag is on, the dates cannot be typed and always come from the parent's
        // period.
        if (LzFlag.isLzEnabled(context)) {
            TextFieldHelper.setEditableWithBackground(fromField, false);
            TextFieldHelper.setEditableWithBackground(toField, false);
        }
        // This runs after localize, so the currency text set here replaces the alias that localize
        // put on the nine unit labels.
        clearLabels();

        // Both date fields are bound with tag 0, the only tag applyValue acts on. The panel passes
        // itself as the Validator.
        ComponentBinder.bindTextComponent(this, fromField, 0);
        ComponentBinder.bindTextComponent(this, toField, 0);
    }

    /**
     * Fills every caption, border title, tooltip and table header from the context's text table.
     * The column indices used below must match the eight-column order of the model built in
     * initComponents.
     */
    private void localize() {
        // Static field, so the most recently localized panel decides the print title for all
        // panels.
        reportTitle = context.getText(556);
        ((TitledBorder) filterPanel.getBorder()).setTitle(context.getText(557));
        fromLabel.setText(context.getText(559) + ":");
        toLabel.setText(context.getText(198) + ":");

        bankAccountLabel.setText(context.getText(226) + ":");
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
        // These alias texts do not last: the constructor calls clearLabels straight after this
        // method and replaces them with the currency.
        invoiceUnit1.setText(context.getCurrencyAlias());
        invoiceUnit2.setText(context.getCurrencyAlias());
        invoiceUnit3.setText(context.getCurrencyAlias());
        expenseUnit1.setText(context.getCurrencyAlias());
        expenseUnit2.setText(context.getCurrencyAlias());
        expenseUnit3.setText(context.getCurrencyAlias());
        totalUnit1.setText(context.getCurrencyAlias());
        totalUnit2.setText(context.getCurrencyAlias());
        totalUnit3.setText(context.getCurrencyAlias());

        viewButton.setToolTipText(context.getText(161));
        exportButton.setToolTipText(context.getText(163));
        printButton.setToolTipText(context.getText(561));
        pdfButton.setToolTipText(context.getText(562));


        // Index 0 here is the first model column; header order and column count come from the
        // model created in initComponents.
        resultTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(335));
        resultTable.getColumnModel().getColumn(1).setHeaderValue(context.getText(563));
        resultTable.getColumnModel().getColumn(2).setHeaderValue(context.getText(232));
        resultTable.getColumnModel().getColumn(3).setHeaderValue(context.getText(8));

        resultTable.getColumnModel().getColumn(4).setHeaderValue(context.getText(564));
        resultTable.getColumnModel().getColumn(5).setHeaderValue(context.getText(565));
        resultTable.getColumnModel().getColumn(6).setHeaderValue(context.getText(156));

        resultTable.getColumnModel().getColumn(7).setHeaderValue(context.getText(566));

        // The three right-aligned columns are the amount columns: income, expense and running
        // balance.
        TableStyler.styleTable(context, resultTable);
        TableStyler.alignColumnRight(resultTable, 5);
        TableStyler.alignColumnRight(resultTable, 6);
        TableStyler.alignColumnRight(resultTable, 7);


        // read-only fields take the panel background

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
    private boolean ready = false;

    /**
     * Reloads only when the parent's month or year differs from the cached pair. Repeated calls
     * for the same period are cheap no-ops until reset clears the cache. Example: with the cache
     * at 3 and 2024, a call with month 3 and year 2024 returns at once, while month 4 reloads.
     */
    public void refresh() {
        // The month is compared with cachedStartId and the year with cachedEndId; both must match
        // to skip the reload.
        if (cachedStartId == filter.getSelectedMonth() && cachedEndId == filter.getSelectedYear()) {
            return;
        }
        // the selected period changed: remember it and reload the data
        cachedStartId = filter.getSelectedMonth();
        cachedEndId = filter.getSelectedYear();

        // While ready is false, isInitialized reports false and onFromChanged and onToChanged
        // return early. Refilling the combo, the check box and the date fields below therefore
        // cannot start a load with a half-set filter.
        ready = false;

        bankAccountCombo.removeAllItems();
        // The first entry is a localized catch-all. applyFilter treats selection index 0 as no
        // account filter, so this entry must stay first.
        bankAccountCombo.addItem(context.getText(567));
        try {
            // If loading the accounts fails, the error is shown and the combo keeps only the
            // catch-all entry. The refresh still goes on and loads data for all accounts.
            List<CashAccount> cashAccounts = CashAccountRepository.getAll();
            for (CashAccount o : cashAccounts) {
                bankAccountCombo.addItem(o.getName());
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }

        // Each refresh turns the check box back on, whatever the user chose before.
        paidOnlyCheckBox.setSelected(true);

        fromField.setText(filter.getFromText());
        toField.setText(filter.getToText());

        // Set only after every control holds its final value, and immediately before the single
        // load for this refresh.
        ready = true;
        loadData();
    }

    /**
     * A new loader is built for every load, all sharing the one query object. If loading throws,
     * an error box is shown and the method returns before the totals, count label and chart are
     * touched, so they keep showing the previous result.
     */
    private void loadData() {
        applyFilter();

        calculator = new StatementTableLoader(context, query);
        StatementTotals totals = null;
        try {
            totals = calculator.loadTable(resultTable);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, context.getText(568), context.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The selection mode is set again after loading; onResultMouse and openSelectedRow expect
        // at most one selected row.
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        showTotals(totals);
        // Shows the number of table rows in brackets, for example "[12]". This count includes the
        // first and last rows, which openSelectedRow rejects as non-bookings.
        resultCountLabel.setText("[" + resultTable.getRowCount() + "]");

        // Disabled after each load because no booking row is selected yet. onResultMouse enables
        // it again once a booking row is clicked.
        viewButton.setEnabled(false);
        try {
            // A chart failure is only logged. The table and totals stay updated, and the chart
            // panel keeps whatever it showed before.
            updateChart(totals);
        } catch (Exception ex) {
            Logger.getLogger(BalanceReportPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies the current control state into the shared query in a fixed order: amount, dates,
     * account, and then the check box.
     */
    private void applyFilter() {
        // A new empty amount object on every load, so no amount criterion survives from a previous
        // load.
        query.setAmount(new TmBetrag());

        // The text is parsed with the context's date pattern. The result goes into the query
        // unchecked; only applyValue refuses to load when either date fails to parse.
        Date from = melsazo.fromTemplate.DateUtil.parseDateWithPattern(context, fromField.getText());
        query.setFromDate(from);
        Date to = melsazo.fromTemplate.DateUtil.parseDateWithPattern(context, toField.getText());
        query.setToDate(to);
        // Index 0 is the catch-all entry added by refresh, and it clears the account filter.
        if (bankAccountCombo.getSelectedIndex() == 0) {
            query.setAccount((String) null);
        } else if (bankAccountCombo.getSelectedItem() == null) {
            // skip
        } else if (bankAccountCombo.getSelectedIndex() == 0) {
            query.setAccount((String) null);
        } else {
            // Any other entry filters by the account name text that AppUtils reads from the combo.
            String bankaccount = AppUtils.getComboText(bankAccountCombo);
            query.setAccount(bankaccount);
        }

        // The check box state is passed straight to setIncludeStatus.
        query.setIncludeStatus(paidOnlyCheckBox.isSelected());
    }

    /**
     * Expense values are shown with a leading minus sign, so they read as outflows next to the
     * incoming and balance columns. For example, an outgoing net shown as 120,00 by
     * toDisplayString appears as -120,00. The total count comes from getPaymentCount, not from
     * adding the two counts.
     */
    private void showTotals(StatementTotals totals) {
        invoiceCount.setText("" + totals.getIncomingCount());
        invoiceNet.setText("" + totals.getIncomingNet().toDisplayString());
        invoiceTax.setText("" + totals.getIncomingTax().toDisplayString());
        invoiceGross.setText("" + totals.getIncomingGross().toDisplayString());


        expenseCount.setText("" + totals.getOutgoingCount());
        expenseNet.setText("-" + totals.getOutgoingNet().toDisplayString());
        expenseTax.setText("-" + totals.getOutgoingTax().toDisplayString());
        expenseGross.setText("-" + totals.getOutgoingGross().toDisplayString());


        totalCount.setText("" + totals.getPaymentCount());
        totalNet.setText("" + totals.getBalanceNet().toDisplayString());
        totalTax.setText("" + totals.getBalanceTax().toDisplayString());
        totalGross.setText("" + totals.getBalanceGross().toDisplayString());
    }

    /**
     * Puts the context currency on all nine unit labels. It is called once, after localize, and
     * later code does not change these labels again.
     */
    private void clearLabels() {
        String a = context.getCurrency();
        invoiceUnit1.setText(a);
        invoiceUnit2.setText(a);
        invoiceUnit3.setText(a);
        expenseUnit1.setText(a);
        expenseUnit2.setText(a);
        expenseUnit3.setText(a);
        totalUnit1.setText(a);
        totalUnit2.setText(a);
        totalUnit3.setText(a);

    }

    /**
     * Clears the period cache only. The table and totals keep their content until the next
     * refresh, which then reloads even for an unchanged period.
     */
    public void reset() {
        cachedStartId = -1;
        cachedEndId = -1;
    }

    /**
     * Builds the component tree and its layouts. The German captions, the 31.232,45 sample values,
     * the four combo items and the empty table rows are placeholders. localize, refresh,
     * showTotals and the loader replace them before real use.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        filterPanel = new JPanel();
        bankAccountCombo = new JComboBox<>();
        bankAccountLabel = new JLabel();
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
        expenseUnit1 = new JLabel();
        expenseUnit2 = new JLabel();
        expenseUnit3 = new JLabel();
        totalPanel = new JPanel();
        totalCountLabel = new JLabel();
        totalCount = new JTextField();
        totalNetLabel = new JLabel();
        totalTaxLabel = new JLabel();
        totalGrossLabel = new JLabel();
        totalNet = new JTextField();
        totalTax = new JTextField();
        totalGross = new JTextField();
        totalUnit1 = new JLabel();
        totalUnit2 = new JLabel();
        totalUnit3 = new JLabel();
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
        invoiceUnit1 = new JLabel();
        invoiceUnit2 = new JLabel();
        invoiceUnit3 = new JLabel();
        tablePanel = new JPanel();
        viewButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        pdfButton = new JButton();
        tableScroll = new JScrollPane();
        resultTable = new JTable();
        resultCountLabel = new JLabel();

        filterPanel.setBorder(BorderFactory.createTitledBorder("Parameter"));

        bankAccountCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // The combo and the check box each get a listener object that is given this panel; a
        // selection change can lead to a reload only while ready is true.
        bankAccountCombo.addActionListener(new FromDateListener(this));

        bankAccountLabel.setText("Geldkonto:");

        paidOnlyCheckBox.setSelected(true);
        paidOnlyCheckBox.setText("Nur bezahlte Rechnungen");
        paidOnlyCheckBox.addActionListener(new ToDateListener(this));

        fromLabel.setText("Von:");

        toLabel.setText("Bis:");

        fromField.setText("jTextField1");

        toField.setText("jTextField2");

        GroupLayout filterLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterLayout);
        filterLayout.setHorizontalGroup(
                filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(filterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(bankAccountLabel)
                .addComponent(fromLabel, GroupLayout.Alignment.TRAILING)
                .addComponent(toLabel, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(paidOnlyCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bankAccountCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(toField)
                .addComponent(fromField))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        filterLayout.setVerticalGroup(
                filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(filterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(fromLabel)
                .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(toLabel)
                .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(bankAccountLabel)
                .addComponent(bankAccountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(paidOnlyCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgaben"));

        expenseCountLabel.setText("Anzahl:");

        expenseCount.setEditable(false);
        expenseCount.setHorizontalAlignment(JTextField.RIGHT);
        expenseCount.setText("31.232,45");

        expenseNetLabel.setText("Netto:");

        expenseTaxLabel.setText("USt:");

        expenseGrossLabel.setText("Brutto:");

        expenseNet.setEditable(false);
        expenseNet.setHorizontalAlignment(JTextField.RIGHT);
        expenseNet.setText("31.232,45");

        expenseTax.setEditable(false);
        expenseTax.setHorizontalAlignment(JTextField.RIGHT);
        expenseTax.setText("31.232,45");

        expenseGross.setEditable(false);
        expenseGross.setHorizontalAlignment(JTextField.RIGHT);
        expenseGross.setText("31.232,45");

        expenseUnit1.setText("EUR");

        expenseUnit2.setText("EUR");

        expenseUnit3.setText("EUR");

        GroupLayout expenseLayout = new GroupLayout(expensePanel);
        expensePanel.setLayout(expenseLayout);
        expenseLayout.setHorizontalGroup(
                expenseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(expenseLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(expenseGrossLabel)
                .addComponent(expenseTaxLabel)
                .addComponent(expenseNetLabel)
                .addComponent(expenseCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(expenseGross, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                .addComponent(expenseTax, GroupLayout.Alignment.TRAILING)
                .addComponent(expenseCount)
                .addComponent(expenseNet))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(expenseUnit2)
                .addComponent(expenseUnit1)
                .addComponent(expenseUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        expenseLayout.setVerticalGroup(
                expenseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(expenseLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(expenseCountLabel)
                .addComponent(expenseCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(expenseNetLabel)
                .addComponent(expenseNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(expenseUnit1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(expenseTaxLabel)
                .addComponent(expenseTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(expenseUnit2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expenseLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(expenseGrossLabel)
                .addComponent(expenseGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(expenseUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        totalPanel.setBorder(BorderFactory.createTitledBorder("Insgesamt"));

        totalCountLabel.setText("Anzahl:");

        totalCount.setEditable(false);
        totalCount.setHorizontalAlignment(JTextField.RIGHT);
        totalCount.setText("31.232,45");

        totalNetLabel.setText("Netto:");

        totalTaxLabel.setText("USt:");

        totalGrossLabel.setText("Brutto:");

        totalNet.setEditable(false);
        totalNet.setHorizontalAlignment(JTextField.RIGHT);
        totalNet.setText("31.232,45");

        totalTax.setEditable(false);
        totalTax.setHorizontalAlignment(JTextField.RIGHT);
        totalTax.setText("31.232,45");

        totalGross.setEditable(false);
        totalGross.setHorizontalAlignment(JTextField.RIGHT);
        totalGross.setText("31.232,45");

        totalUnit1.setText("EUR");

        totalUnit2.setText("EUR");

        totalUnit3.setText("EUR");

        GroupLayout totalLayout = new GroupLayout(totalPanel);
        totalPanel.setLayout(totalLayout);
        totalLayout.setHorizontalGroup(
                totalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(totalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(totalGrossLabel)
                .addComponent(totalTaxLabel)
                .addComponent(totalNetLabel)
                .addComponent(totalCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(totalTax, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                .addComponent(totalNet, GroupLayout.Alignment.LEADING)
                .addComponent(totalCount, GroupLayout.Alignment.LEADING)
                .addComponent(totalGross))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(totalUnit1)
                .addComponent(totalUnit2)
                .addComponent(totalUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        totalLayout.setVerticalGroup(
                totalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(totalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(totalCountLabel)
                .addComponent(totalCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(totalNetLabel)
                .addComponent(totalNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalUnit1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(totalTaxLabel)
                .addComponent(totalTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalUnit2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(totalGrossLabel)
                .addComponent(totalGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // A 201-pixel placeholder gap. updateChart later replaces this layout with a BorderLayout
        // that holds the chart.
        GroupLayout chartLayout = new GroupLayout(chartPanel);
        chartPanel.setLayout(chartLayout);
        chartLayout.setHorizontalGroup(
                chartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 201, Short.MAX_VALUE)
        );
        chartLayout.setVerticalGroup(
                chartLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        invoicePanel.setBorder(BorderFactory.createTitledBorder("Rechnungen"));

        invoiceCountLabel.setText("Anzahl:");

        invoiceCount.setEditable(false);
        invoiceCount.setHorizontalAlignment(JTextField.RIGHT);
        invoiceCount.setText("31.232,45");

        invoiceNetLabel.setText("Netto:");

        invoiceTaxLabel.setText("USt:");

        invoiceGrossLabel.setText("Brutto:");

        invoiceNet.setEditable(false);
        invoiceNet.setHorizontalAlignment(JTextField.RIGHT);
        invoiceNet.setText("31.232,45");

        invoiceTax.setEditable(false);
        invoiceTax.setHorizontalAlignment(JTextField.RIGHT);
        invoiceTax.setText("31.232,45");

        invoiceGross.setEditable(false);
        invoiceGross.setHorizontalAlignment(JTextField.RIGHT);
        invoiceGross.setText("31.232,45");

        invoiceUnit1.setText("EUR");

        invoiceUnit2.setText("EUR");

        invoiceUnit3.setText("EUR");

        GroupLayout invoiceLayout = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(invoiceLayout);
        invoiceLayout.setHorizontalGroup(
                invoiceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoiceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(invoiceGrossLabel)
                .addComponent(invoiceTaxLabel)
                .addComponent(invoiceNetLabel)
                .addComponent(invoiceCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(invoiceGross, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                .addComponent(invoiceTax, GroupLayout.Alignment.TRAILING)
                .addComponent(invoiceCount)
                .addComponent(invoiceNet))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoiceUnit2)
                .addComponent(invoiceUnit1)
                .addComponent(invoiceUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        invoiceLayout.setVerticalGroup(
                invoiceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoiceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(invoiceCountLabel)
                .addComponent(invoiceCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(invoiceNetLabel)
                .addComponent(invoiceNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(invoiceUnit1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(invoiceTaxLabel)
                .addComponent(invoiceTax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(invoiceUnit2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoiceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(invoiceGrossLabel)
                .addComponent(invoiceGross, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(invoiceUnit3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The filter, invoice, expense, total and chart panels sit side by side in that order and
        // share one row height.
        GroupLayout mainLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainLayout);
        mainLayout.setHorizontalGroup(
                mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoicePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(expensePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(chartPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(187, Short.MAX_VALUE))
        );
        mainLayout.setVerticalGroup(
                mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(totalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(invoicePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(chartPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Each icon is loaded from the classpath root by file name; the print icon's file name
        // contains a space.
        viewButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png")));
        viewButton.setToolTipText("Anzeigen");
        viewButton.addActionListener(new AppendAllListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.addActionListener(new AppendNoneListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Ausdrucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new RefreshListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new LocalPdfListener(this));

        // The model is built with eight column names and four empty rows. The header texts are
        // replaced in localize, and the rows are replaced by the loader on each load.
        resultTable.setModel(new StatementTableModel(this,
                new Object[][]{
                    {null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null}
                },
                new String[]{
                    "Zahlungsdatum", "Rechnungsnr.", "Beleg", "Bezeichnung", "Konto", "Einnahme", "Ausgabe", "Saldo"
                }
        ));
        // Auto-resize is off, so the preferred widths below add up to a fixed table width of
        // 115+110+110+400+120+120+120+120 = 1215 pixels. Any overflow scrolls horizontally inside
        // the scroll pane.
        resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        resultTable.setRowHeight(20);
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable.getTableHeader().setReorderingAllowed(false);
        // Mouse clicks on the table reach onResultMouse through this adapter, which is given the
        // panel.
        resultTable.addMouseListener(new StatementTableMouseAdapter(this));
        tableScroll.setViewportView(resultTable);
        if (resultTable.getColumnModel().getColumnCount() > 0) {
            resultTable.getColumnModel().getColumn(0).setPreferredWidth(115);
            resultTable.getColumnModel().getColumn(1).setPreferredWidth(110);
            resultTable.getColumnModel().getColumn(2).setPreferredWidth(110);
            resultTable.getColumnModel().getColumn(3).setPreferredWidth(400);
            resultTable.getColumnModel().getColumn(4).setPreferredWidth(120);

            resultTable.getColumnModel().getColumn(5).setPreferredWidth(120);
            resultTable.getColumnModel().getColumn(6).setPreferredWidth(120);

            resultTable.getColumnModel().getColumn(7).setPreferredWidth(120);
        }

        resultCountLabel.setText("[0]");

        GroupLayout tableLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tableLayout);
        tableLayout.setHorizontalGroup(
                tableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tableLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableScroll)
                .addGroup(tableLayout.createSequentialGroup()
                .addComponent(viewButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(resultCountLabel)))
                .addContainerGap())
        );
        tableLayout.setVerticalGroup(
                tableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tableLayout.createSequentialGroup()
                .addGroup(tableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tableLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(pdfButton)
                .addComponent(printButton)
                .addComponent(resultCountLabel))
                .addComponent(viewButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(exportButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The top strip has a fixed preferred height of 217 pixels, and the table panel takes all
        // remaining vertical space.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Requires exactly one selected row that is neither the first nor the last table row;
     * otherwise it shows an error and returns. The row index goes straight to the current loader.
     * An Expense opens in an edit dialog after the main frame switches to expenses. An Invoice is
     * first loaded in full and then handed to the invoice panel. Any other booking type does
     * nothing.
     */
    void openSelectedRow(ActionEvent evt) {
        int[] rows = resultTable.getSelectedRows();
        if (rows.length != 1) {
            JOptionPane.showMessageDialog(this, context.getText(570),
                    context.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        int row = rows[0];
        // the first and the last row are not bookings
        if (row == 0 || row == resultTable.getRowCount() - 1) {
            JOptionPane.showMessageDialog(this, context.getText(569),
                    context.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The index passed here is the view row. It maps to the right booking only while the view
        // order matches the order in which the loader filled the table.
        Object booking = calculator.getBooking(row);
        if (booking instanceof Expense) {
            context.getMainFrame().showExpenses();
            Expense expense = (Expense) booking;
            ExpenseEditDialog dlg = new ExpenseEditDialog(melsazo.ui.AppContext.getInstance(), "ausgabe", expense,
                    new NoOpCallback(this));
            dlg.setVisible(true);
        } else if (booking instanceof Invoice) {
            context.getMainFrame().showInvoices();
            Invoice invoice = (Invoice) booking;
            try {
                // The booking object is filled in place before it is handed on. If loading fails,
                // the error is shown and the invoice panel is not called.
                InvoiceDao.load(invoice);
                context.getMainFrame().getInvoicePanel().addRecord(invoice);
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
    }

    /**
     * Asks for a target file, stores its folder as the next starting directory, makes sure the
     * name ends in .csv and writes the text from buildCsv as UTF-8. A cancel or a write error
     * refreshes the view and returns without the success message.
     */
    void exportCsv(ActionEvent evt) {
        context.refreshMainFrame();
        String proposedFileName = context.getText(566) + " " + melsazo.fromTemplate.DateUtil.todayString();
        String currentDir = context.getSettings().getVerzAuswertungenSaldo();
        // The proposed name is a localized word plus today's date string. It starts in the folder
        // saved from the last export.
        final File file = FileDialogs.showFileDialog(context, 1, 0,
                currentDir, proposedFileName, false, true, false);
        if (file == null) {
            // user canceled
            context.refreshView();
            return;
        }
        String p = file.getParent();
        // The folder is saved only when the chosen file has a parent, so a bare file name leaves
        // the saved folder as it was.
        if (p != null) {
            // remember parent dir for next time
            context.getSettings().setVerzAuswertungenSaldo(p);
            context.refreshSettings();
        }
        String exportFileName = file.toString();
        // The extension is added only on non-Mac systems. A name longer than four characters gets
        // .csv unless it already ends in .csv in any letter case. A name of four characters or
        // fewer always gets it. Examples: "saldo" becomes "saldo.csv", "data.CSV" stays as it is,
        // and "a.cs" becomes "a.cs.csv".
        if (!AppContext.isMac()) {
            // add extension
            if (exportFileName.length() > 4) {
                if (!exportFileName.substring(exportFileName.length() - 4).equalsIgnoreCase(".csv")) {
                    exportFileName += ".csv";
                }
            } else {
                exportFileName += ".csv";
            }
        }
        File exportFile = new File(exportFileName);
        try {
            String csv = buildCsv();
            Writer writer;
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(exportFile), "UTF-8"));
            writer.write(csv);
            writer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), context.getText(29),
                    JOptionPane.ERROR_MESSAGE);
            context.refreshView();
            return;
        }

        context.refreshView();
        JOptionPane.showMessageDialog(this, context.getText(379), context.getText(60),
                JOptionPane.INFORMATION_MESSAGE);
        context.refreshView();
    }

    /**
     * Prints the same HTML that exportPdf uses, with the static report title. Any failure from the
     * printer is reduced to one localized error box.
     */
    final void printReport(ActionEvent evt) {
        String htm = buildHtml();
        try {
            HtmlPrinter.printHtml(htm, reportTitle);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, context.getText(403),
                    context.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The PDF title is a localized heading plus today's date formatted by the context. Errors are
     * left to PdfExporter.
     */
    final void exportPdf(ActionEvent evt) {
        String d = melsazo.fromTemplate.DateUtil.formatToday(context);
        String title = context.getText(572) + " " + d;

        PdfExporter.exportPdf(context, title, buildHtml());
    }

    /**
     * Ignores clicks unless exactly one row is selected. Clicking the first or last row disables
     * the view button. Clicking any other row enables it, and a double click opens that row at
     * once.
     */
    void onResultMouse(MouseEvent evt) {
        int[] rows = resultTable.getSelectedRows();
        if (rows.length != 1) {
            return;
        }
        int row = rows[0];
        if (row == 0 || row == resultTable.getRowCount() - 1) {
            viewButton.setEnabled(false);
            return;
        }
        viewButton.setEnabled(true);
        if (evt.getClickCount() == 2) {
            // openSelectedRow does not read its event, so passing null is enough; it repeats the
            // selection checks on its own.
            this.openSelectedRow(null);
        }
    }

    /**
     * Reloads with the current controls, but only after refresh has finished setting them.
     */
    final void onFromChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        loadData();
    }

    /**
     * Same guard and reload as onFromChanged.
     */
    final void onToChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        loadData();
    }

    /**
     * Reports the ready flag, which refresh keeps false while it writes the date fields and the
     * other controls.
     */
    @Override
    public boolean isInitialized() {
        return ready;
    }

    /**
     * Tag 0 is the tag used for both date fields in the constructor. Any other tag is ignored.
     */
    @Override
    public void applyValue(int tag) {
        if (tag != 0) {
            return;
        }
        // reload only when both dates can be parsed
        Date d = melsazo.fromTemplate.DateUtil.parseDateWithPattern(context, fromField.getText());
        Date d2 = melsazo.fromTemplate.DateUtil.parseDateWithPattern(context, toField.getText());
        // If either date fails to parse, the current table stays as it is rather than being
        // reloaded with a null bound.
        if (d == null || d2 == null) {
            return;
        }
        loadData();
    }

    /**
     * Builds the print and PDF page from the shown texts: a heading, today's date, the filter
     * values, a four-by-three totals grid with the currency appended after a space, and then the
     * whole result table. It reads field texts rather than recomputing, so it repeats exactly what
     * the last load displayed.
     */
    private String buildHtml() {
        String c = " " + context.getCurrency();

        String htm = "<html><head>"
                + "<style>" + HtmlPrinter.defaultStyle + "</style>"
                + "</head><body>"
                + "<h1>" + context.getText(572) + "</h1>"
                + "<p>" + melsazo.fromTemplate.DateUtil.formatToday(context) + ", " + context.getText(10) + "</p>"
                + "<p>"
                + context.getText(559) + ": " + fromField.getText() + "<br />"
                + context.getText(198) + ": " + toField.getText() + "<br/>"
                + context.getText(226) + ": " + bankAccountCombo.getSelectedItem().toString()
                + "</p>"
                + "<table><tr>"
                + "<th></th>"
                + "<th>" + context.getText(573) + "</th>"
                + "<th>" + context.getText(157) + "</th>"
                + "<th>" + context.getText(558) + "</th>"
                + "</tr>"
                + "<tr>"
                + "<th>" + context.getText(173) + "</th>"
                + "<td>" + invoiceCount.getText() + "</td>"
                + "<td>" + expenseCount.getText() + "</td>"
                + "<td>" + totalCount.getText() + "</td>"
                + "</tr>"
                + "<tr>"
                + "<th>" + context.getText(181) + "</th>"
                + "<td>" + invoiceNet.getText() + c + "</td>"
                + "<td>" + expenseNet.getText() + c + "</td>"
                + "<td>" + totalNet.getText() + c + "</td>"
                + "</tr>"
                + "<tr>"
                + "<th>" + context.getText(182) + "</th>"
                + "<td>" + invoiceTax.getText() + c + "</td>"
                + "<td>" + expenseTax.getText() + c + "</td>"
                + "<td>" + totalTax.getText() + c + "</td>"
                + "</tr>"
                + "<tr>"
                + "<th>" + context.getText(183) + "</th>"
                + "<td>" + invoiceGross.getText() + c + "</td>"
                + "<td>" + expenseGross.getText() + c + "</td>"
                + "<td>" + totalGross.getText() + c + "</td>"
                + "</tr>"
                + "</table>"
                + "<br />";
        // The table part is rendered by HtmlPrinter from the JTable itself, header included.
        htm += HtmlPrinter.tableToHtml(resultTable);
        htm += "</body></html>";
        return htm;
    }

    /**
     * Semicolon-separated text in this order: a line with the period, a line with the three
     * section headings, four label-and-value lines, a blank line and then the table. Each value
     * line holds three label;value pairs, so it has six cells. The section heading line leaves an
     * empty cell after each heading so that the headings sit above the labels. Lines end with the
     * platform's line separator.
     */
    private String buildCsv() {
        StringBuilder b = new StringBuilder();
        b.append(context.getText(574) + ";");
        b.append(fromField.getText());
        b.append(";" + context.getText(405) + ";");
        b.append(toField.getText());
        b.append(System.getProperty("line.separator"));
        b.append(context.getText(573) + ";;" + context.getText(157) + ";;" + context.getText(558));
        b.append(System.getProperty("line.separator"));
        b.append(context.getText(173) + ";");
        b.append(invoiceCount.getText());
        b.append(";" + context.getText(173) + ";");
        b.append(expenseCount.getText());
        b.append(";" + context.getText(173) + ";");
        b.append(totalCount.getText());
        b.append(System.getProperty("line.separator"));
        b.append(context.getText(181) + ";");
        // The euro sign is removed from amount texts so that the cells hold bare numbers; count
        // values are copied unchanged.
        b.append(invoiceNet.getText().replace("€", ""));
        b.append(";" + context.getText(181) + ";");
        b.append(expenseNet.getText().replace("€", ""));
        b.append(";" + context.getText(181) + ";");
        b.append(totalNet.getText().replace("€", ""));
        b.append(System.getProperty("line.separator"));
        // The tax line uses text entry 576 as its label, unlike the HTML output, which uses 182.
        b.append(context.getText(576) + ";");
        b.append(invoiceTax.getText().replace("€", ""));
        b.append(";" + context.getText(576) + ";");
        b.append(expenseTax.getText().replace("€", ""));
        b.append(";" + context.getText(576) + ";");
        b.append(totalTax.getText().replace("€", ""));
        b.append(System.getProperty("line.separator"));
        b.append(context.getText(183) + ";");
        b.append(invoiceGross.getText().replace("€", ""));
        b.append(";" + context.getText(183) + ";");
        b.append(expenseGross.getText().replace("€", ""));
        b.append(";" + context.getText(183) + ";");
        b.append(totalGross.getText().replace("€", ""));
        b.append(System.getProperty("line.separator"));
        b.append(System.getProperty("line.separator"));
        b.append(tableToCsv(resultTable));

        return b.toString();
    }

    /**
     * Walks the table model, not the view, so the order is the model order. Every header and every
     * cell is followed by a semicolon, which leaves a trailing empty cell on each line. Each cell
     * is cast to String, so a null or non-String value in any cell stops the export with an
     * exception.
     */
    private String tableToCsv(JTable table) {
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < table.getModel().getColumnCount(); c++) {
            b.append(table.getModel().getColumnName(c));
            b.append(";");
        }
        b.append(System.getProperty("line.separator"));
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            for (int c = 0; c < table.getModel().getColumnCount(); c++) {
                b.append(((String) table.getModel().getValueAt(r, c)).replace("€", ""));
                b.append(";");
            }
            b.append(System.getProperty("line.separator"));
        }
        return b.toString();
    }

    /**
     * Two slices are keyed by localized text: expenses (text 157) and income (text 547). The
     * section colours are set with the same two keys, so red and green land on the matching
     * slices. The tooltip shows the key and the percentage: with 300 expenses and 900 income, the
     * expense tooltip shows 25%.
     */
    private void updateChart(StatementTotals totals) {
        Money expenses = totals.getOutgoingGross();
        Money incomes = totals.getIncomingGross();

        DefaultPieDataset dataset = new DefaultPieDataset();
        // Gross amounts are converted to double only for drawing; the shown totals keep their
        // Money values.
        double valueA = expenses.toDouble();
        dataset.setValue(context.getText(157), valueA);
        double valueB = incomes.toDouble();
        dataset.setValue(context.getText(547), valueB);

        JFreeChart chart = ChartFactory.createPieChart(context.getText(575), dataset,
                false, // legend?
                true, // tooltips?
                false // URLs?
        );

        ChartPanel pieChartPanel = new ChartPanel(chart);
        // This is the chart's preferred size. The chart panel's BorderLayout then stretches it to
        // the space the main layout gives the chart column.
        pieChartPanel.setPreferredSize(new Dimension(300, 161));
        chart.getLegend();
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setSectionPaint(context.getText(157), Colors.RED);
        plot.setSectionPaint(context.getText(547), Colors.GREEN);
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", NumberFormat.getNumberInstance(),
                NumberFormat.getPercentInstance()));
        final JPanel p = chartPanel;
        // The old chart is removed on every load, so the panel only ever holds the chart from the
        // latest load.
        p.removeAll();
        p.setLayout(new BorderLayout());
        p.add(pieChartPanel);
        p.repaint();
        p.updateUI();
        p.paintAll(p.getGraphics());
    }
    /**
     * All components below are created in initComponents, which the constructor calls before
     * anything else, so they are non-null whenever other methods use them.
     */
    private JTextField expenseCount;
    private JTextField expenseNet;
    private JTextField expenseTax;
    private JTextField expenseGross;
    private JTextField totalCount;
    private JTextField totalNet;
    private JTextField totalTax;
    private JTextField totalGross;
    private JButton printButton;
    private JButton pdfButton;
    private JButton exportButton;
    private JButton viewButton;
    private JCheckBox paidOnlyCheckBox;
    private JComboBox bankAccountCombo;
    private JLabel bankAccountLabel;
    private JLabel fromLabel;
    private JLabel invoiceNetLabel;
    private JLabel invoiceTaxLabel;
    private JLabel invoiceGrossLabel;
    private JLabel expenseNetLabel;
    private JLabel expenseTaxLabel;
    private JLabel expenseGrossLabel;
    private JLabel totalNetLabel;
    private JLabel totalTaxLabel;
    private JLabel totalGrossLabel;
    private JLabel toLabel;
    private JLabel resultCountLabel;
    private JLabel invoiceCountLabel;
    private JLabel expenseCountLabel;
    private JLabel totalCountLabel;
    private JPanel mainPanel;
    private JPanel filterPanel;
    private JPanel tablePanel;
    private JPanel invoicePanel;
    private JPanel expensePanel;
    private JPanel totalPanel;
    private JPanel chartPanel;
    private JScrollPane tableScroll;
    private JTable resultTable;
    private JTextField fromField;
    private JTextField toField;
    private JTextField invoiceCount;
    private JTextField invoiceNet;
    private JLabel invoiceUnit1;
    private JLabel expenseUnit1;
    private JLabel totalUnit1;
    private JTextField invoiceTax;
    private JLabel invoiceUnit2;
    private JLabel expenseUnit2;
    private JLabel totalUnit2;
    private JTextField invoiceGross;
    private JLabel invoiceUnit3;
    private JLabel expenseUnit3;
    private JLabel totalUnit3;
}
