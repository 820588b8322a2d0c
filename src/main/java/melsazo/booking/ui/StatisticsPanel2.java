/*
 * Shows a monthly line chart of booking totals for the year chosen in a ReportPeriod, with one
 * check box per series. Ticking any box, or a year change noticed by refreshIfPeriodChanged, calls
 * updateChart, which takes the range from the period's start date and hands every box state to the
 * static drawChart. drawChart walks the range month by month, asks a sum helper per selected
 * series (these query ExpenseDao or InvoiceDao with date filters) and replaces the container's
 * content with a new JFreeChart panel. The constructor must run initComponents before
 * updateLabels, since the labels go onto the boxes it creates.
 */
package melsazo.booking.ui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import lombok.SneakyThrows;
import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;
import melsazo.ui.Money;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.ui2.Colors;

public class StatisticsPanel2 extends javax.swing.JPanel {


    /**
     * Written by updateLabels in every constructed panel; being static, the text from the last
     * panel built is what all readers see. drawChart fetches its own title text instead of reading
     * this.
     */
    public static String chartTitle;
    /**
     * Supplies both the start date and the selected year; both are read anew on every refresh.
     */
    private ReportPeriod periodSelector;
    private AppContext appContext;
    /**
     * Year last drawn by refreshIfPeriodChanged; starting at -1 makes the first call redraw unless
     * selectedYear itself returns -1.
     */
    private int lastPeriod = -1;


    /** Creates the panel and sets the localized labels. */
    public StatisticsPanel2(ReportPeriod periodSelector,
            AppContext appContext) {
        // Creates the boxes and the chart container; updateLabels below writes into those boxes,
        // so it must come after this.
        initComponents();

        this.periodSelector = periodSelector;
        this.appContext = appContext;

        // Uses appContext, so it can only run after the fields above are assigned.
        updateLabels();
    }

    private void updateLabels() {

        // Replaces the German fallback texts from initComponents; the text keys match the series
        // keys used in drawChart, so a box and its legend entry show the same words.
        chartTitle = appContext.getText(471);

        expensesBox.setText(appContext.getText(157));
        incomeBox.setText(appContext.getText(547));
        invoicesBox.setText(appContext.getText(57));
        
        contractCountBox.setText(appContext.getText(1287));
        newContractCountBox.setText(appContext.getText(1288));

        contractSumBox.setText(appContext.getText(1289));
        newContractSumBox.setText(appContext.getText(1290));

        // The four contract boxes are hidden, so the user cannot tick them; as built here they
        // stay unselected and drawChart leaves their series out.
        contractCountBox.setVisible(false);
        newContractCountBox.setVisible(false);
        contractSumBox.setVisible(false);
        newContractSumBox.setVisible(false);
        
    }


    /**
     * Refreshes chart after change of period
     */
    public void refreshIfPeriodChanged() {
        // Redraws only when the year differs from the one last drawn; two calls with the same year
        // draw once.
        if (lastPeriod == periodSelector.selectedYear())
            return;
        lastPeriod = periodSelector.selectedYear();
        updateChart();
    }


    public void resetPeriod() {
        // Forgets the last drawn year so the next refreshIfPeriodChanged redraws even if the year
        // is unchanged.
        lastPeriod = -1;
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the widgets with fallback labels and wires each box to its own forwarding
        // listener; every listener ends in updateChart.
        checkBoxPanel = new javax.swing.JPanel();
        expensesBox = new javax.swing.JCheckBox();
        incomeBox = new javax.swing.JCheckBox();
        invoicesBox = new javax.swing.JCheckBox();
        contractCountBox = new javax.swing.JCheckBox();
        newContractCountBox = new javax.swing.JCheckBox();
        contractSumBox = new javax.swing.JCheckBox();
        newContractSumBox = new javax.swing.JCheckBox();
        chartContainer = new javax.swing.JPanel();

        expensesBox.setText("Ausgaben");
        expensesBox.addActionListener(new ExpensesToggleListener(this));

        incomeBox.setText("Einnahmen");
        incomeBox.addActionListener(new IncomeToggleListener(this));

        invoicesBox.setText("Rechnungen");
        invoicesBox.addActionListener(new InvoicesToggleListener(this));

        contractCountBox.setText("Anzahl der Verträge");
        contractCountBox.addActionListener(new ContractCountToggleListener(this));

        newContractCountBox.setText("Anzahl der neuen Verträge");
        newContractCountBox.addActionListener(new NewContractCountToggleListener(this));

        contractSumBox.setText("Summe: Verträge");
        contractSumBox.addActionListener(new ContractSumToggleListener(this));

        newContractSumBox.setText("Summe: Neue Verträge");
        newContractSumBox.addActionListener(new NewContractSumToggleListener(this));

        // The boxes sit in one left-aligned column, top to bottom in the same order in which
        // drawChart adds their series.
        javax.swing.GroupLayout checkBoxPanelLayout = new javax.swing.GroupLayout(checkBoxPanel);
        checkBoxPanel.setLayout(checkBoxPanelLayout);
        checkBoxPanelLayout.setHorizontalGroup(
            checkBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(checkBoxPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(checkBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(expensesBox)
                    .addComponent(incomeBox)
                    .addComponent(invoicesBox)
                    .addComponent(contractCountBox)
                    .addComponent(newContractCountBox)
                    .addComponent(contractSumBox)
                    .addComponent(newContractSumBox))
                .addContainerGap(121, Short.MAX_VALUE))
        );
        checkBoxPanelLayout.setVerticalGroup(
            checkBoxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(checkBoxPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(expensesBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(incomeBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoicesBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contractCountBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newContractCountBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contractSumBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newContractSumBox)
                .addContainerGap(116, Short.MAX_VALUE))
        );

        // The white background shows until the first chart arrives; drawChart later swaps this
        // container's GroupLayout for a BorderLayout.
        chartContainer.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout chartContainerLayout = new javax.swing.GroupLayout(chartContainer);
        chartContainer.setLayout(chartContainerLayout);
        chartContainerLayout.setHorizontalGroup(
            chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 527, Short.MAX_VALUE)
        );
        chartContainerLayout.setVerticalGroup(
            chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Check box column at its preferred width on the left, chart container taking all
        // remaining width and height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(checkBoxPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(checkBoxPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Each of the seven handlers ignores its event and redraws from the current state of every
     * box, so one tick recomputes all selected series.
     */
    final void expensesBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void incomeBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void invoicesBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void contractCountBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void newContractCountBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void contractSumBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    final void newContractSumBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateChart();
    }

    private void updateChart() {
        appContext.refreshMainFrame();
        // Any exception from drawing, including checked ones let through by @SneakyThrows in the
        // sum helpers, is shown as an error dialog; the old chart then stays, because the
        // container is only cleared after all sums succeed.
        try {
            drawSelectedPeriod();
        } catch (Exception ex) {
            // refreshView runs before the modal dialog blocks and runs again once it is closed.
            appContext.refreshView();
            JOptionPane.showMessageDialog(null, ex.toString(), appContext.getText(29), JOptionPane.ERROR_MESSAGE);
        }
        appContext.refreshView();
    }

    private void drawSelectedPeriod() {
        // The range runs from the period's start date to a date built from the strings "01" and
        // "12" and the start date's year.
        Date from = periodSelector.fromDate();
        Date till = DateUtil.buildDate(
                "01", "12", DateUtil.getYearString(from));
        drawChart(appContext, from, till,
                expensesBox.isSelected(),
                incomeBox.isSelected(),
                invoicesBox.isSelected(),
                contractCountBox.isSelected(),
                newContractCountBox.isSelected(),
                contractSumBox.isSelected(),
                newContractSumBox.isSelected(),
                chartContainer);
    }
    
    

    /**
     * Draws a line chart with one value per month for each selected
     * series into the given container.
     */
    public static void drawChart(AppContext appContext, Date from, Date till,
            boolean showExpenses,
            boolean showIncome,
            boolean showInvoices,
            boolean showContractCount,
            boolean showNewContractCount,
            boolean showContractSum,
            boolean showNewContractSum,
            JPanel chartContainer) {
        // An end before the start shows an error and leaves the container's current chart
        // untouched.
        if (till.before(from)) {
            JOptionPane.showMessageDialog(null, appContext.getText(548), appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Series are rows and months are columns; a series exists only if its box was ticked, and
        // takes its index in the order first added, which the colours below depend on.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        // Steps one calendar month at a time while not past the end; e.g. a start on the 1st of
        // January and an end on the 1st of December gives twelve passes.
        for (Date month = from; !month.after(till); month = DateUtil.addCalendarField(month, Calendar.MONTH, 1)) {
            // The formatted date is the column key, so all series' values for one month share a
            // category.
            String monthName = DateUtil.formatDayMonth(appContext, month);
            // Each month is queried from the loop date through the last day of that month, both
            // ends included by the helpers' filters.
            Date monthEnd = DateUtil.lastDayOfMonth(month);
            if (showExpenses) {
                Money expenses = sumExpenses(appContext, month, monthEnd);
                // Every Money becomes a double for the chart; the series key is the same localized
                // text as the box label.
                dataset.addValue(expenses.toDouble(),
                    appContext.getText(157),
                    monthName);
            }
            if (showIncome) {
                Money income = sumIncome(appContext, month, monthEnd);
                dataset.addValue(income.toDouble(),
                     appContext.getText(547),
                    monthName);
            }
            if (showInvoices) {
                Money invoices = sumInvoices(appContext, month, monthEnd);
                dataset.addValue(invoices.toDouble(),
                    appContext.getText(57),
                    monthName);
            }
            if (showContractCount) {
                Money contractCount = countContracts(appContext, month, monthEnd);
                dataset.addValue(contractCount.toDouble(),
                    appContext.getText(1287),
                    monthName);
            }
            if (showNewContractCount) {
                Money newContractCount = countNewContracts(appContext, month, monthEnd);
                dataset.addValue(newContractCount.toDouble(),
                    appContext.getText(1288),
                    monthName);
            }
            if (showContractSum) {
                Money contractSum = sumContracts(appContext, month, monthEnd);
                dataset.addValue(contractSum.toDouble(),
                    appContext.getText(1289),
                    monthName);
            }
            if (showNewContractSum) {
                Money newContractSum = sumNewContracts(appContext, month, monthEnd);
                dataset.addValue(newContractSum.toDouble(),
                    appContext.getText(1290),
                    monthName);
            }
        }

        JFreeChart chart = ChartFactory.createLineChart(
                appContext.getText(471), //title
                "", //categoryAxisLabel
                "", //valueAxisLabel
                dataset,
                PlotOrientation.VERTICAL,
                true, //legend
                true, //tooltips
                false); //urls

        ChartPanel chartPanel = new ChartPanel(chart);
        // Only a size hint; the BorderLayout set below stretches the panel to fill the container.
        chartPanel.setPreferredSize(new Dimension(300, 400));
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        
        // Colours and 3-pixel lines are set for series indices 0 to 3 only; e.g. with expenses and
        // invoices ticked, expenses is series 0 (green) and invoices series 1 (blue).
        plot.getRenderer().setSeriesPaint(0, Colors.GREEN);
        plot.getRenderer().setSeriesPaint(1, Colors.BLUE);
        plot.getRenderer().setSeriesPaint(2, Colors.ORANGE);
        plot.getRenderer().setSeriesPaint(3, Colors.RED);
        plot.getRenderer().setSeriesStroke(0, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(1, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(2, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(3, new BasicStroke(3));
        
        // The old chart is removed only here, after every query succeeded; BorderLayout lets the
        // single chart panel fill the container.
        chartContainer.removeAll();
        chartContainer.setLayout(new BorderLayout());
        chartContainer.add(chartPanel);
        // The repaint, updateUI and paintAll calls make the new chart appear at once rather than
        // after a later layout pass.
        chartContainer.repaint();
        chartContainer.updateUI();
        chartContainer.paintAll(chartContainer.getGraphics());
    }
    
    
    @SuppressWarnings("unchecked")
    private static Money sumExpenses(AppContext appContext, Date from, Date till) {
        Money retVal = new Money();
        List lst = new ArrayList();
        lst.add("datum" + ">=" + SqlDates.toSqlDate(from));
        lst.add("datum" + "<=" + SqlDates.toSqlDate(till));
        List<Expense> p_lst = ExpenseDao.findByVariant(1, lst, -1);
        for (Expense expense : p_lst) {
            retVal = retVal.add(expense.getGrossAmount().copy());
        }
        return retVal;
    }
    @SuppressWarnings("unchecked")
    @SneakyThrows
    private static Money sumIncome(AppContext appContext, Date from, Date till) {
        Money retVal = new Money();
        List lst = new ArrayList();
        lst.add("datum" + ">=" + SqlDates.toSqlDate(from));
        lst.add("datum" + "<=" + SqlDates.toSqlDate(till));
        // This extra non-null condition on that column is the only difference from the query in
        // sumInvoices.
        lst.add("rstatus_bez_am" + " is not null");
        List<Invoice> p_lst = InvoiceDao.search(1, lst, -1);
        for (Invoice p : p_lst) {
            Money amount = p.getGrossTotal().copy();
            // The sign is set to 1 before adding, exactly as in sumInvoices, so both invoice
            // series are summed alike.
            amount.setSign(1);
            retVal = retVal.add(amount);
        }
        return retVal;
    }
    @SuppressWarnings("unchecked")
    @SneakyThrows
    private static Money sumInvoices(AppContext appContext, Date from, Date till) {
        // Same query as sumIncome minus the non-null condition, so it sums every invoice dated in
        // the range.
        Money retVal = new Money();
        List lst = new ArrayList();
        lst.add("datum" + ">=" + SqlDates.toSqlDate(from));
        lst.add("datum" + "<=" + SqlDates.toSqlDate(till));
        List<Invoice> p_lst = InvoiceDao.search(1, lst, -1);
        for (Invoice p : p_lst) {
            Money amount = p.getGrossTotal().copy();
            amount.setSign(1);
            retVal = retVal.add(amount);
        }
        return retVal;
    }
    private static Money countContracts(AppContext appContext, Date from, Date till) {
        return new Money();
    }
    private static Money countNewContracts(AppContext appContext, Date from, Date till) {
        return new Money();
    }
    private static Money sumContracts(AppContext appContext, Date from, Date till) {
        return new Money();
    }
    private static Money sumNewContracts(AppContext appContext, Date from, Date till) {
        return new Money();
    }


    /**
     * Created in initComponents; the seven boxes are read by drawSelectedPeriod on every redraw.
     */
    private javax.swing.JPanel checkBoxPanel;
    private javax.swing.JPanel chartContainer;
    private javax.swing.JCheckBox contractCountBox;
    private javax.swing.JCheckBox contractSumBox;
    private javax.swing.JCheckBox expensesBox;
    private javax.swing.JCheckBox incomeBox;
    private javax.swing.JCheckBox invoicesBox;
    private javax.swing.JCheckBox newContractCountBox;
    private javax.swing.JCheckBox newContractSumBox;

}
