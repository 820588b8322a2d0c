/*
 * Builds a two-row report view in which each row holds a pie chart and a bar chart. The top row
 * (panels A) comes from invoices whose rstatus_bez_am is set, and the bottom row (panels B) comes
 * from expenses. Both are grouped by account name over the dates of the PeriodReportPanel.
 * refresh() rebuilds all four charts only when the selected month or year has changed, and reset()
 * forces the next rebuild. The bar charts compare the period with the month before it. They also
 * refill the income and expense tables of the shared BudgetTablesPanel, one row per account.
 */
package melsazo.report.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import lombok.SneakyThrows;
import melsazo.AppContext;
import melsazo.booking.ui.BudgetTablesPanel;
import melsazo.ui.Money;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;
import melsazo.ui2.Colors;
import melsazo.ui2.NamedStore;
import melsazo.ui2.TotalGroup;

/**
 * Keeps no data between rebuilds: each update queries the DAOs again and swaps in a new
 * ChartPanel.
 */
public class ReportChartPanel extends JPanel {

    /**
     * Static, so every instance shares it, and each constructor overwrites it; the update methods
     * declare a local title that shadows it.
     */
    public static String title;
    private PeriodReportPanel period;
    private AppContext context;
    private BudgetTablesPanel tableHolder;
    /**
     * lastStart and lastEnd remember the month and year of the last rebuild; -1 means nothing has
     * been built yet.
     */
    private int lastStart = -1;
    private int lastEnd = -1;
    private JPanel topRowPanel;
    private JPanel bottomRowPanel;
    private JPanel pieChartPanelA;
    private JPanel barChartPanelA;
    private JPanel pieChartPanelB;
    private JPanel barChartPanelB;

    /**
     * initComponents only builds the panels and so may run first, but loadTitle reads context and
     * must come after that field is assigned.
     */
    public ReportChartPanel(PeriodReportPanel period, AppContext context, BudgetTablesPanel tableHolder) {
        initComponents();
        this.period = period;
        this.context = context;
        this.tableHolder = tableHolder;
        loadTitle();
    }

    private void loadTitle() {
        title = context.getText(227);
    }

    /**
     * A repeated call with the same month and year returns at once, so callers can invoke it
     * freely; period dates are read only after a change is seen.
     */
    public void refresh() {
        if (lastStart == period.getSelectedMonth() && lastEnd == period.getSelectedYear()) {
            return;
        }
        // The selection is recorded before the charts are built, so a failure below is not retried
        // by the next refresh of the same period until reset() is called.
        lastStart = period.getSelectedMonth();
        lastEnd = period.getSelectedYear();
        // The four updates run in this order, and an exception in one skips those after it; it is
        // logged, and the panel keeps whatever charts it had.
        try {
            updatePieChartB();
            updatePieChartA();
            updateBarChartB();
            updateBarChartA();
        } catch (Exception ex) {
            Logger.getLogger(ReportChartPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * -1 cannot equal a real selection unless the period panel itself returns -1, so the next
     * refresh rebuilds everything.
     */
    public void reset() {
        lastStart = -1;
        lastEnd = -1;
    }

    private void initComponents() {
        this.topRowPanel = new JPanel();
        this.pieChartPanelA = new JPanel();
        this.barChartPanelA = new JPanel();
        this.bottomRowPanel = new JPanel();
        this.pieChartPanelB = new JPanel();
        this.barChartPanelB = new JPanel();
        setBackground(new Color(255, 255, 255));
        // Two rows, one column: the first panel added becomes the top row and the second the
        // bottom.
        setLayout(new GridLayout(2, 1));
        this.topRowPanel.setBackground(new Color(255, 255, 255));
        this.pieChartPanelA.setBackground(new Color(255, 255, 255));
        GroupLayout pieChartPanelALayout = new GroupLayout(this.pieChartPanelA);
        this.pieChartPanelA.setLayout(pieChartPanelALayout);
        // These gaps only give the empty placeholder a preferred size of 425 by 150 pixels; the
        // first update replaces this layout with a BorderLayout.
        pieChartPanelALayout.setHorizontalGroup(pieChartPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 425, 32767));
        pieChartPanelALayout.setVerticalGroup(pieChartPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 150, 32767));
        this.barChartPanelA.setBackground(new Color(255, 255, 255));
        GroupLayout barChartPanelALayout = new GroupLayout(this.barChartPanelA);
        this.barChartPanelA.setLayout(barChartPanelALayout);
        barChartPanelALayout.setHorizontalGroup(barChartPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 476, 32767));
        barChartPanelALayout.setVerticalGroup(barChartPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        GroupLayout topRowPanelLayout = new GroupLayout(this.topRowPanel);
        this.topRowPanel.setLayout(topRowPanelLayout);
        // -2, -1 and 32767 are GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE and Short.MAX_VALUE, so
        // the pie keeps its preferred width while the bar panel takes the rest of the row.
        topRowPanelLayout.setHorizontalGroup(topRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(topRowPanelLayout.createSequentialGroup().addComponent(this.pieChartPanelA, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.barChartPanelA, -1, -1, 32767)));
        topRowPanelLayout.setVerticalGroup(topRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.pieChartPanelA, -1, -1, 32767).addComponent(this.barChartPanelA, -1, -1, 32767));
        add(this.topRowPanel);
        this.bottomRowPanel.setBackground(new Color(255, 255, 255));
        this.pieChartPanelB.setBackground(new Color(255, 255, 255));
        GroupLayout pieChartPanelBLayout = new GroupLayout(this.pieChartPanelB);
        this.pieChartPanelB.setLayout(pieChartPanelBLayout);
        pieChartPanelBLayout.setHorizontalGroup(pieChartPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 425, 32767));
        pieChartPanelBLayout.setVerticalGroup(pieChartPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 150, 32767));
        this.barChartPanelB.setBackground(new Color(255, 255, 255));
        GroupLayout barChartPanelBLayout = new GroupLayout(this.barChartPanelB);
        this.barChartPanelB.setLayout(barChartPanelBLayout);
        barChartPanelBLayout.setHorizontalGroup(barChartPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 476, 32767));
        barChartPanelBLayout.setVerticalGroup(barChartPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        GroupLayout bottomRowPanelLayout = new GroupLayout(this.bottomRowPanel);
        this.bottomRowPanel.setLayout(bottomRowPanelLayout);
        bottomRowPanelLayout.setHorizontalGroup(bottomRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomRowPanelLayout.createSequentialGroup().addComponent(this.pieChartPanelB, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.barChartPanelB, -1, -1, 32767)));
        bottomRowPanelLayout.setVerticalGroup(bottomRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.pieChartPanelB, -1, -1, 32767).addComponent(this.barChartPanelB, -1, -1, 32767));
        add(this.bottomRowPanel);
    }

    /**
     * Bottom-row pie: sums expense gross amounts per cash account over the selected dates and
     * replaces the chart in pieChartPanelB.
     */
    private void updatePieChartB() {
        Date fromDate = period.getFromDate();
        Date toDate = period.getToDate();
        Map groups = new HashMap();
        List cond = new ArrayList();
        // Both bounds use >= and <=, so expenses dated on fromDate or toDate are included.
        cond.add("datum>=" + SqlDates.toSqlDate(fromDate));
        cond.add("datum<=" + SqlDates.toSqlDate(toDate));
        List<Expense> items = ExpenseDao.findByVariant(1, cond, -1);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Expense item = (Expense) it.next();
            String mname = item.getCashAccount();
            Money amount = item.getGrossAmount().copy();
            // The first item of an account creates and stores its group; every later one merges
            // into it, so each item is added exactly once. For expenses of 100 and 50 on "Bank"
            // and 20 on "", the result is Bank 150 and "" 20.
            NamedStore group = (NamedStore) groups.get(mname);
            if (group == null) {
                group = new NamedStore(mname);
                group.merge(amount);
                groups.put(mname, group);
                continue;
            }
            group.merge(amount);
        }
        // The dataset is filled in this list's order, and DefaultPieDataset keeps insertion order,
        // so the legend follows the order that sortedValues returns.
        List sortedList = NamedStore.sortedValues(groups);
        DefaultPieDataset dataset = new DefaultPieDataset();
        it = sortedList.iterator();
        while (it.hasNext()) {
            NamedStore group = (NamedStore) it.next();
            double dblAmount = group.getStore().toDouble();
            String sKey = group.getName();
            // Names longer than 35 characters become their first 32 plus "...", which is again 35:
            // a 40-character name is cut to 32 + 3.
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            // An empty account name gets text 579 from context instead of a blank legend entry.
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            // Names that become equal after truncation or substitution share one key, and setValue
            // then replaces the earlier value rather than adding to it.
            dataset.setValue(sKey, dblAmount);
        }
        String title = context.getText(157);
        // The flags turn on the legend and tooltips and turn off URLs.
        JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        // A null label generator removes the slice labels, leaving the legend and tooltips to name
        // the slices.
        plot.setLabelGenerator(null);
        // In this format {0} is the key and {2} the share of the total, so with Bank 300 and Cash
        // 100 the Bank tooltip reads "Bank (75%)".
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", NumberFormat.getNumberInstance(),
                NumberFormat.getPercentInstance()));
        // removeAll keeps repeated refreshes from stacking charts. BorderLayout lets the single
        // ChartPanel fill the space, and paintAll draws it at once instead of waiting for the
        // repaint queue.
        pieChartPanelB.removeAll();
        pieChartPanelB.setLayout(new BorderLayout());
        pieChartPanelB.add(chartPanel);
        pieChartPanelB.repaint();
        pieChartPanelB.updateUI();
        pieChartPanelB.paintAll(pieChartPanelB.getGraphics());
    }

    /**
     * SneakyThrows lets checked exceptions from InvoiceDao.search escape without a throws clause;
     * refresh catches them as Exception.
     */
    @SneakyThrows
    private void updatePieChartA() {
        Date fromDate = period.getFromDate();
        Date toDate = period.getToDate();
        Map groups = new HashMap();
        List cond = new ArrayList();
        cond.add("datum>=" + SqlDates.toSqlDate(fromDate));
        cond.add("datum<=" + SqlDates.toSqlDate(toDate));
        // Only invoices with a non-null rstatus_bez_am are counted, here and in accumulateLines.
        cond.add("rstatus_bez_am is not null");
        List<Invoice> items = InvoiceDao.search(1, cond, -1);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Invoice item = (Invoice) it.next();
            String mname = item.getMoneyAccount();
            Money amount = item.getGrossTotal().copy();
            // setSign(1) is called on each copy before merging; the expense path merges amounts
            // without this call.
            amount.setSign(1);
            NamedStore group = (NamedStore) groups.get(mname);
            if (group == null) {
                group = new NamedStore(mname);
                group.merge(amount);
                groups.put(mname, group);
                continue;
            }
            group.merge(amount);
        }
        List sortedList = NamedStore.sortedValues(groups);
        DefaultPieDataset dataset = new DefaultPieDataset();
        it = sortedList.iterator();
        while (it.hasNext()) {
            NamedStore group = (NamedStore) it.next();
            double dblAmount = group.getStore().toDouble();
            String sKey = group.getName();
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            dataset.setValue(sKey, dblAmount);
        }
        String title = context.getText(547);
        JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", NumberFormat.getNumberInstance(),
                NumberFormat.getPercentInstance()));
        pieChartPanelA.removeAll();
        pieChartPanelA.setLayout(new BorderLayout());
        pieChartPanelA.add(chartPanel);
        pieChartPanelA.repaint();
        pieChartPanelA.updateUI();
        pieChartPanelA.paintAll(pieChartPanelA.getGraphics());
    }

    /**
     * Bottom-row bars: for each cash account, compares the selected period with the earlier month
     * and rewrites the expense table with one row per account.
     */
    private void updateBarChartB() {
        Map data = new HashMap();
        Date fromDate = period.getFromDate();
        Date toDate = period.getToDate();
        // Index 0 sends current-period sums to each group's amount, and index 1 sends the earlier
        // month's sums to its tax, so one TotalGroup carries both bars.
        accumulateItems(data, fromDate, toDate, 0);
        // same range one month earlier
        Date fromDateLast = DateUtil.addCalendarField(fromDate, 2, -1);
        // The earlier range ends on the last day of fromDateLast's month, not one month before
        // toDate; for 10 to 20 May it becomes 10 to 30 April.
        toDate = DateUtil.lastDayOfMonth(fromDateLast);
        accumulateItems(data, fromDateLast, toDate, 1);
        List sortedList = TotalGroup.sortedValues(data);
        // The expense rows are cleared first, so a rebuild replaces the table rather than
        // appending to it.
        tableHolder.clearExpenseRows();
        DefaultTableModel model = tableHolder.expenseModel();
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        Iterator it = null;
        // Series 0 is labelled with the current start month, and that label also becomes the
        // table's first month header.
        String series = DateUtil.formatMonthAndYear(context, fromDate);
        tableHolder.setMonthOneHeader(series);
        it = sortedList.iterator();
        while (it.hasNext()) {
            TotalGroup group = (TotalGroup) it.next();
            double dblAmount = group.getAmount().toDouble();
            String sKey = group.getName();
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            // The dataset rows are the two series and its columns are the account keys, so each
            // account shows two side-by-side bars.
            dataset.addValue(dblAmount, series, sKey);
        }
        // The second series and the second header use the earlier month's label.
        series = DateUtil.formatMonthAndYear(context, fromDateLast);
        tableHolder.setMonthTwoHeader(series);
        tableHolder.updateRowCounts();
        it = sortedList.iterator();
        while (it.hasNext()) {
            TotalGroup group = (TotalGroup) it.next();
            double dblAmount = group.getTax().toDouble();
            String sKey = group.getName();
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            dataset.addValue(dblAmount, series, sKey);
            // Rows are added only in this second pass, so each account gets exactly one row,
            // holding its name, current amount and earlier amount, each followed by the currency
            // alias.
            model.addRow(new String[]{
                " " + sKey,
                " " + group.getAmount().toDisplayString() + " "
                + context.getCurrencyAlias(),
                " " + group.getTax().toDisplayString() + " "
                + context.getCurrencyAlias()});
        }
        String title = context.getText(157);
        title = title + " - " + context.getText(581);
        JFreeChart chart = ChartFactory.createBarChart(title, "", "", dataset,
                PlotOrientation.VERTICAL, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        // The preferred size is 300 by 263 pixels; in the BorderLayout the chart still stretches
        // to the panel.
        chartPanel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot plot = chart.getCategoryPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        // Series 0 (current) is drawn red and series 1 (earlier month) blue.
        renderer.setSeriesPaint(0, Colors.RED);
        renderer.setSeriesPaint(1, Colors.BLUE);
        // A zero item margin draws the two bars of one account with no gap between them.
        renderer.setItemMargin(0);
        renderer.setToolTipGenerator(new ColumnTooltipA(this));
        barChartPanelB.removeAll();
        barChartPanelB.setLayout(new BorderLayout());
        barChartPanelB.add(chartPanel);
        barChartPanelB.repaint();
        barChartPanelB.updateUI();
        barChartPanelB.paintAll(barChartPanelB.getGraphics());
    }

    /**
     * Top-row bars: the same comparison for invoices per money account. It fills the income table
     * but, unlike the expense path, sets no month headers.
     */
    private void updateBarChartA() {
        Map data = new HashMap();
        Date fromDate = period.getFromDate();
        Date toDate = period.getToDate();
        accumulateLines(data, fromDate, toDate, 0);
        // same range one month earlier
        Date fromDateLast = DateUtil.addCalendarField(fromDate, 2, -1);
        toDate = DateUtil.lastDayOfMonth(fromDateLast);
        accumulateLines(data, fromDateLast, toDate, 1);
        List sortedList = TotalGroup.sortedValues(data);
        tableHolder.clearIncomeRows();
        DefaultTableModel model = tableHolder.incomeModel();
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        Iterator it = null;
        String series = DateUtil.formatMonthAndYear(context, fromDate);
        it = sortedList.iterator();
        while (it.hasNext()) {
            TotalGroup group = (TotalGroup) it.next();
            double dblAmount = group.getAmount().toDouble();
            String sKey = group.getName();
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            dataset.addValue(dblAmount, series, sKey);
        }
        series = DateUtil.formatMonthAndYear(context, fromDateLast);
        it = sortedList.iterator();
        while (it.hasNext()) {
            TotalGroup group = (TotalGroup) it.next();
            double dblAmount = group.getTax().toDouble();
            String sKey = group.getName();
            if (sKey.length() > 35) {
                sKey = sKey.substring(0, 32) + "...";
            }
            sKey = sKey.isEmpty() ? context.getText(579) : sKey;
            dataset.addValue(dblAmount, series, sKey);
            model.addRow(new String[]{
                " " + sKey,
                " " + group.getAmount().toDisplayString() + " "
                + context.getCurrencyAlias() + " ",
                " " + group.getTax().toDisplayString() + " "
                + context.getCurrencyAlias() + " "});
        }
        // Row counts are updated after the income rows are added.
        tableHolder.updateRowCounts();
        String title = context.getText(547);
        title = title + " - " + context.getText(581);
        JFreeChart chart = ChartFactory.createBarChart(title, "", "", dataset,
                PlotOrientation.VERTICAL, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot plot = chart.getCategoryPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        // Series 0 (current) is green and series 1 (earlier month) orange.
        renderer.setSeriesPaint(0, Colors.GREEN);
        renderer.setSeriesPaint(1, Colors.ORANGE);
        renderer.setItemMargin(0);
        renderer.setToolTipGenerator(new ColumnTooltipB(this));
        barChartPanelA.removeAll();
        barChartPanelA.setLayout(new BorderLayout());
        barChartPanelA.add(chartPanel);
        barChartPanelA.repaint();
        barChartPanelA.updateUI();
        barChartPanelA.paintAll(barChartPanelA.getGraphics());
    }

    /**
     * Sums invoice gross totals per money account over one date range into the shared map.
     * targetIdx 0 adds to the group's amount and any other value adds to its tax.
     */
    @SneakyThrows
    private void accumulateLines(Map groups, Date fromDate, Date toDate, int targetIdx) {
        List cond = new ArrayList();
        cond.add("datum>=" + SqlDates.toSqlDate(fromDate));
        cond.add("datum<=" + SqlDates.toSqlDate(toDate));
        cond.add("rstatus_bez_am is not null");
        List<Invoice> items = InvoiceDao.search(1, cond, -1);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Invoice item = (Invoice) it.next();
            String mname = item.getMoneyAccount();
            Money amount = item.getGrossTotal().copy();
            amount.setSign(1);
            // Reusing the map across both calls lets an account found in either range end up as
            // one TotalGroup.
            TotalGroup group = (TotalGroup) groups.get(mname);
            if (group == null) {
                group = new TotalGroup(mname);
                // A new group gets the same add as an existing one before it is stored, so no item
                // is counted twice or skipped.
                if (targetIdx == 0) {
                    group.addToAmount(amount);
                } else {
                    group.addToTax(amount);
                }
                groups.put(mname, group);
                continue;
            }
            if (targetIdx == 0) {
                group.addToAmount(amount);
            } else {
                group.addToTax(amount);
            }
        }
    }

    /**
     * The expense counterpart of accumulateLines: it groups by cash account, uses gross amounts
     * without setSign, and applies no status condition.
     */
    private void accumulateItems(Map groups, Date fromDate, Date toDate, int targetIdx) {
        List cond = new ArrayList();
        cond.add("datum>=" + SqlDates.toSqlDate(fromDate));
        cond.add("datum<=" + SqlDates.toSqlDate(toDate));
        List<Expense> items = ExpenseDao.findByVariant(1, cond, -1);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Expense item = (Expense) it.next();
            String mname = item.getCashAccount();
            Money amount = item.getGrossAmount().copy();
            TotalGroup group = (TotalGroup) groups.get(mname);
            if (group == null) {
                group = new TotalGroup(mname);
                if (targetIdx == 0) {
                    group.addToAmount(amount);
                } else {
                    group.addToTax(amount);
                }
                groups.put(mname, group);
                continue;
            }
            if (targetIdx == 0) {
                group.addToAmount(amount);
            } else {
                group.addToTax(amount);
            }
        }
    }
}
