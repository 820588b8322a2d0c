/*
 * Draws four JFreeChart charts of per-account totals for the date range chosen on a ReportPanel,
 * and fills a BudgetTablesPanel's expense and income tables with the bar-chart figures. The top
 * grid row covers invoices whose rstatus_bez_am column is set, and the bottom row covers expenses.
 * Each row has a pie of the current range beside a bar chart comparing it with an earlier range.
 * refresh rebuilds all four charts only when the selected year differs from lastVersion, and
 * resetVersion forces the next rebuild. Each chart method queries a DAO with date filter strings,
 * sums amounts per account name, and swaps a new ChartPanel into its placeholder.
 */
package melsazo.booking.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;
import melsazo.ui.Money;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.ui2.Colors;
import melsazo.ui2.NamedStore;
import melsazo.ui2.TotalGroup;

public class StatisticsPanel
extends JPanel {
    /**
     * Target of the bar-chart tables: updateTotalBarChart fills its expense model and column
     * headers, and updateStatusBarChart fills its income model.
     */
    private BudgetTablesPanel tables;

    public StatisticsPanel(ReportPanel reportPanel, AppContext appContext, BudgetTablesPanel budgetTablesPanel) {
        // buildLayout uses none of the injected fields, so it can run before they are assigned.
        this.buildLayout();
        this.filter = reportPanel;
        this.context = appContext;
        this.tables = budgetTablesPanel;
        // Must follow the context assignment above, because loadTitle reads its localized text
        // through context.
        this.loadTitle();
    }

    private void loadTitle() {
        // title is static, so each new StatisticsPanel overwrites the one value shared by all
        // instances.
        StatisticsPanel.title = this.context.getText(227);
    }

    /**
     * With lastVersion starting at -1, the first call always rebuilds unless selectedYear itself
     * returns -1.
     */
    public void refresh() {
        // charts are only rebuilt when the selected year changed since the last refresh
        if (this.lastVersion == this.filter.selectedYear()) {
            return;
        }
        // Recorded before the rebuild, so if a chart method throws, this year still counts as
        // shown. Later refreshes for the same year return at the check above until resetVersion is
        // called.
        this.lastVersion = this.filter.selectedYear();
        // The charts are rebuilt in this order. An exception stops the rest, so every chart after
        // the failing one keeps its previous content, and so do the tables filled by the bar-chart
        // methods.
        try {
            this.updateTotalPieChart();
            this.updateStatusPieChart();
            this.updateTotalBarChart();
            this.updateStatusBarChart();
        }
        catch (Exception ex) {
            // Failures, including checked exceptions passed up by the @SneakyThrows methods, are
            // logged at SEVERE and never reach the caller.
            Logger.getLogger(StatisticsPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Restores the -1 sentinel so that the next refresh rebuilds the charts even when the selected
     * year is unchanged, for any selectedYear other than -1.
     */
    public void resetVersion() {
        this.lastVersion = -1;
    }

    /**
     * Creates the six placeholder panels and arranges them in a 2x1 grid. The top row holds the
     * invoice pie and bar panels, and the bottom row holds the expense pie and bar panels. The
     * chart methods later replace each placeholder's GroupLayout with a BorderLayout.
     */
    private void buildLayout() {
        this.topPieChartPanel = new JPanel();
        this.statusPieChartPanel = new JPanel();
        this.statusBarChartPanel = new JPanel();
        this.bottomPanel = new JPanel();
        this.totalPieChartPanel = new JPanel();
        this.totalBarChartPanel = new JPanel();
        this.setBackground(new Color(255, 255, 255));
        // Two equal-height rows; the top row is added first, so it is filled first.
        this.setLayout(new GridLayout(2, 1));
        this.topPieChartPanel.setBackground(new Color(255, 255, 255));
        this.statusPieChartPanel.setBackground(new Color(255, 255, 255));
        GroupLayout groupLayout = new GroupLayout(this.statusPieChartPanel);
        this.statusPieChartPanel.setLayout(groupLayout);
        // Placeholder size before any chart exists: minimum 0, preferred 425 by 150, and maximum
        // 32767 (Short.MAX_VALUE) in both directions.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 425, 32767));
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 150, 32767));
        this.statusBarChartPanel.setBackground(new Color(255, 255, 255));
        GroupLayout groupLayout2 = new GroupLayout(this.statusBarChartPanel);
        this.statusBarChartPanel.setLayout(groupLayout2);
        // The bar placeholder prefers a width of 476 and a height of 0, so its height comes from
        // the row it shares with the pie panel.
        groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 476, 32767));
        groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        GroupLayout groupLayout3 = new GroupLayout(this.topPieChartPanel);
        this.topPieChartPanel.setLayout(groupLayout3);
        // In these GroupLayout arguments, -2 is PREFERRED_SIZE and -1 is DEFAULT_SIZE. The pie
        // panel is held at its preferred width, while the bar panel, whose maximum is 32767, takes
        // the remaining width.
        groupLayout3.setHorizontalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout3.createSequentialGroup().addComponent(this.statusPieChartPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.statusBarChartPanel, -1, -1, 32767)));
        // Both panels stretch vertically to fill the whole row height.
        groupLayout3.setVerticalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.statusPieChartPanel, -1, -1, 32767).addComponent(this.statusBarChartPanel, -1, -1, 32767));
        this.add(this.topPieChartPanel);
        this.bottomPanel.setBackground(new Color(255, 255, 255));
        this.totalPieChartPanel.setBackground(new Color(255, 255, 255));
        GroupLayout groupLayout4 = new GroupLayout(this.totalPieChartPanel);
        this.totalPieChartPanel.setLayout(groupLayout4);
        groupLayout4.setHorizontalGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 425, 32767));
        groupLayout4.setVerticalGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 150, 32767));
        this.totalBarChartPanel.setBackground(new Color(255, 255, 255));
        GroupLayout groupLayout5 = new GroupLayout(this.totalBarChartPanel);
        this.totalBarChartPanel.setLayout(groupLayout5);
        groupLayout5.setHorizontalGroup(groupLayout5.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 476, 32767));
        groupLayout5.setVerticalGroup(groupLayout5.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        GroupLayout groupLayout6 = new GroupLayout(this.bottomPanel);
        this.bottomPanel.setLayout(groupLayout6);
        // Same arrangement as the top row: a fixed-width pie on the left and a stretching bar
        // chart to its right.
        groupLayout6.setHorizontalGroup(groupLayout6.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout6.createSequentialGroup().addComponent(this.totalPieChartPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalBarChartPanel, -1, -1, 32767)));
        groupLayout6.setVerticalGroup(groupLayout6.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.totalPieChartPanel, -1, -1, 32767).addComponent(this.totalBarChartPanel, -1, -1, 32767));
        this.add(this.bottomPanel);
    }

    /**
     * Pie of expense gross amounts per cash account over the report panel's from/to range, drawn
     * in the bottom-left panel. If no records are found, the dataset is empty and the old chart is
     * still replaced.
     */
    private void updateTotalPieChart() {
        Date date = this.filter.fromDate();
        Date date2 = this.filter.toDate();
        HashMap<String, NamedStore> hashMap = new HashMap<>();
        ArrayList<String> arrayList = new ArrayList<>();
        // Both date bounds are inclusive and are sent to the DAO as SQL-style condition strings.
        arrayList.add("datum>=" + SqlDates.toSqlDate(date));
        arrayList.add("datum<=" + SqlDates.toSqlDate(date2));
        List<Expense> list = ExpenseDao.findByVariant(1, arrayList, -1);
        for (Expense expense : list) {
            String account = expense.getCashAccount();
            Money money = expense.getGrossAmount().copy();
            // The first record of an account creates its NamedStore, and later records merge into
            // that same store, so each account becomes one slice. For example, expenses of 100 and
            // 50 on one account give a single slice of 150.
            NamedStore namedStore = hashMap.get(account);
            if (namedStore == null) {
                namedStore = new NamedStore(account);
                namedStore.merge(money);
                hashMap.put(account, namedStore);
                continue;
            }
            namedStore.merge(money);
        }
        // Slices are added in the order sortedValues returns, which is also the legend order.
        List<NamedStore> list2 = NamedStore.sortedValues(hashMap);
        DefaultPieDataset defaultPieDataset = new DefaultPieDataset();
        for (NamedStore namedStore : list2) {
            double v = namedStore.getStore().toDouble();
            String name = namedStore.getName();
            // Names over 35 characters are cut to the first 32 plus "...", giving exactly 35. For
            // example, a 40-character name keeps characters 0 to 31. A name of exactly 35
            // characters is kept whole.
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            // Checked after shortening. An empty account name gets the localized fallback label,
            // so its slice still has a visible key.
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultPieDataset.setValue(name, v);
        }
        // The three flags after the dataset turn on the legend and tooltips and leave URLs off.
        JFreeChart jFreeChart = ChartFactory.createPieChart(this.context.getText(157), defaultPieDataset, true, true, false);
        ChartPanel chartPanel = new ChartPanel(jFreeChart);
        jFreeChart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot piePlot = (PiePlot)jFreeChart.getPlot();
        piePlot.setLabelLinksVisible(false);
        piePlot.setOutlineVisible(false);
        // Slice labels are removed, so account names appear only in the left-hand legend and in
        // tooltips.
        piePlot.setLabelGenerator(null);
        // {0} is the slice key and {2} its percentage share. For example, an account holding 150
        // of a 600 total shows "name (25%)".
        piePlot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));
        JPanel jPanel = this.totalPieChartPanel;
        // The old chart is removed first so that repeated refreshes never stack charts.
        // BorderLayout then stretches the new chart over the whole placeholder.
        jPanel.removeAll();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(chartPanel);
        jPanel.repaint();
        jPanel.updateUI();
        // repaint queues a paint, updateUI reinstalls the look-and-feel delegate, and paintAll
        // draws at once with the panel's current Graphics.
        jPanel.paintAll(jPanel.getGraphics());
    }

    @SneakyThrows
    private void updateStatusPieChart() {
        Date date = this.filter.fromDate();
        Date date2 = this.filter.toDate();
        HashMap<String, NamedStore> hashMap = new HashMap<>();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("datum>=" + SqlDates.toSqlDate(date));
        arrayList.add("datum<=" + SqlDates.toSqlDate(date2));
        // This third condition keeps only invoices with a non-null rstatus_bez_am.
        arrayList.add("rstatus_bez_am is not null");
        List<Invoice> list = InvoiceDao.search(1, arrayList, -1);
        for (Invoice invoice : list) {
            String account = invoice.getMoneyAccount();
            Money money = invoice.getGrossTotal().copy();
            money.setSign(1);
            NamedStore namedStore = hashMap.get(account);
            if (namedStore == null) {
                namedStore = new NamedStore(account);
                namedStore.merge(money);
                hashMap.put(account, namedStore);
                continue;
            }
            namedStore.merge(money);
        }
        List<NamedStore> list2 = NamedStore.sortedValues(hashMap);
        DefaultPieDataset defaultPieDataset = new DefaultPieDataset();
        for (NamedStore namedStore : list2) {
            double v = namedStore.getStore().toDouble();
            String name = namedStore.getName();
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultPieDataset.setValue(name, v);
        }
        JFreeChart jFreeChart = ChartFactory.createPieChart(this.context.getText(547), defaultPieDataset, true, true, false);
        ChartPanel chartPanel = new ChartPanel(jFreeChart);
        jFreeChart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot piePlot = (PiePlot)jFreeChart.getPlot();
        piePlot.setLabelLinksVisible(false);
        piePlot.setOutlineVisible(false);
        piePlot.setLabelGenerator(null);
        piePlot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));
        // Top-left placeholder, refreshed with the same remove, relayout and repaint sequence as
        // the expense pie.
        JPanel jPanel = this.statusPieChartPanel;
        jPanel.removeAll();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(chartPanel);
        jPanel.repaint();
        jPanel.updateUI();
        jPanel.paintAll(jPanel.getGraphics());
    }

    /**
     * Bar chart of expenses per cash account, shown in the bottom-right panel. Series 0 sums the
     * current range and series 1 sums a shifted range. The method also refills the expense table
     * and sets its two amount-column headers.
     */
    private void updateTotalBarChart() {
        HashMap<String, TotalGroup> map = new HashMap<>();
        Date date = this.filter.fromDate();
        Date date2 = this.filter.toDate();
        // The current range fills each TotalGroup's amount slot (period 0).
        this.accumulateTotalRows(map, date, date2, 0);
        // Field 1 is Calendar.YEAR, and the shift is -1, matching the year used for the
        // previous-year series label. This second pass (period 1) stores its sums in the tax slot,
        // so that slot holds the earlier range's total, not a tax.
        Date date3 = DateUtil.addCalendarField(date, 1, -1);
        this.accumulateTotalRows(map, date3, DateUtil.addCalendarField(date2, 1, -1), 1);
        // Both passes share one map, so an account found in either range yields a single group
        // that carries both sums.
        List<TotalGroup> list = TotalGroup.sortedValues(map);
        // The table is cleared before refilling so that rows from the previous refresh do not
        // remain.
        this.tables.clearExpenseRows();
        DefaultTableModel defaultTableModel = this.tables.expenseModel();
        DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();
        // The series key is localized text 37 plus the year of the range start. The same string
        // labels the first amount column.
        String currentSeries = this.context.getText(37) + " " + DateUtil.getYearString(date);
        this.tables.setMonthOneHeader(currentSeries);
        for (TotalGroup totalGroup : list) {
            double v = totalGroup.getAmount().toDouble();
            String name = totalGroup.getName();
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultCategoryDataset.addValue(v, currentSeries, name);
            // Each table row holds the name, the current total and the earlier-range total, each
            // with a leading space, and the two totals are followed by the currency alias.
            String[] stringArray = new String[3];
            stringArray[0] = " " + name;
            stringArray[1] = " " + totalGroup.getAmount().toDisplayString() + " " + this.context.getCurrencyAlias();
            stringArray[2] = " " + totalGroup.getTax().toDisplayString() + " " + this.context.getCurrencyAlias();
            defaultTableModel.addRow(stringArray);
        }
        // This key uses date3's year, so the two series keys differ and stay separate in the
        // dataset.
        String previousSeries = this.context.getText(37) + " " + DateUtil.getYearString(date3);
        this.tables.setMonthTwoHeader(previousSeries);
        // Called only after both headers are set and every row has been added.
        this.tables.updateRowCounts();
        // The categories already exist from the first loop, so the earlier sums land in the same
        // columns, placing each account's two bars side by side.
        for (TotalGroup totalGroup : list) {
            double v = totalGroup.getTax().toDouble();
            String name = totalGroup.getName();
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultCategoryDataset.addValue(v, previousSeries, name);
        }
        // The title joins texts 157 and 580, and both axis labels are empty. Legend and tooltips
        // are on, and URLs are off.
        JFreeChart jFreeChart = ChartFactory.createBarChart(this.context.getText(157) + " - " + this.context.getText(580), "", "", defaultCategoryDataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel chartPanel = new ChartPanel(jFreeChart);
        // This is only a preferred size; the BorderLayout in the placeholder stretches the chart
        // to fill it.
        chartPanel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot categoryPlot = (CategoryPlot)jFreeChart.getPlot();
        BarRenderer barRenderer = (BarRenderer)categoryPlot.getRenderer();
        // Series 0 (the current range) is red, and series 1 (the earlier range) is blue.
        barRenderer.setSeriesPaint(0, Colors.RED);
        barRenderer.setSeriesPaint(1, Colors.BLUE);
        // Zero margin within a category, so each account's pair of bars touch.
        barRenderer.setItemMargin(0.0);
        // Tooltips name only the account; values show through bar height and in the table.
        barRenderer.setToolTipGenerator(new TotalBarToolTipGenerator(this));
        JPanel jPanel = this.totalBarChartPanel;
        jPanel.removeAll();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(chartPanel);
        jPanel.repaint();
        jPanel.updateUI();
        jPanel.paintAll(jPanel.getGraphics());
    }

    /**
     * Invoice counterpart of updateTotalBarChart, covering invoices with rstatus_bez_am set,
     * grouped by money account, and shown in the top-right panel. It refills the income table but
     * sets no column headers and does not call updateRowCounts.
     */
    private void updateStatusBarChart() {
        HashMap<String, TotalGroup> map = new HashMap<>();
        Date date = this.filter.fromDate();
        Date date2 = this.filter.toDate();
        this.accumulateStatusRows(map, date, date2, 0);
        Date date3 = DateUtil.addCalendarField(date, 1, -1);
        this.accumulateStatusRows(map, date3, DateUtil.addCalendarField(date2, 1, -1), 1);
        List<TotalGroup> list = TotalGroup.sortedValues(map);
        // The income table is cleared before refilling, so only this refresh's rows remain.
        this.tables.clearIncomeRows();
        DefaultTableModel defaultTableModel = this.tables.incomeModel();
        DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();
        String currentSeries = this.context.getText(37) + " " + DateUtil.getYearString(date);
        for (TotalGroup totalGroup : list) {
            double v = totalGroup.getAmount().toDouble();
            String name = totalGroup.getName();
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultCategoryDataset.addValue(v, currentSeries, name);
            String[] stringArray = new String[3];
            stringArray[0] = " " + name;
            // Unlike the expense table, these cells also end with a trailing space after the
            // currency alias.
            stringArray[1] = " " + totalGroup.getAmount().toDisplayString() + " " + this.context.getCurrencyAlias() + " ";
            stringArray[2] = " " + totalGroup.getTax().toDisplayString() + " " + this.context.getCurrencyAlias() + " ";
            defaultTableModel.addRow(stringArray);
        }
        String previousSeries = this.context.getText(37) + " " + DateUtil.getYearString(date3);
        for (TotalGroup totalGroup : list) {
            double v = totalGroup.getTax().toDouble();
            String name = totalGroup.getName();
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()) {
                name = this.context.getText(579);
            }
            defaultCategoryDataset.addValue(v, previousSeries, name);
        }
        JFreeChart jFreeChart = ChartFactory.createBarChart(this.context.getText(547) + " - " + this.context.getText(580), "", "", defaultCategoryDataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel chartPanel = new ChartPanel(jFreeChart);
        chartPanel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot categoryPlot = (CategoryPlot)jFreeChart.getPlot();
        BarRenderer barRenderer = (BarRenderer)categoryPlot.getRenderer();
        // Green marks the current range and orange the earlier one.
        barRenderer.setSeriesPaint(0, Colors.GREEN);
        barRenderer.setSeriesPaint(1, Colors.ORANGE);
        barRenderer.setItemMargin(0.0);
        barRenderer.setToolTipGenerator(new StatusBarToolTipGenerator(this));
        JPanel jPanel = this.statusBarChartPanel;
        jPanel.removeAll();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(chartPanel);
        jPanel.repaint();
        jPanel.updateUI();
        jPanel.paintAll(jPanel.getGraphics());
    }

    // period 0 adds to the current amounts, any other value to the previous-year amounts
    @SneakyThrows
    private void accumulateStatusRows(Map<String, TotalGroup> map, Date date, Date date2, int period) {
        // Sums invoices into the map by money account, using inclusive date bounds and keeping
        // only rows with rstatus_bez_am set. For example, with period 1, an invoice of 80 on a new
        // account creates its group with 80 in the tax slot and nothing added to the amount slot.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("datum>=" + SqlDates.toSqlDate(date));
        arrayList.add("datum<=" + SqlDates.toSqlDate(date2));
        arrayList.add("rstatus_bez_am is not null");
        List<Invoice> list = InvoiceDao.search(1, arrayList, -1);
        for (Invoice invoice : list) {
            String account = invoice.getMoneyAccount();
            Money money = invoice.getGrossTotal().copy();
            money.setSign(1);
            TotalGroup totalGroup = map.get(account);
            if (totalGroup == null) {
                totalGroup = new TotalGroup(account);
                // A new group receives its first value in the slot chosen by period before it is
                // stored in the map.
                if (period == 0) {
                    totalGroup.addToAmount(money);
                } else {
                    totalGroup.addToTax(money);
                }
                map.put(account, totalGroup);
                continue;
            }
            // For an existing group, continue skips the addToTax below, so each invoice is added
            // exactly once.
            if (period == 0) {
                totalGroup.addToAmount(money);
                continue;
            }
            totalGroup.addToTax(money);
        }
    }

    // period 0 adds to the current amounts, any other value to the previous-year amounts
    private void accumulateTotalRows(Map<String, TotalGroup> map, Date date, Date date2, int period) {
        // Expense counterpart of accumulateStatusRows, with no status condition and no setSign
        // call. It is called twice on one map: first for the current range, then for the earlier
        // one.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("datum>=" + SqlDates.toSqlDate(date));
        arrayList.add("datum<=" + SqlDates.toSqlDate(date2));
        List<Expense> list = ExpenseDao.findByVariant(1, arrayList, -1);
        for (Expense expense : list) {
            String account = expense.getCashAccount();
            Money money = expense.getGrossAmount().copy();
            // For example, current expenses of 100 and 50 on one account plus 80 in the earlier
            // range leave amount 150 and tax 80 on a single group.
            TotalGroup totalGroup = map.get(account);
            if (totalGroup == null) {
                totalGroup = new TotalGroup(account);
                if (period == 0) {
                    totalGroup.addToAmount(money);
                } else {
                    totalGroup.addToTax(money);
                }
                map.put(account, totalGroup);
                continue;
            }
            // Any nonzero period, not only 1, goes to the tax slot.
            if (period == 0) {
                totalGroup.addToAmount(money);
                continue;
            }
            totalGroup.addToTax(money);
        }
    }

    /**
     * Supplies selectedYear and the from/to dates that every chart query uses.
     */
    private ReportPanel filter;
    /**
     * Supplies localized texts by number and the currency alias shown in table cells.
     */
    private AppContext context;
    private JPanel topPieChartPanel;
    /**
     * Second grid row, holding the expense pie and bar placeholders.
     */
    private JPanel bottomPanel;
    private JPanel statusPieChartPanel;
    private JPanel statusBarChartPanel;
    private JPanel totalPieChartPanel;
    private JPanel totalBarChartPanel;
    /**
     * Year the charts were last built for; -1 means none yet and forces a rebuild.
     */
    private int lastVersion = -1;
    /**
     * Static, so it is shared by every instance and overwritten by each constructor with localized
     * text 227.
     */
    public static String title;
}
