/*
 * Builds a two-row dashboard of JFreeChart charts for the period chosen in a PeriodReportPanel.
 * The top row shows invoice totals by invoice type and the bottom row shows expense totals by
 * expense account. Each row has a pie for the selected range and a bar chart comparing that range
 * with the month before it. refresh() rebuilds all four charts only when the selected month or
 * year differs from the last build, and reset() forces the next refresh to rebuild. The two bar
 * builders also refill the ReportPanel's expense and income tables, and the two tooltip generator
 * classes label each bar with its category name.
 */
package melsazo.report.chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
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

public class SalesChartsPanel extends JPanel {
    /**
     * Static, so every instance shares it; each constructor call overwrites it with the message
     * looked up by key 301 from the AppContext it was given.
     */
    public static String title;
    /**
     * Supplies the selected month and year that refresh() compares, and the from and to dates that
     * every chart query uses.
     */
    private PeriodReportPanel filter;
    private AppContext messages;
    /**
     * Receives the expense and income table rows, column headers and row-count updates that the
     * two bar-chart builders produce alongside their charts.
     */
    private ReportPanel tableView;
    /**
     * Together with lastYear, this holds the period of the last rebuild. A value of -1 marks that
     * nothing counts as built, so the next refresh() rebuilds unless the filter also reports -1.
     */
    private int lastMonth;
    private int lastYear;
    private JPanel topRow;
    private JPanel bottomRow;
    /**
     * These are placeholder panels made by buildLayout(); each build method empties one of them
     * and puts its new ChartPanel inside.
     */
    private JPanel topPieChart;
    private JPanel topBarChart;
    private JPanel bottomPieChart;
    private JPanel bottomBarChart;
    
    public SalesChartsPanel(PeriodReportPanel filter, AppContext messages, ReportPanel tableView) {        
        lastMonth = -1;
        lastYear = -1;
        buildLayout();
        this.filter = filter;
        this.messages = messages;
        this.tableView = tableView;        
        // This must follow the messages assignment, because loadTitle() dereferences it. No chart
        // is built here, so the placeholders stay empty until the first refresh().
        loadTitle();
    }

    private void loadTitle() {
        title = messages.getText(301);
    }
    
    /**
     * If the last build was for month 3 and the filter still returns month 3 with the same year,
     * this returns at once. Changing only the year still rebuilds.
     */
    public void refresh() {
        // skip rebuilding when the selected period has not changed
        if (lastMonth == filter.getSelectedMonth()
                && lastYear == filter.getSelectedYear()) {
            return;
        }
        // The period is recorded before any chart is built. If a build throws, the exception is
        // only logged, and a later refresh() for the same period returns early; reset() is what
        // forces another attempt.
        lastMonth = filter.getSelectedMonth();
        lastYear = filter.getSelectedYear();        
        // The charts are built in this fixed order, and an exception in one skips the builds after
        // it, so those panels keep their previous chart. Checked exceptions raised under
        // @SneakyThrows also reach this catch, since it catches Exception.
        try {
            buildBottomPieChart();
            buildTopPieChart();
            buildBottomBarChart();
            buildTopBarChart();
        } catch (Exception ex) {
            Logger.getLogger(SalesChartsPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Restores the -1 markers so the next refresh() rebuilds all four charts even if the period is
     * unchanged.
     */
    public void reset() {
        lastMonth = -1;
        lastYear = -1;
    }
    
    /**
     * Makes a 2x1 white grid with one row per record kind. Each row holds a pie placeholder kept
     * at its preferred width and a bar placeholder that takes the rest of the width. These
     * GroupLayouts only size the empty panels, because each build method replaces its panel's
     * layout with a BorderLayout.
     */
    private void buildLayout() {
        topRow = new javax.swing.JPanel();
        topPieChart = new javax.swing.JPanel();
        topBarChart = new javax.swing.JPanel();
        bottomRow = new javax.swing.JPanel();
        bottomPieChart = new javax.swing.JPanel();
        bottomBarChart = new javax.swing.JPanel();

        this.setBackground(new java.awt.Color(255, 255, 255));
        this.setLayout(new java.awt.GridLayout(2, 1));

        topRow.setBackground(new java.awt.Color(255, 255, 255));

        topPieChart.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout topPieChartLayout = new javax.swing.GroupLayout(topPieChart);
        topPieChart.setLayout(topPieChartLayout);
        // The pie placeholder asks for 425 by 150. The row layout below pins its width to that
        // preferred size, but its height may stretch.
        topPieChartLayout.setHorizontalGroup(
            topPieChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        topPieChartLayout.setVerticalGroup(
            topPieChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        topBarChart.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout topBarChartLayout = new javax.swing.GroupLayout(topBarChart);
        topBarChart.setLayout(topBarChartLayout);
        // The minimum and preferred heights are zero here, so the bar placeholder's height comes
        // entirely from the row's vertical group.
        topBarChartLayout.setHorizontalGroup(
            topBarChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        topBarChartLayout.setVerticalGroup(
            topBarChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout topRowLayout = new javax.swing.GroupLayout(topRow);
        topRow.setLayout(topRowLayout);
        // The pie is held at its preferred width, because both its min and max are PREFERRED_SIZE.
        // A related gap follows, then the bar panel fills the remaining width up to
        // Short.MAX_VALUE.
        topRowLayout.setHorizontalGroup(
            topRowLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(topRowLayout.createSequentialGroup()
                .addComponent(topPieChart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(topBarChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Both panels stretch to the full row height.
        topRowLayout.setVerticalGroup(
            topRowLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(topPieChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(topBarChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Added first, so GridLayout places it in the upper cell.
        this.add(topRow);

        bottomRow.setBackground(new java.awt.Color(255, 255, 255));

        bottomPieChart.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout bottomPieChartLayout = new javax.swing.GroupLayout(bottomPieChart);
        bottomPieChart.setLayout(bottomPieChartLayout);
        bottomPieChartLayout.setHorizontalGroup(
            bottomPieChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        bottomPieChartLayout.setVerticalGroup(
            bottomPieChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        bottomBarChart.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout bottomBarChartLayout = new javax.swing.GroupLayout(bottomBarChart);
        bottomBarChart.setLayout(bottomBarChartLayout);
        bottomBarChartLayout.setHorizontalGroup(
            bottomBarChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        bottomBarChartLayout.setVerticalGroup(
            bottomBarChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Same arrangement as topRow, here for the expense pie and bar.
        javax.swing.GroupLayout bottomRowLayout = new javax.swing.GroupLayout(bottomRow);
        bottomRow.setLayout(bottomRowLayout);
        bottomRowLayout.setHorizontalGroup(
            bottomRowLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bottomRowLayout.createSequentialGroup()
                .addComponent(bottomPieChart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bottomBarChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        bottomRowLayout.setVerticalGroup(
            bottomRowLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(bottomPieChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(bottomBarChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Added second, so it fills the lower grid cell.
        this.add(bottomRow);        
    }
    
    /**
     * Sums the gross amount of each expense dated within the selected range, grouped by expense
     * account name, and shows one pie slice per account.
     */
    private void buildBottomPieChart() {

        Date start = filter.getFromDate();
        Date end = filter.getToDate();
        Map totals = new HashMap();
        List criteria = new ArrayList();
        // The criteria are text conditions on the datum column. Both bounds are inclusive, so
        // expenses dated on either end date count.
        criteria.add("datum>=" + SqlDates.toSqlDate(start));
        criteria.add("datum<=" + SqlDates.toSqlDate(end));
        List<Expense> expenses = ExpenseDao.findByVariant(
                1, criteria, -1);

        // Each account name gets a NamedStore the first time it is seen, and later expenses with
        // the same name merge into that store, so the map ends with one entry per distinct name.
        Iterator i = expenses.iterator();
        while (i.hasNext()) {
            Expense ex = (Expense) i.next();
            String expenseType = ex.getExpenseAccountName();
            // A copy is merged rather than the Money object the Expense holds.
            Money grossAmount = ex.getGrossAmount().copy();         
            
            NamedStore existing = (NamedStore)totals.get(expenseType);
            if(existing==null){
                NamedStore total = new NamedStore(expenseType);
                total.merge(grossAmount);
                totals.put(expenseType, total);
            }else{
                existing.merge(grossAmount);
            }
        }
        // Slice order comes from NamedStore.sortedValues, since DefaultPieDataset keeps keys in
        // the order they are first set.
        List<NamedStore> totalGroups = NamedStore.sortedValues(totals);
        
        DefaultPieDataset chartModel = new DefaultPieDataset();
        Iterator j = totalGroups.iterator();        
        while (j.hasNext()) {
            NamedStore next = (NamedStore) j.next();
            double amount = next.getStore().toDouble();
            String name = next.getName();
            // Labels are capped at 35 characters. For example, a 40-character name keeps its first
            // 32 characters plus "...", which makes 35 in all.
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            // An empty name is replaced with the message for key 579, so the slice still gets a
            // visible legend entry.
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            chartModel.setValue(name, amount);            
        }

        // The three flags after the dataset turn the legend and tooltips on and URLs off.
        JFreeChart chart = 
            ChartFactory.createPieChart(messages.getText(157), 
                    chartModel, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        
        // The legend moves to the left. With the label generator cleared below, slice names appear
        // only in the legend and in tooltips.
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        
        PiePlot plot = (PiePlot)chart.getPlot();      
        plot.setLabelLinksVisible(false);  
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);
        // In the pattern, {0} is the slice key and {2} is its share of the total, formatted by the
        // percent instance. For a slice holding a quarter of the total, the tooltip reads like
        // "Rent (25%)".
        plot.setToolTipGenerator(
                new StandardPieToolTipGenerator("{0} ({2})",
                            NumberFormat.getNumberInstance(),
                            NumberFormat.getPercentInstance())
        );
          
        // The old chart is removed and the placeholder's GroupLayout is swapped for a
        // BorderLayout, so the ChartPanel fills the whole panel. The repaint, updateUI and
        // paintAll calls then redraw it straight away.
        JPanel currentReport = this.bottomPieChart;

        currentReport.removeAll();
        currentReport.setLayout(new BorderLayout());
        currentReport.add(chartPanel);
        currentReport.repaint();
        currentReport.updateUI();
        currentReport.paintAll(currentReport.getGraphics());        
    }
    
    @SneakyThrows
    private void buildTopPieChart() {
        Date start = filter.getFromDate();
        Date end = filter.getToDate();
        Map totals = new HashMap();
        List criteria = new ArrayList();
        criteria.add("datum>=" + SqlDates.toSqlDate(start));
        criteria.add("datum<=" + SqlDates.toSqlDate(end));
        // accumulateRows uses this same extra condition, so the invoice pie and the invoice bars
        // draw on the same set of invoices.
        criteria.add("rstatus_bez_am is not null");
        List<Invoice> invoices = InvoiceDao.search(
                1, criteria, -1);

            Iterator i = invoices.iterator();
            while (i.hasNext()) {
                Invoice in = (Invoice)i.next();
                String invoiceType = in.getInvoiceType();
                Money grossTotal = in.getGrossTotal().copy();                
                // setSign(1) is applied to a copy, which leaves the Invoice's own total unchanged
                // while every merged value carries sign 1.
                grossTotal.setSign(1);                                
                NamedStore existing = (NamedStore)totals.get(invoiceType);
                if(existing==null){
                    NamedStore total = new NamedStore(invoiceType);
                    total.merge(grossTotal);
                    totals.put(invoiceType, total);
                }else{
                    existing.merge(grossTotal);                    
                }
            }
        List<NamedStore> totalGroups = NamedStore.sortedValues(totals);
        
        DefaultPieDataset chartModel = new DefaultPieDataset();
        Iterator j = totalGroups.iterator();        
        while (j.hasNext()) {
            NamedStore next = (NamedStore) j.next();
            double amount = next.getStore().toDouble();
            String name = next.getName();
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            chartModel.setValue(name, amount);            
        }

        JFreeChart chart = 
            ChartFactory.createPieChart(messages.getText(547), 
                    chartModel, true, true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        
        PiePlot plot = (PiePlot)chart.getPlot();      
        plot.setLabelLinksVisible(false);  
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);
        plot.setToolTipGenerator(
                new StandardPieToolTipGenerator("{0} ({2})",
                            NumberFormat.getNumberInstance(),
                            NumberFormat.getPercentInstance())
        );
          
        JPanel currentReport = this.topPieChart;

        currentReport.removeAll();
        currentReport.setLayout(new BorderLayout());
        currentReport.add(chartPanel);
        currentReport.repaint();
        currentReport.updateUI();
        currentReport.paintAll(currentReport.getGraphics());   
        
    }
    
    /**
     * Compares expense totals per account between the selected range and the month before it, as
     * two bar series labelled with their months. It also refills the ReportPanel's expense table
     * with one row per account.
     */
    private void buildBottomBarChart() {

        Map totals = new HashMap();
        Date first = filter.getFromDate();
        // col picks the TotalGroup slot that accumulateTotals fills: 0 puts the selected range
        // into the amount slot, and 1 puts the previous month into the tax slot. In this panel,
        // getTax() therefore returns the previous month's total, not a tax figure.
        int col = 0;
        accumulateTotals(totals, first, filter.getToDate(), col);
        ++col;
        // The comparison range starts one month before getFromDate() and ends at
        // DateUtil.lastDayOfMonth of that shifted date, rather than at a shifted getToDate().
        Date previous = DateUtil.addCalendarField(first, Calendar.MONTH, -1);
        accumulateTotals(totals, previous, DateUtil.lastDayOfMonth(previous), col);
        // Both periods fill one shared map, so an account found in either month yields a single
        // TotalGroup carrying both figures.
        List<TotalGroup> totalGroups = TotalGroup.sortedValues(totals);
        // The old rows are cleared before new ones are added; without this, each rebuild would
        // append another full set.
        tableView.clearExpenses();
        DefaultTableModel expenseTableModel = tableView.expenseModel();
        DefaultCategoryDataset chartModel = new DefaultCategoryDataset();

        // The month label is used both as the first series key and as the table's first amount
        // header.
        String chartHeader = DateUtil.formatMonthAndYear(messages, first);
        tableView.setMonth1Header(chartHeader);
        
        Iterator j = totalGroups.iterator();        
        while (j.hasNext()) {
            TotalGroup next = (TotalGroup) j.next();
            double amount = next.getAmount().toDouble();
            String name = next.getName();
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            // The row key is the month label and the column key is the account name, so each
            // account becomes one category with up to two bars, one per month.
            chartModel.addValue(amount, chartHeader, name);
            // Each table row holds the name, the selected-range total and the previous-month
            // total. Each cell starts with a space, and each amount is followed by the currency
            // alias.
            String[] row = new String[3];
            row[0] = " " + name;
            row[1] = " " + next.getAmount().toDisplayString() + " " + 
                    messages.getCurrencyAlias();
            row[2] = " " + next.getTax().toDisplayString() + " " + 
                    messages.getCurrencyAlias();
            expenseTableModel.addRow(row);               
        }
        
        chartHeader = DateUtil.formatMonthAndYear(messages, previous);
        tableView.setMonth2Header(chartHeader);
        tableView.updateRowCounts();
        
        // This second pass over the same groups adds the previous-month series; the table already
        // has both figures from the first pass.
        j = totalGroups.iterator();        
        while (j.hasNext()) {
            TotalGroup next = (TotalGroup) j.next();
            double amount = next.getTax().toDouble();
            String name = next.getName();
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            chartModel.addValue(amount, chartHeader, name);            
        }

        // The title joins the messages for keys 157 and 581, and both axis labels are left empty.
        JFreeChart chart = 
            ChartFactory.createBarChart(
                        messages.getText(157) + " - " + 
                                messages.getText(581), "", "", 
                        chartModel, PlotOrientation.VERTICAL, 
                        true, true, false);        
        ChartPanel chartPanel = new ChartPanel(chart);
        // The preferred size is 300 by 263, but inside the BorderLayout the panel still stretches
        // to fill its placeholder.
        chartPanel.setPreferredSize(new Dimension(300, 263));
                        
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        BarRenderer renderer = (BarRenderer)plot.getRenderer(); 

        // Series 0 is the first row key added, the selected range, and is drawn red; series 1, the
        // previous month, is drawn blue.
        renderer.setSeriesPaint(0, Colors.RED);
        renderer.setSeriesPaint(1, Colors.BLUE);
        // A zero item margin puts a category's two month bars side by side with no gap.
        renderer.setItemMargin(0);
        // The tooltip shows only the category, which is the possibly shortened account name,
        // whichever bar is hovered.
        renderer.setToolTipGenerator(
                new FirstColumnTooltipGenerator(this));
        
        JPanel currentReport = this.bottomBarChart;

        currentReport.removeAll();
        currentReport.setLayout(new BorderLayout());
        currentReport.add(chartPanel);
        currentReport.repaint();
        currentReport.updateUI();
        currentReport.paintAll(currentReport.getGraphics());        
    }

    /**
     * The invoice counterpart of buildBottomBarChart builds totals per invoice type through
     * accumulateRows and writes rows into the income table. It colours the selected range green
     * and the previous month orange.
     */
    private void buildTopBarChart() {

        Map totals = new HashMap();
        Date first = filter.getFromDate();
        int col = 0;
        // As in the expense chart, col 0 fills amount with the selected range and col 1 fills tax
        // with the previous month, so the table's third cell is the previous month's total.
        accumulateRows(totals, first, filter.getToDate(), col);
        ++col;
        Date previous = DateUtil.addCalendarField(first, Calendar.MONTH, -1);
        accumulateRows(totals, previous, DateUtil.lastDayOfMonth(previous), col);

        List<TotalGroup> totalGroups = TotalGroup.sortedValues(totals);
        tableView.clearIncome();
        DefaultTableModel expenseTableModel = tableView.incomeModel();
        DefaultCategoryDataset chartModel = new DefaultCategoryDataset();

        String chartHeader = DateUtil.formatMonthAndYear(messages, first);
        
        Iterator j = totalGroups.iterator();        
        while (j.hasNext()) {
            TotalGroup next = (TotalGroup) j.next();
            double amount = next.getAmount().toDouble();
            String name = next.getName();
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            chartModel.addValue(amount, chartHeader, name);
            String[] row = new String[3];
            row[0] = " " + name;
            // Income cells also end with a space after the currency alias, unlike the expense
            // rows.
            row[1] = " " + next.getAmount().toDisplayString() + " " + 
                    messages.getCurrencyAlias() + " ";
            row[2] = " " + next.getTax().toDisplayString() + " " + 
                    messages.getCurrencyAlias() + " ";
            expenseTableModel.addRow(row);               
        }
        
        chartHeader = DateUtil.formatMonthAndYear(messages, previous);
        j = totalGroups.iterator();
        
        while (j.hasNext()) {
            TotalGroup next = (TotalGroup) j.next();
            double amount = next.getTax().toDouble();
            String name = next.getName();
            if (name.length() > 35){
                name = name.substring(0, 32) + "...";
            }
            if (name.isEmpty()){
                name = messages.getText(579);
            }
            chartModel.addValue(amount, chartHeader, name);              
        }

        // Runs after both passes, once every income row has been added.
        tableView.updateRowCounts();

        JFreeChart chart = 
            ChartFactory.createBarChart(
                        messages.getText(547) + " - " + 
                                messages.getText(581), "", "", 
                        chartModel, PlotOrientation.VERTICAL, 
                        true, true, false);        
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(300, 263));
                        
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        BarRenderer renderer = (BarRenderer)plot.getRenderer(); 

        renderer.setSeriesPaint(0, Colors.GREEN);
        renderer.setSeriesPaint(1, Colors.ORANGE);
        renderer.setItemMargin(0);
        // SecondColumnTooltipGenerator returns the column key just as the expense chart's
        // generator does, so both bar charts show the category name.
        renderer.setToolTipGenerator(
                new SecondColumnTooltipGenerator(this));
        
        JPanel currentReport = this.topBarChart;

        currentReport.removeAll();
        currentReport.setLayout(new BorderLayout());
        currentReport.add(chartPanel);
        currentReport.repaint();
        currentReport.updateUI();
        currentReport.paintAll(currentReport.getGraphics());        
    }

    @SneakyThrows
    private void accumulateRows(Map totals, Date start, Date end, int col) {

        List criteria = new ArrayList();
        criteria.add("datum>=" + SqlDates.toSqlDate(start));
        criteria.add("datum<=" + SqlDates.toSqlDate(end));
        criteria.add("rstatus_bez_am is not null");
        List<Invoice> invoices = InvoiceDao.search(
                1, criteria, -1);

        Iterator i = invoices.iterator();
        while (i.hasNext()) {
            Invoice in = (Invoice)i.next();
            String invoiceType = in.getInvoiceType();
            Money grossTotal = in.getGrossTotal().copy();
            // The sign is set on a copy, so the invoice's stored total is not changed.
            grossTotal.setSign(1);
            TotalGroup existing = (TotalGroup)totals.get(invoiceType);
            // A type seen for the first time gets a new group, and only this col's slot receives
            // the value; the other slot keeps whatever a fresh TotalGroup starts with.
            if(existing==null){
                TotalGroup total = new TotalGroup(invoiceType);
                if(col==0){
                    total.addToAmount(grossTotal);
                }else{
                    total.addToTax(grossTotal);
                }
                totals.put(invoiceType, total);
            }else{
                if(col==0){
                    existing.addToAmount(grossTotal);
                }else{
                    existing.addToTax(grossTotal);
                }
            }
        }   
    }
    
    /**
     * The expense counterpart of accumulateRows keys totals by expense account name. It has no
     * status condition and no sign change, so a copy of each gross amount is added as stored.
     */
    private void accumulateTotals(Map totals, Date start, Date end, int col) {
        List criteria = new ArrayList();
        criteria.add("datum>=" + SqlDates.toSqlDate(start));
        criteria.add("datum<=" + SqlDates.toSqlDate(end));
        List<Expense> expenses = ExpenseDao.findByVariant(
                1, criteria, -1);
        
        Iterator i = expenses.iterator();
        while (i.hasNext()) {
            Expense ex = (Expense) i.next();
            String group = ex.getExpenseAccountName();
            Money totalAmount = ex.getGrossAmount().copy();
            TotalGroup existing = (TotalGroup)totals.get(group);
            if(existing==null){
                TotalGroup total = new TotalGroup(group);
                if(col==0){
                    total.addToAmount(totalAmount);
                }else{
                    total.addToTax(totalAmount);
                }
                totals.put(group, total);
            }else{
                if(col==0){
                    existing.addToAmount(totalAmount);
                }else{
                    existing.addToTax(totalAmount);
                }
            }
        }   
    }
    
}
