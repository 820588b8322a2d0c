/*
 * Builds a two-row dashboard of JFreeChart charts for the period chosen in a PeriodReportPanel,
 * from invoice gross totals and expense gross amounts, each summed per name on the record.
 * refresh() drives it and rebuilds all four charts only when the filter's month or year differs
 * from the last build; reset() clears that memory. Each builder queries a DAO with inclusive date
 * conditions, sums per name into a HashMap and turns the sorted groups into a dataset. It then
 * swaps a fresh ChartPanel into one of four placeholder panels. The bar builders also compare
 * against the preceding month and refill the IncomeExpensePanel tables.
 */
package melsazo.report.chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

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
 * The child panels are laid out once in initComponents; chart contents are replaced wholesale on
 * every rebuild rather than updated in place.
 */
public class SummaryChartPanel extends javax.swing.JPanel {

    /**
     * Static, so one value is shared by all instances and holds whatever the most recently
     * constructed instance wrote.
     */
    public static String title;

    /**
     * Source of the selected month and year used by the refresh check, and of the from/to dates
     * every query reads.
     */
    private PeriodReportPanel filter;
    /**
     * Supplies numbered texts for titles and fallback names, plus the currency alias appended to
     * table amounts.
     */
    private AppContext translator;
    /**
     * Receives one row per name in its income and expense models each time the bar charts are
     * rebuilt.
     */
    private IncomeExpensePanel table;
    
    /**
     * Hold the month and year seen at the last rebuild. -1 is both the start value and what
     * reset() restores, so the next refresh rebuilds unless the filter itself reports -1.
     */
    private int selectedFrom = -1;
    private int selectedTo = -1;

    /**
     * No chart is built here; the placeholders stay empty until the first refresh() call.
     */
    public SummaryChartPanel(PeriodReportPanel filter, AppContext translator, IncomeExpensePanel table) {
        initComponents();
        this.filter = filter;
        this.translator = translator;
        this.table = table;
        buildTitle();
    }

    private void buildTitle() {
        // Until some instance has been constructed, the static field is still null.
        title = translator.getText(55) + " / " + translator.getText(1322);
    }

    /**
     * The stored month and year are updated before building. If a builder throws, the exception is
     * logged at SEVERE, the builders after it are skipped, and that same selection is not retried
     * until it changes or reset() is called.
     */
    public void refresh() {
    	if (selectedFrom == filter.getSelectedMonth() &&
    		selectedTo == filter.getSelectedYear()) return; 
    	selectedFrom = filter.getSelectedMonth();
    	selectedTo = filter.getSelectedYear();
        try {
            // Order is expense pie, invoice pie, expense bars, invoice bars. Each builder runs its
            // own queries, so each DAO is queried three times per rebuild.
            buildTopPieChart();
            buildBottomPieChart();
            buildBottomBarChart();
            buildTopBarChart();
        } catch (Exception ex) {
            Logger.getLogger(SummaryChartPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
	/**
	 * Forces the next refresh() to rebuild even when the filter's month and year are unchanged.
	 */
	public void reset() {
		selectedFrom = -1;
		selectedTo = -1;
	}

    /**
     * Generated layout: a 2x1 grid whose top row puts firstPiePanel beside firstBarPanel and whose
     * bottom row puts secondPiePanel beside secondBarPanel. The pies are held at their 425x150
     * preferred width, and the bar panels stretch to the remaining width.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        topPanel = new javax.swing.JPanel();
        firstPiePanel = new javax.swing.JPanel();
        firstBarPanel = new javax.swing.JPanel();
        bottomPanel = new javax.swing.JPanel();
        secondPiePanel = new javax.swing.JPanel();
        secondBarPanel = new javax.swing.JPanel();

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.GridLayout(2, 1));

        topPanel.setBackground(new java.awt.Color(255, 255, 255));

        firstPiePanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout firstPiePanelLayout = new javax.swing.GroupLayout(firstPiePanel);
        firstPiePanel.setLayout(firstPiePanelLayout);
        firstPiePanelLayout.setHorizontalGroup(
            firstPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        firstPiePanelLayout.setVerticalGroup(
            firstPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        firstBarPanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout firstBarPanelLayout = new javax.swing.GroupLayout(firstBarPanel);
        firstBarPanel.setLayout(firstBarPanelLayout);
        firstBarPanelLayout.setHorizontalGroup(
            firstBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        firstBarPanelLayout.setVerticalGroup(
            firstBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(firstPiePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(firstPiePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(firstBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        add(topPanel);

        bottomPanel.setBackground(new java.awt.Color(255, 255, 255));

        secondPiePanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout secondPiePanelLayout = new javax.swing.GroupLayout(secondPiePanel);
        secondPiePanel.setLayout(secondPiePanelLayout);
        secondPiePanelLayout.setHorizontalGroup(
            secondPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        secondPiePanelLayout.setVerticalGroup(
            secondPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        secondBarPanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout secondBarPanelLayout = new javax.swing.GroupLayout(secondBarPanel);
        secondBarPanel.setLayout(secondBarPanelLayout);
        secondBarPanelLayout.setHorizontalGroup(
            secondBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        secondBarPanelLayout.setVerticalGroup(
            secondBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(secondPiePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(secondBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(secondPiePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(secondBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        add(bottomPanel);
    }// </editor-fold>//GEN-END:initComponents

    @SneakyThrows
    private void buildBottomPieChart() {

        Date from = filter.getFromDate();
        Date to = filter.getToDate();

        Map<String, NamedStore> bucket = new HashMap<>();
        List<String> conditions = new ArrayList<>();
        // Both date bounds are inclusive. The third condition keeps only invoices whose
        // rstatus_bez_am column is non-null.
        conditions.add("datum>=" + SqlDates.toSqlDate(from));
        conditions.add("datum<=" + SqlDates.toSqlDate(to));
        conditions.add("rstatus_bez_am is not null");

        List<Invoice> orders = InvoiceDao.search(1, conditions, -1);
        for (Invoice order : orders) {

            // HashMap accepts a null key, so all invoices without a name are pooled into one store
            // rather than skipped.
            String name = order.getCustomerAddress1();
            Money gross = order.getGrossTotal().copy();
            // The sign is set on the value returned by copy(), not on the object getGrossTotal()
            // returned, before it is merged into the per-name sum.
            gross.setSign(1);

            NamedStore store = bucket.get(name);
            if (store == null) {
                store = new NamedStore(name);
                store.merge(gross);
                bucket.put(name, store);
            } else {
                store.merge(gross);
            }

        }

        // sortedValues decides slice and legend order, because DefaultPieDataset keeps keys in
        // insertion order.
        List<NamedStore> sorted = NamedStore.sortedValues(bucket);
        DefaultPieDataset data = new DefaultPieDataset();
        for (NamedStore store : sorted) {
            double value = store.getStore().toDouble();
            String name = store.getName();
            // Null or empty names fall back to text 579. setValue replaces an existing key, so if
            // both a null-name group and an empty-name group exist, only the later one's value
            // remains as that slice.
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            // Caps labels at 35 characters: a 40-character name becomes its first 32 characters
            // plus "..." (35). Names that share their first 32 characters end up on the same key.
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            data.setValue(name, value);
        }

        // The three flags after the dataset turn the legend and tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createPieChart(translator.getText(55), data, true, true, false);
        ChartPanel panel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        // With no label generator, nothing is drawn on the slices. A slice is read through the
        // left-side legend or through the "{0} ({2})" tooltip, which shows its key and percentage
        // share.
        plot.setLabelGenerator(null);
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", java.text.NumberFormat.getNumberInstance(),
                java.text.NumberFormat.getPercentInstance()));

        // The previous chart is discarded: the slot is emptied and switched to BorderLayout so the
        // ChartPanel fills it. It is then redrawn via repaint, updateUI and an immediate paintAll
        // on the component's current Graphics.
        firstPiePanel.removeAll();
        firstPiePanel.setLayout(new BorderLayout());
        firstPiePanel.add(panel);
        firstPiePanel.repaint();
        firstPiePanel.updateUI();
        firstPiePanel.paintAll(firstPiePanel.getGraphics());

    }

    /**
     * Same pipeline as buildBottomPieChart, but over expenses from ExpenseDao grouped by
     * getEmployeeName1. The amount keeps its sign as returned, the chart is titled with text 1322
     * and it goes into secondPiePanel, the bottom-left slot.
     */
    private void buildTopPieChart() {
    	
    	Date from = filter.getFromDate();
    	Date to = filter.getToDate();

        Map<String, NamedStore> bucket = new HashMap<>();
        List<String> conditions = new ArrayList<>();
        conditions.add("datum>=" + SqlDates.toSqlDate(from));
        conditions.add("datum<=" + SqlDates.toSqlDate(to));
       
        // Unlike the invoice query, no status condition is added; only the date range filters
        // expenses.
        List<Expense> payments = ExpenseDao.findByVariant(1, conditions, -1);
        for (Expense pay : payments) {

            String name = pay.getEmployeeName1();
            Money gross = pay.getGrossAmount().copy();

            NamedStore store = bucket.get(name);
            if (store == null) {
                store = new NamedStore(name);
                store.merge(gross);
                bucket.put(name, store);
            } else {
                store.merge(gross);
            }

        }

        List<NamedStore> sorted = NamedStore.sortedValues(bucket);
        DefaultPieDataset data = new DefaultPieDataset();
        for (NamedStore store : sorted) {
            double value = store.getStore().toDouble();
            String name = store.getName();
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            data.setValue(name, value);
        }

        JFreeChart chart = ChartFactory.createPieChart(translator.getText(1322), data, true, true, false);
        ChartPanel panel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", java.text.NumberFormat.getNumberInstance(),
                java.text.NumberFormat.getPercentInstance()));

        secondPiePanel.removeAll();
        secondPiePanel.setLayout(new BorderLayout());
        secondPiePanel.add(panel);
        secondPiePanel.repaint();
        secondPiePanel.updateUI();
        secondPiePanel.paintAll(secondPiePanel.getGraphics());

    }

    /**
     * Compares invoice totals per customer name between the filter period and the calendar month
     * before it, as grouped bars in firstBarPanel, and refills the income table in the same pass.
     * One bucket is filled twice: mode 0 writes the selected period into each group's amount and
     * mode 1 writes the previous month into its tax, so one TotalGroup carries both bars for a
     * name.
     */
    private void buildTopBarChart() {

        HashMap<String, TotalGroup> bucket = new HashMap<>();
        Date start = filter.getFromDate();
        accumulateOrderLines(bucket, start, filter.getToDate(), 0);
        // The comparison window starts one Calendar.MONTH before the filter's from date and ends
        // at lastDayOfMonth of that start; it does not depend on the filter's to date.
        Date previousStart = DateUtil.addCalendarField(start, Calendar.MONTH, -1);
        accumulateOrderLines(bucket, previousStart, DateUtil.lastDayOfMonth(previousStart), 1);

        // A name seen only in the previous month still has a group with nothing added to its
        // amount, so it still gets a bar pair and a table row.
        List<TotalGroup> sorted = TotalGroup.sortedValues(bucket);
        // Clearing first keeps rows from earlier rebuilds out of the income model.
        table.clearIncome();
        DefaultTableModel model = table.getIncomeModel();

        // create the chart
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        String label1 = DateUtil.formatMonthAndYear(translator, start);
        for (TotalGroup group : sorted) {
            double value = group.getAmount().toDouble();
            String name = group.getName();
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            // The row key (the series) is the period label and the column key (the category) is
            // the display name, so series 0 is the selected period.
            dataset.addValue(value, label1, name);
            // data for the table 
            model.addRow(new String[]{
                " " + name,
                " " + group.getAmount().toDisplayString() + " " + translator.getCurrencyAlias(),
                " " + group.getTax().toDisplayString() + " " + translator.getCurrencyAlias()
            });
        }
        String label2 = DateUtil.formatMonthAndYear(translator, previousStart);
        // A second pass over the same sorted list adds the previous-month series. The same
        // fallback and truncation rules apply, so both series land on the same categories.
        for (TotalGroup group : sorted) {
            double value = group.getTax().toDouble();
            String name = group.getName();
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            dataset.addValue(value, label2, name);
        }
        // Runs only after every income row is in place.
        table.updateCounts();

        String graphTitle = translator.getText(55) + " - " + translator.getText(581);
        JFreeChart chart = ChartFactory.createBarChart(
                graphTitle, "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel panel = new ChartPanel(chart);
        // This sets only the preferred size; the BorderLayout slot still stretches the panel to
        // fill it.
        panel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        // Series indexes follow the order of the dataset rows: index 0 is label1 (selected period)
        // and index 1 is label2 (previous month).
        renderer.setSeriesPaint(0, Colors.GREEN); // selected month
        renderer.setSeriesPaint(1, Colors.ORANGE);
        // A zero item margin makes the two bars of one category touch.
        renderer.setItemMargin(0);
        renderer.setToolTipGenerator(new PeriodTooltipGenerator(this));

        firstBarPanel.removeAll();
        firstBarPanel.setLayout(new BorderLayout());
        firstBarPanel.add(panel);
        firstBarPanel.repaint();
        firstBarPanel.updateUI();
        firstBarPanel.paintAll(firstBarPanel.getGraphics());

    }

    /**
     * Expense counterpart of buildTopBarChart: it sums expense amounts per employee name through
     * accumulateOrders, draws them in secondBarPanel and refills the expense table. It is also the
     * only place that sets the table's two month headers.
     */
    private void buildBottomBarChart() {

        HashMap<String, TotalGroup> bucket = new HashMap<>();
        Date start = filter.getFromDate();
        accumulateOrders(bucket, start, filter.getToDate(), 0);
        Date previousStart = DateUtil.addCalendarField(start, Calendar.MONTH, -1);
        accumulateOrders(bucket, previousStart, DateUtil.lastDayOfMonth(previousStart), 1);

        List<TotalGroup> sorted = TotalGroup.sortedValues(bucket);
        table.clearExpenses();
        DefaultTableModel model = table.getExpenseModel();

        // create the chart
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        String label1 = DateUtil.formatMonthAndYear(translator, start);
        // The header text is the same label used for series 0, so the table column and the chart
        // legend match.
        table.setMonth1Header(label1);
        for (TotalGroup group : sorted) {
            double value = group.getAmount().toDouble();
            String name = group.getName();
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            dataset.addValue(value, label1, name);
            // data for the table
            model.addRow(new String[]{
                " " + name,
                " " + group.getAmount().toDisplayString() + " " + translator.getCurrencyAlias(),
                " " + group.getTax().toDisplayString() + " " + translator.getCurrencyAlias()
            });
        }
        String label2 = DateUtil.formatMonthAndYear(translator, previousStart);
        table.setMonth2Header(label2);
        // Here the counts update before the second series is added; that loop touches only the
        // chart dataset, so the table is already complete at this point.
        table.updateCounts();
        for (TotalGroup group : sorted) {
            double value = group.getTax().toDouble();
            String name = group.getName();
            if (name == null || name.isEmpty()) {
                name = translator.getText(579);
            }
            if (name.length() > 35) {
                name = name.substring(0, 32) + "...";
            }
            dataset.addValue(value, label2, name);
        }

        String graphTitle = translator.getText(1322) + " - " + translator.getText(581);
        JFreeChart chart = ChartFactory.createBarChart(
                graphTitle, "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel panel = new ChartPanel(chart);
        panel.setPreferredSize(new Dimension(300, 263));
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        // Colour indexes follow the same row order as in the invoice chart.
        renderer.setSeriesPaint(0, Colors.RED); // selected month
        renderer.setSeriesPaint(1, Colors.BLUE);
        renderer.setItemMargin(0);
        // The tooltip shows only the possibly truncated category name, not the value or the
        // period.
        renderer.setToolTipGenerator(new SecondPeriodTooltipGenerator(this));

        secondBarPanel.removeAll();
        secondBarPanel.setLayout(new BorderLayout());
        secondBarPanel.add(panel);
        secondBarPanel.repaint();
        secondBarPanel.updateUI();
        secondBarPanel.paintAll(secondBarPanel.getGraphics());

    }

    /**
     * Adds each invoice's gross total to the TotalGroup for its customer name, with the sign set
     * to 1 on the copy: mode 0 adds to the amount and any other mode adds to the tax. Callers pass
     * one bucket to two calls so that both periods merge per name. The date and status conditions
     * match buildBottomPieChart.
     */
    @SneakyThrows
    private void accumulateOrderLines(
            Map<String, TotalGroup> bucket, Date start, Date end, int mode) {
        List<String> conditions = new ArrayList<>();
        conditions.add("datum>=" + SqlDates.toSqlDate(start));
        conditions.add("datum<=" + SqlDates.toSqlDate(end));
        conditions.add("rstatus_bez_am is not null");

        List<Invoice> orders = InvoiceDao.search(1, conditions, -1);
        for (Invoice order : orders) {

            String name = order.getCustomerAddress1();
            Money gross = order.getGrossTotal().copy();
            gross.setSign(1);

            TotalGroup group = bucket.get(name);
            // Both branches add according to mode; the only difference is that a new group is also
            // registered in the bucket.
            if (group == null) {
                group = new TotalGroup(name);
                if (mode == 0) {
                    group.addToAmount(gross);
                } else {
                    group.addToTax(gross);
                }
                bucket.put(name, group);
            } else {
                if (mode == 0) {
                    group.addToAmount(gross);
                } else {
                    group.addToTax(gross);
                }
            }

        }
    }

    /**
     * Expense counterpart of accumulateOrderLines. It groups by employee name, keeps each amount's
     * sign as returned and applies no status filter; mode 0 adds to the amount and any other value
     * adds to the tax.
     */
    private void accumulateOrders(
            Map<String, TotalGroup> bucket, Date start, Date end, int mode) {
        List<String> conditions = new ArrayList<>();
        conditions.add("datum>=" + SqlDates.toSqlDate(start));
        conditions.add("datum<=" + SqlDates.toSqlDate(end));
       
        List<Expense> payments = ExpenseDao.findByVariant(1, conditions, -1);
        for (Expense pay : payments) {

            String name = pay.getEmployeeName1();
            Money gross = pay.getGrossAmount().copy();

            TotalGroup group = bucket.get(name);
            if (group == null) {
                group = new TotalGroup(name);
                if (mode == 0) {
                    group.addToAmount(gross);
                } else {
                    group.addToTax(gross);
                }
                bucket.put(name, group);
            } else {
                if (mode == 0) {
                    group.addToAmount(gross);
                } else {
                    group.addToTax(gross);
                }
            }

        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel bottomPanel;
    /**
     * Placeholder slots that receive a new ChartPanel on each rebuild: firstPiePanel the invoice
     * pie, firstBarPanel the invoice bars, secondPiePanel the expense pie and secondBarPanel the
     * expense bars.
     */
    private javax.swing.JPanel firstBarPanel;
    private javax.swing.JPanel firstPiePanel;
    private javax.swing.JPanel secondBarPanel;
    private javax.swing.JPanel secondPiePanel;
    private javax.swing.JPanel topPanel;
    // End of variables declaration//GEN-END:variables

}
