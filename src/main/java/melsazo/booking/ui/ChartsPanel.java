/*
 * Builds a two-row dashboard of invoice charts for the period held by a ReportPeriod. The top row
 * shows a pie of gross totals grouped by payment status beside a bar chart grouped by invoice
 * type. The bottom row shows an empty pie beside a bar chart grouped by the invoice's
 * getCustomerAddress1() value. refresh() is the entry point: it rebuilds all four charts in a
 * fixed order. Each builder queries InvoiceDao with a datum range filter and replaces the contents
 * of its placeholder panel. The constructor runs initComponents() before filter and strings are
 * set, so layout code must not use them.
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
import melsazo.dict.Invoice;
import melsazo.dictionary.InvoiceDao;
import melsazo.fromTemplate.SqlDates;
import melsazo.ui2.Colors;
import melsazo.ui2.NamedStore;
import melsazo.ui2.TotalGroup;

public class ChartsPanel extends JPanel {

    /**
     * Static, so every instance writes the same field; it holds the text set by the last
     * constructed ChartsPanel.
     */
    public static String caption;
    private ReportPeriod filter;
    private AppContext strings;
    
    public ChartsPanel(ReportPeriod filter, AppContext strings) {
        initComponents();	
        this.filter = filter;
        this.strings = strings;
        loadCaption();
    }

    private void loadCaption(){
        caption = strings.getText(200);
    }
    
    /**
     * Year the charts were last built for; -1 matches no year, so the first refresh() always
     * builds.
     */
    private int lastRevision = -1;

    /**
     * Skips all work when the selected year equals lastRevision. lastRevision is set before the
     * builders run, so a build that throws is not tried again until the year changes or reset() is
     * called.
     */
    public void refresh(){
        if (lastRevision == filter.selectedYear())
            return;
        lastRevision = filter.selectedYear();
        // Any exception is logged at SEVERE, including checked ones passed through the
        // @SneakyThrows builders. Builders after the failing one are skipped and keep their
        // previous chart.
        try{
            buildStatusPie();
            buildEmptyPie();
            buildFirstBarChart();
            buildSecondBarChart();
        } catch (Exception x){
            Logger.getLogger(ChartsPanel.class.getName()).log(Level.SEVERE, null, x);
        }
    }
    
    /**
     * Forces the next refresh() to rebuild even for an unchanged year.
     */
    public void reset(){
        lastRevision = -1;
    }

    /**
     * Each row holds a pie panel and a bar panel. The builders later switch these four chart
     * panels to BorderLayout and put a ChartPanel in each.
     */
    private JPanel topRow;
    private JPanel bottomRow;
    private JPanel pieChartTop;
    private JPanel barChartTop;
    private JPanel pieChartBottom;
    private JPanel barChartBottom;

    private void initComponents() {
        topRow       = new JPanel();
        pieChartTop  = new JPanel();
        barChartTop  = new JPanel();
        bottomRow    = new JPanel();
        pieChartBottom = new JPanel();
        barChartBottom = new JPanel();

        setBackground(new Color(255, 255, 255));
        // Two grid rows share the height equally and each spans the full width of this panel.
        setLayout(new GridLayout(2, 1));

        topRow.setBackground(new Color(255, 255, 255));

        pieChartTop.setBackground(new Color(255, 255, 255));

        // A gap with minimum 0, preferred 425 and unbounded maximum sizes the empty pie
        // placeholder until a chart replaces this layout.
        GroupLayout pieChartTopLayout = new GroupLayout(pieChartTop);
        pieChartTop.setLayout(pieChartTopLayout);
        pieChartTopLayout.setHorizontalGroup(
            pieChartTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        pieChartTopLayout.setVerticalGroup(
            pieChartTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        barChartTop.setBackground(new Color(255, 255, 255));

        GroupLayout barChartTopLayout = new GroupLayout(barChartTop);
        barChartTop.setLayout(barChartTopLayout);
        barChartTopLayout.setHorizontalGroup(
            barChartTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        barChartTopLayout.setVerticalGroup(
            barChartTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The pie keeps its preferred width while the bar panel takes the remaining width;
        // vertically both stretch to the row height.
        GroupLayout topRowLayout = new GroupLayout(topRow);
        topRow.setLayout(topRowLayout);
        topRowLayout.setHorizontalGroup(
            topRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topRowLayout.createSequentialGroup()
                .addComponent(pieChartTop, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(barChartTop, -1, -1, Short.MAX_VALUE)
            )
        );
        topRowLayout.setVerticalGroup(
            topRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pieChartTop, -1, -1, Short.MAX_VALUE)
            .addComponent(barChartTop, -1, -1, Short.MAX_VALUE)
        );

        add(topRow);

        bottomRow.setBackground(new Color(255, 255, 255));

        pieChartBottom.setBackground(new Color(255, 255, 255));

        // The bottom row mirrors the top row, with the same 425 by 150 preferred size for the pie
        // placeholder.
        GroupLayout pieChartBottomLayout = new GroupLayout(pieChartBottom);
        pieChartBottom.setLayout(pieChartBottomLayout);
        pieChartBottomLayout.setHorizontalGroup(
            pieChartBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        pieChartBottomLayout.setVerticalGroup(
            pieChartBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        barChartBottom.setBackground(new Color(255, 255, 255));

        GroupLayout barChartBottomLayout = new GroupLayout(barChartBottom);
        barChartBottom.setLayout(barChartBottomLayout);
        barChartBottomLayout.setHorizontalGroup(
            barChartBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        barChartBottomLayout.setVerticalGroup(
            barChartBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout bottomRowLayout = new GroupLayout(bottomRow);
        bottomRow.setLayout(bottomRowLayout);
        bottomRowLayout.setHorizontalGroup(
            bottomRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomRowLayout.createSequentialGroup()
                .addComponent(pieChartBottom, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(barChartBottom, -1, -1, Short.MAX_VALUE)
            )
        );
        bottomRowLayout.setVerticalGroup(
            bottomRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pieChartBottom, -1, -1, Short.MAX_VALUE)
            .addComponent(barChartBottom, -1, -1, Short.MAX_VALUE)
        );

        add(bottomRow);

    }

    /**
     * Sums gross totals per payment-status label within the filter period and draws them as the
     * top-left pie. Three fixed status strings each map to their own label. Any other status falls
     * into the default label from getText(573), so all unmatched statuses share one slice.
     * Example: statuses offen, offen, storniert and one other give three slices, and the offen
     * slice holds the sum of the first two.
     */
    @SneakyThrows
    private void buildStatusPie(){
        Date fromDate = filter.fromDate();
        Date toDate = filter.toDate();
        Map groups = new HashMap();
        List filters = new ArrayList();
        // Both bounds use >= and <=, so invoices dated exactly on fromDate or toDate are included.
        filters.add("datum>=" + SqlDates.toSqlDate(fromDate));
        filters.add("datum<=" + SqlDates.toSqlDate(toDate));
        List<Invoice> invoices = InvoiceDao.search(1, filters, -1);
        for(Invoice invoice : invoices){
            String status = strings.getText(573);
            if (invoice.getPaymentStatus().equals("offen"))
                status = strings.getText(583);
            else if (invoice.getPaymentStatus().equals("storniert"))
                status = strings.getText(584);
            else if (invoice.getPaymentStatus().equals("Umtausch"))
                status = strings.getText(170);

            Money amount = invoice.getGrossTotal().copy();
            amount.setSign(1);
            // The map is keyed by label: the first invoice for a label creates its NamedStore, and
            // later ones merge into it.
            NamedStore group = (NamedStore)groups.get(status);
            if (group == null){
                group = new NamedStore(status);
                group.merge(amount);
                groups.put(status, group);
            }else{
                group.merge(amount);
            }
        }
        // Slice order follows NamedStore.sortedValues, not the HashMap iteration order.
        List<NamedStore> groupList = NamedStore.sortedValues(groups);
        DefaultPieDataset dataSet = new DefaultPieDataset();
        for(NamedStore nms : groupList){
            double value = nms.getStore().toDouble();
            String name = nms.getName();
            // Names over 35 characters are cut to 32 plus "...", giving exactly 35: a 40-character
            // name becomes its first 32 characters and the dots, while a 35-character name is
            // kept. An empty name gets the fallback text getText(579).
            if (name.length() > 35)
                name = name.substring(0, 32) + "...";
            if (name.isEmpty())
                name = strings.getText(579);
            dataSet.setValue(name, value);
        }

        final JFreeChart chart = ChartFactory.createPieChart(
                strings.getText(547),
                dataSet,
                true, // legend
                true, // tooltips
                false // urls
        );

        ChartPanel chartPanel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot)chart.getPlot();
        // The null label generator turns slice labels off entirely; the left-hand legend and the
        // tooltips name the slices instead.
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);

        // Tooltip shows the slice key and its share of the total ({0} and {2}), with the
        // percentage formatted for the default locale.
        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));
        
        // Replaces whatever the placeholder held and switches it to BorderLayout so the ChartPanel
        // fills it. paintAll with the pane's Graphics then paints it immediately rather than
        // waiting for the queued repaint.
        JPanel pane = pieChartTop;
        pane.removeAll();
        pane.setLayout(new BorderLayout());
        pane.add(chartPanel);
        pane.repaint();
        pane.updateUI();
        pane.paintAll(pane.getGraphics());
    }

    /**
     * Draws a pie with no data and an empty title into the bottom-left placeholder. It uses the
     * same legend and tooltip setup as the status pie, plus a white plot background.
     */
    private void buildEmptyPie(){
        final JFreeChart chart = ChartFactory.createPieChart(
                "",
                new DefaultPieDataset(),
                true, // legend
                true, // tooltips
                false // urls
        );

        ChartPanel chartPanel = new ChartPanel(chart);
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        PiePlot plot = (PiePlot)chart.getPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setLabelLinksVisible(false);
        plot.setOutlineVisible(false);
        plot.setLabelGenerator(null);

        plot.setToolTipGenerator(new StandardPieToolTipGenerator(
                "{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));

        JPanel pane = pieChartBottom;
        pane.removeAll();
        pane.setLayout(new BorderLayout());
        pane.add(chartPanel);
        pane.repaint();
        pane.updateUI();
        pane.paintAll(pane.getGraphics());
    }

    /**
     * Builds the top-right bar chart per invoice type. Two InvoiceDao passes fill one shared map.
     * Invoices whose rstatus_bez_am is set go into the amount column of their group, and those
     * where it is null go into the tax column. An invoice type found in both passes therefore gets
     * both bars in one category.
     */
    private void buildFirstBarChart(){
        Map<String, TotalGroup> groups = new HashMap<String, TotalGroup>();
        Date fromDate = filter.fromDate();
        Date toDate = filter.toDate();
        fillByName(groups, fromDate, toDate, 0, true);
        fillByName(groups, fromDate, toDate, 1, false);
        List<TotalGroup> groupList = TotalGroup.sortedValues(groups);

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // All values of the first series are added before any of the second, which makes it row 0
        // and the other row 1 of the dataset. The series colours below rely on that index order:
        // green for 0, red for 1.
        String amount = strings.getText(167);
        for(TotalGroup group : groupList){
            double value = group.getAmount().toDouble();
            String title = group.getName();
            // Same 35-character truncation and empty-name fallback as the pie, applied to the
            // category title.
            if (title.length() > 35)
                title = title.substring(0, 32) + "...";
            if (title.isEmpty())
                title = strings.getText(579);
            // The series key is the text from getText(167) and the category is the group title.
            dataset.addValue(value, amount, title);
        }
        String tax = strings.getText(304);
        for(TotalGroup group : groupList){
            double value = group.getTax().toDouble();
            String title = group.getName();
            if (title.length() > 35)
                title = title.substring(0, 32) + "...";
            if (title.isEmpty())
                title = strings.getText(579);
            dataset.addValue(value, tax, title);
        }

        JFreeChart chart = ChartFactory.createBarChart(
            strings.getText(585),
            "", // category axis label
            "", // value axis label
            dataset,
            PlotOrientation.VERTICAL,
            true, // include legend
            true,
            false
        );

        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(300, 263));
        final CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        renderer.setSeriesPaint(0, Colors.GREEN);
        renderer.setSeriesPaint(1, Colors.RED);
        // A margin of 0 makes the two bars of a category touch.
        renderer.setItemMargin(0.0);

        // Bar tooltips show only the category title, whatever series is hovered.
        renderer.setToolTipGenerator(new FirstBarTooltipGenerator(this));

        JPanel pane = barChartTop;
        pane.removeAll();
        pane.setLayout(new BorderLayout());
        pane.add(chartPanel);
        pane.repaint();
        pane.updateUI();
        pane.paintAll(pane.getGraphics());
    }

    /**
     * Same chart as buildFirstBarChart, but grouped by getCustomerAddress1() through fillByCode.
     * It is drawn in the bottom-right placeholder with the title from getText(586).
     */
    private void buildSecondBarChart(){
        Map<String, TotalGroup> groups = new HashMap<String, TotalGroup>();
        Date fromDate = filter.fromDate();
        Date toDate = filter.toDate();
        fillByCode(groups, fromDate, toDate, 0, true);
        fillByCode(groups, fromDate, toDate, 1, false);
        List<TotalGroup> groupList = TotalGroup.sortedValues(groups);

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        String amount = strings.getText(167);
        for(TotalGroup group : groupList){
            double value = group.getAmount().toDouble();
            String title = group.getName();
            if (title.length() > 35)
                title = title.substring(0, 32) + "...";
            if (title.isEmpty())
                title = strings.getText(579);
            dataset.addValue(value, amount, title);
        }
        String tax = strings.getText(304);
        for(TotalGroup group : groupList){
            double value = group.getTax().toDouble();
            String title = group.getName();
            if (title.length() > 35)
                title = title.substring(0, 32) + "...";
            if (title.isEmpty())
                title = strings.getText(579);
            dataset.addValue(value, tax, title);
        }

        JFreeChart chart = ChartFactory.createBarChart(
            strings.getText(586),
            "", // category axis label
            "", // value axis label
            dataset,
            PlotOrientation.VERTICAL,
            true, // include legend
            true,
            false
        );

        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(300, 263));
        final CategoryPlot plot = (CategoryPlot) chart.getPlot();
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        renderer.setSeriesPaint(0, Colors.GREEN);
        renderer.setSeriesPaint(1, Colors.RED);
        renderer.setItemMargin(0.0);

        renderer.setToolTipGenerator(new SecondBarTooltipGenerator(this));

        JPanel pane = barChartBottom;
        pane.removeAll();
        pane.setLayout(new BorderLayout());
        pane.add(chartPanel);
        pane.repaint();
        pane.updateUI();
        pane.paintAll(pane.getGraphics());
    }

    /**
     * Runs one InvoiceDao query for the period plus a condition on rstatus_bez_am: not null when
     * finished is true, null when false. Each invoice's gross total is added to the TotalGroup for
     * its invoice type. column 0 adds to the amount and any other value adds to the tax. The
     * caller owns the map and shares it between calls, so groups created here are reused by the
     * next call.
     */
    @SneakyThrows
    private void fillByName(Map<String, TotalGroup> groups, Date fromDate, Date toDate, int column, boolean finished){
        List filters = new ArrayList();
        filters.add("datum>=" + SqlDates.toSqlDate(fromDate));
        filters.add("datum<=" + SqlDates.toSqlDate(toDate));
        if (finished)
            filters.add("rstatus_bez_am is not null");
        else
            filters.add("rstatus_bez_am is null");
        List<Invoice> invoices = InvoiceDao.search(1, filters, -1);
        for(Invoice invoice : invoices){
            String name = invoice.getInvoiceType();
            Money amount = invoice.getGrossTotal().copy();
            amount.setSign(1);
            // A new group is put into the map right after its first value is added; an existing
            // group just accumulates.
            TotalGroup group = groups.get(name);
            if (group == null){
                group = new TotalGroup(name);
                if (column == 0)
                  group.addToAmount(amount);
                else
                  group.addToTax(amount);
                groups.put(name, group);
            }else{
                if (column == 0)
                  group.addToAmount(amount);
                else
                  group.addToTax(amount);
            }
        }
    }
    
    /**
     * Identical to fillByName except that the group key is getCustomerAddress1(). An empty value
     * forms its own group, which is later shown with the fallback title.
     */
    @SneakyThrows
    private void fillByCode(Map<String, TotalGroup> groups, Date fromDate, Date toDate, int column, boolean finished){
        List filters = new ArrayList();
        filters.add("datum>=" + SqlDates.toSqlDate(fromDate));
        filters.add("datum<=" + SqlDates.toSqlDate(toDate));
        if (finished)
            filters.add("rstatus_bez_am is not null");
        else
            filters.add("rstatus_bez_am is null");
        List<Invoice> invoices = InvoiceDao.search(1, filters, -1);
        for(Invoice invoice : invoices){
            String name = invoice.getCustomerAddress1();
            Money amount = invoice.getGrossTotal().copy();
            amount.setSign(1);
            TotalGroup group = groups.get(name);
            if (group == null){
                group = new TotalGroup(name);
                if (column == 0)
                  group.addToAmount(amount);
                else
                  group.addToTax(amount);
                groups.put(name, group);
            }else{
                if (column == 0)
                  group.addToAmount(amount);
                else
                  group.addToTax(amount);
            }
        }
    }
}
