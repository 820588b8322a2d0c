/*
 * Charts invoice and expense totals for the range held by the ReportPanel. The upper row groups
 * invoices by getCustomerAddress1 and the lower row groups expenses by getEmployeeName1, each as a
 * pie plus a bar chart set against the same range one year earlier. refresh() drives everything
 * and rebuilds the four charts only when the selected year differs from lastRevision. The two bar
 * updates also refill the customer and supplier tables of the CustomerSupplierPanel. In the bar
 * path a TotalGroup's amount holds the selected period and its tax holds the previous one, both
 * filled by accumulateRows or accumulateItems before either series is read.
 */
package melsazo.booking.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
import melsazo.ui2.Colors;
import melsazo.ui2.NamedStore;
import melsazo.ui2.TotalGroup;
import melsazo.ui.Money;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;

/**
 * Each rebuild empties one of four child panels and puts a fresh ChartPanel into it; between
 * rebuilds nothing is kept but lastRevision.
 */
public class DashboardPanel extends javax.swing.JPanel {
    /**
     * Static, so every instance shares one value, and each constructor call overwrites it with
     * texts 55 and 1322 joined by " / ".
     */
    public static String title;
    
    /**
     * Source of fromDate and toDate for every query, and of selectedYear, which gates refresh.
     */
    private ReportPanel range;
    /**
     * Supplies chart titles, series prefixes, the placeholder for empty names (text 579) and the
     * currency alias used in table cells.
     */
    private AppContext translator;
    /**
     * Receives the customer rows from updateUpperBar, and the supplier rows and period headers
     * from updateLowerBar.
     */
    private CustomerSupplierPanel tableView;
       
    /**
     * Year of the last refresh attempt; -1 makes the next refresh rebuild unless selectedYear
     * itself returns -1.
     */
    private int lastRevision = -1;
            
    /** Creates new form DashboardPanel */
    
    public DashboardPanel(ReportPanel range, AppContext translator, CustomerSupplierPanel tableView) {
        // The child panels must exist before any update method runs, since each update empties and
        // refills one of them.
        initComponents();
        
        this.range = range;
        this.translator = translator;
        this.tableView = tableView;
        initTitle();
        
    }
    private void initTitle() {
        // Texts 55 and 1322 are also the titles of the upper and lower pies, so this title names
        // both rows.
        DashboardPanel.title = translator.getText(55) + " / "+translator.getText(1322);
    }
    /**
     * Rebuild order is lower pie, upper pie, lower bar, upper bar; because there is a single
     * catch, an exception in one chart skips the charts after it and is only logged.
     */
    public void refresh(){
        if(this.lastRevision == this.range.selectedYear()) return;
        // The year is stored before building, so a year whose rebuild threw is not tried again
        // until reset() is called or another year is selected.
        this.lastRevision = this.range.selectedYear();
        try {
            updateLowerPie();
            updateUpperPie();
            updateLowerBar();
            updateUpperBar();
        } catch (Exception ex) {
            Logger.getLogger(DashboardPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Clears the remembered year so the next refresh rebuilds all charts even if selectedYear is
     * unchanged.
     */
    public void reset(){
        this.lastRevision = -1;
    }
    
    /**
     * Generated layout: a 2x1 GridLayout stacks upperPanel over lowerPanel. In each row the pie
     * panel keeps its preferred width on the left (425 by 150 from its gaps), while the bar panel
     * stretches to fill the remaining width, and both fill the row's height.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        upperPanel = new javax.swing.JPanel();
        upperBarPanel = new javax.swing.JPanel();
        upperPiePanel = new javax.swing.JPanel();
        lowerPanel = new javax.swing.JPanel();
        lowerPiePanel = new javax.swing.JPanel();
        lowerBarPanel = new javax.swing.JPanel();

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.GridLayout(2, 1));

        upperPanel.setBackground(new java.awt.Color(255, 255, 255));

        upperPiePanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout upperPiePanelLayout = new javax.swing.GroupLayout(upperPiePanel);
        upperPiePanel.setLayout(upperPiePanelLayout);
        upperPiePanelLayout.setHorizontalGroup(
            upperPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        upperPiePanelLayout.setVerticalGroup(
            upperPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        upperBarPanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout upperBarPanelLayout = new javax.swing.GroupLayout(upperBarPanel);
        upperBarPanel.setLayout(upperBarPanelLayout);
        upperBarPanelLayout.setHorizontalGroup(
            upperBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        upperBarPanelLayout.setVerticalGroup(
            upperBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(upperPiePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(upperBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperPiePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(upperBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        add(upperPanel);

        lowerPanel.setBackground(new java.awt.Color(255, 255, 255));

        lowerPiePanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout lowerPiePanelLayout = new javax.swing.GroupLayout(lowerPiePanel);
        lowerPiePanel.setLayout(lowerPiePanelLayout);
        lowerPiePanelLayout.setHorizontalGroup(
            lowerPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        lowerPiePanelLayout.setVerticalGroup(
            lowerPiePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        lowerBarPanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout lowerBarPanelLayout = new javax.swing.GroupLayout(lowerBarPanel);
        lowerBarPanel.setLayout(lowerBarPanelLayout);
        lowerBarPanelLayout.setHorizontalGroup(
            lowerBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        lowerBarPanelLayout.setVerticalGroup(
            lowerBarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerPiePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lowerBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lowerPiePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lowerBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        add(lowerPanel);
    }// </editor-fold>//GEN-END:initComponents
    @SneakyThrows
    private void updateUpperPie(){        
        Date fromDate = this.range.fromDate();
        Date toDate = this.range.toDate();
        
        //Create pie data
        Map data = new HashMap();
        // Both date bounds are inclusive (>= and <=).
        List<String> conditions = new ArrayList<String>();
        conditions.add("datum>="+SqlDates.toSqlDate(fromDate));
        conditions.add("datum<="+SqlDates.toSqlDate(toDate));
        conditions.add("rstatus_bez_am is not null");
        
        List<Invoice> base = InvoiceDao.search(1, conditions, -1);
        for(Invoice b : base){
            String name = b.getCustomerAddress1();
            // setSign(1) is applied to every invoice total before merging; updateLowerPie makes no
            // such call on expense amounts.
            Money total = b.getGrossTotal().copy();
            total.setSign(1);
            // The first invoice for a name creates its NamedStore seeded with that total, and
            // later ones merge into it, so the map holds one store per distinct name; null is a
            // key of its own.
            NamedStore ts = (NamedStore)data.get(name);
            if(ts==null){
                ts = new NamedStore(name);
                ts.merge(total);
                data.put(name, ts);
            }else{
                ts.merge(total);
            }
        }
        
        // Slices follow the order of the list returned by NamedStore.sortedValues.
        List<NamedStore> values = NamedStore.sortedValues(data);
        
        //construct the dataset
        DefaultPieDataset dataset = new DefaultPieDataset();
        for (NamedStore val:values) {
            double value = val.getStore().toDouble();
            
            String name = val.getName();
            // Null and empty names are shown as text 579, so every slice gets a non-empty key.
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            // Caps the name at 35 characters: a 40-character name keeps its first 32 characters
            // and gains "...", which gives 35.
            if(name.length()>35) name = name.substring(0,32)+"...";
            
            dataset.setValue(name , value);
        }
        
        //Create chart
        JFreeChart chart = ChartFactory.createPieChart(
        translator.getText(55), dataset, true, true, false);
        // The createPieChart arguments turn on the legend and tooltips and leave URLs off; the
        // legend is then moved to the left of the pie.
        ChartPanel ip = new ChartPanel(chart);
               
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        
        PiePlot pp = (PiePlot)chart.getPlot();
        pp.setLabelLinksVisible(false);
        pp.setOutlineVisible(false);        
        // With section labels removed, slices are named only by the legend and by the tooltip,
        // whose "{0} ({2})" pattern shows key and percentage; a slice of 250 in a total of 1000
        // reads "name (25%)".
        pp.setLabelGenerator(null);
        
        //Show name and percentage
        pp.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", 
                NumberFormat.getNumberInstance(), 
                NumberFormat.getPercentInstance()));
        
        // Each rebuild discards the previous ChartPanel, and BorderLayout replaces the generated
        // GroupLayout so the single chart fills the panel.
        JPanel panel = this.upperPiePanel;
        // Remove all the elements from the chart panel
        panel.removeAll();
 
        // Set layout of the panel to border layout
        panel.setLayout(new BorderLayout());
 
        // add the chart panel
        panel.add(ip);
 
        // repaint, updateUI and paintAll together draw the new chart at once instead of waiting
        // for the next paint cycle.
        panel.repaint();
        panel.updateUI();
        panel.paintAll(panel.getGraphics());
        
    }
    /**
     * Builds the lower pie from expenses dated within the range, summed per getEmployeeName1 into
     * NamedStore objects, and places it in lowerPiePanel. Unlike the upper pie, there is no
     * rstatus_bez_am condition and amounts keep their sign.
     */
    private void updateLowerPie(){        
        Date fromDate = range.fromDate();
        Date toDate = range.toDate();
        
        //Create pie data
        Map data = new HashMap();
        List<String> conditions = new ArrayList<String>();
        conditions.add("datum>="+SqlDates.toSqlDate(fromDate));
        conditions.add("datum<="+SqlDates.toSqlDate(toDate));
        
        // accumulateItems uses the same call and date conditions, so this pie and the
        // selected-period bars draw on the same expenses.
        List<Expense> base = ExpenseDao.findByVariant(1, conditions, -1);
        for(Expense b : base){
            String name = b.getEmployeeName1();
            Money total = b.getGrossAmount().copy();
            
            NamedStore ts = (NamedStore)data.get(name);
            if(ts==null){
                ts = new NamedStore(name);
                ts.merge(total);
                data.put(name, ts);
            }else{
                ts.merge(total);
            }
        }
        
        List<NamedStore> values = NamedStore.sortedValues(data);
        
        //construct the dataset
        DefaultPieDataset dataset = new DefaultPieDataset();
        for (NamedStore val:values) {
            double value = val.getStore().toDouble();
            String name = val.getName();
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            if(name.length()>35) name = name.substring(0,32)+"...";
            
            dataset.setValue(name , value);
        }
        
        //Create chart
        JFreeChart chart = ChartFactory.createPieChart(
        translator.getText(1322), dataset, true, true, false);
        // Titled with text 1322, the text that initTitle pairs with the upper pie's text 55.
        ChartPanel ip = new ChartPanel(chart);
               
        chart.getLegend().setPosition(RectangleEdge.LEFT);
        
        PiePlot pp = (PiePlot)chart.getPlot();
        pp.setLabelLinksVisible(false);
        pp.setOutlineVisible(false);        
        pp.setLabelGenerator(null);
        
        //Show name and percentage
        pp.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", 
                NumberFormat.getNumberInstance(), 
                NumberFormat.getPercentInstance()));
        
        JPanel panel = this.lowerPiePanel;
        // Remove all the elements from the chart panel
        panel.removeAll();
 
        // Set layout of the panel to border layout
        panel.setLayout(new BorderLayout());
 
        // add the chart panel
        panel.add(ip);
 
        panel.repaint();
        panel.updateUI();
        panel.paintAll(panel.getGraphics());
        
    }
    /**
     * Builds the upper bar chart and fills the customer table. Invoices for the selected range and
     * for the range one year back are accumulated into one map holding a TotalGroup per name, then
     * drawn as two series side by side for each name.
     */
    private void updateUpperBar(){
        HashMap data = new HashMap();
        
        // Accumulate the selected period.
        Date fromDate = range.fromDate();
        Date toDate = range.toDate();
        
        // Type 0 puts the selected-range totals into each group's amount.
        accumulateRows(data,fromDate,toDate,0);
        
        //  Accumulate the same period one year earlier
        Date startPrev = DateUtil.addCalendarField(fromDate, Calendar.YEAR, -1);
        Date endPrev = DateUtil.addCalendarField(toDate, Calendar.YEAR, -1);
        
        // Type 1 puts the previous-year totals into each group's tax, so a name seen only in the
        // earlier range still gets a group with nothing added to its amount.
        accumulateRows(data,startPrev,endPrev,1);
        
        //get the sorted values
        List<TotalGroup> values = TotalGroup.sortedValues(data);
        // The table is cleared first so that rows from an earlier rebuild do not remain.
        this.tableView.clearCustomerTable();
        
        DefaultTableModel contentModel = this.tableView.customerModel();
               
        //construct the dataset for the selected period
        DefaultCategoryDataset  dataset = new DefaultCategoryDataset();
        
        // The series key is text 37 plus the year of fromDate; the second series uses the year of
        // startPrev, so the two keys differ and each name gets two bars.
        String seriesName = this.translator.getText(37) + " " + DateUtil.getYearString(fromDate);
        
        for (TotalGroup val:values) {
            
            double value = val.getAmount().toDouble();
            String name = val.getName();
            
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            if(name.length()>35) name = name.substring(0,32)+"...";
            
            // Each name also adds one table row: the name, the selected-range total, and in the
            // third column the previous-year total held in the tax field, each amount followed by
            // the currency alias.
            dataset.addValue( value , seriesName, name );
            
            //Fill in table row            
            contentModel.addRow(new Object[]{
                    " "+ name,
                    " "+ val.getAmount().toDisplayString() +" "+this.translator.getCurrencyAlias(),
                    " "+ val.getTax().toDisplayString() +" "+this.translator.getCurrencyAlias()
            });
        }
        //construct the dataset for the previous year
               
        seriesName = this.translator.getText(37) + " " + DateUtil.getYearString(startPrev);
        
        for (TotalGroup val:values) {            
            // getTax here is the previous-year total that accumulateRows stored with type 1.
            double value = val.getTax().toDouble();
            
            String name = val.getName();
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            if(name.length()>35) name = name.substring(0,32)+"...";
                        
            // The truncated name is the same column key as in the first loop, so this bar sits
            // beside that name's selected-range bar.
            dataset.addValue( value , seriesName, name );
        }
        
        // The title joins texts 55 and 580, and both axis labels are empty.
        JFreeChart chart = ChartFactory.createBarChart(
                this.translator.getText(55)+" - "+this.translator.getText(580),
                "", "",                         
                dataset,                        
                PlotOrientation.VERTICAL, 
                true, true, false);
        
        ChartPanel ip = new ChartPanel(chart);
        // The preferred size is only a hint, because the BorderLayout below stretches the chart to
        // fill the panel.
        ip.setPreferredSize(new Dimension(300, 263));
        
        //We can now customise bar chart by modifying colors, renderer, etc.
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        
        // Series 0 (selected range) is green and series 1 (previous year) orange; an item margin
        // of 0 makes each name's two bars touch.
        BarRenderer renderer = (BarRenderer) plot.getRenderer();        
        renderer.setSeriesPaint(0, Colors.GREEN);
        renderer.setSeriesPaint(1, Colors.ORANGE);
        renderer.setItemMargin(0.0);
        
        // The tooltip shows only the column key, so both bars of a name show the same, possibly
        // truncated, name.
        renderer.setToolTipGenerator(new UpperBarTooltip(this));
        
        // Uses the same replace-and-redraw sequence as the pies.
        JPanel panel = this.upperBarPanel;
        // Remove all the elements from the chart panel
        panel.removeAll();
 
        // Set layout of the panel to border layout
        panel.setLayout(new BorderLayout());
 
        // add the chart panel
        panel.add(ip);
 
        panel.repaint();
        panel.updateUI();
        panel.paintAll(panel.getGraphics());
    }
    
    /**
     * Expense counterpart of updateUpperBar, grouped by employee name. It fills the supplier table
     * and also sets that table's two period headers.
     */
    private void updateLowerBar(){
        HashMap data = new HashMap();
        
        // Accumulate the selected period.
        Date fromDate = range.fromDate();
        Date toDate = range.toDate();
        
        accumulateItems(data,fromDate,toDate,0);
        
        //  Accumulate the same period one year earlier
        Date startPrev = DateUtil.addCalendarField(fromDate, Calendar.YEAR, -1);
        Date endPrev = DateUtil.addCalendarField(toDate, Calendar.YEAR, -1);
        
        accumulateItems(data,startPrev,endPrev,1);
        
        //get the sorted values
        List<TotalGroup> values = TotalGroup.sortedValues(data);
        this.tableView.clearSupplierTable();
        
        DefaultTableModel contentModel = this.tableView.supplierModel();
               
        //construct the dataset for the selected period
        DefaultCategoryDataset  dataset = new DefaultCategoryDataset();
        
        String seriesName = this.translator.getText(37) + " " + DateUtil.getYearString(fromDate);
        // The first period header of the supplier table gets the same text as the selected-range
        // series key.
        this.tableView.setMonth1Header(seriesName);        
        
        for (TotalGroup val:values) {            
            double value = val.getAmount().toDouble();
            String name = val.getName();
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            if(name.length()>35) name = name.substring(0,32)+"...";
            
            dataset.addValue( value , seriesName, name );
            
            //Fill in table row
            contentModel.addRow(new Object[]{
                    " "+ name,
                    " "+ val.getAmount().toDisplayString() +" "+this.translator.getCurrencyAlias(),
                    " "+ val.getTax().toDisplayString() +" "+this.translator.getCurrencyAlias()
            });
        }
        
        //construct the dataset for the previous year
        seriesName = this.translator.getText(37) + " " + DateUtil.getYearString(startPrev);
        // The second header matches the previous-year series; updateRowCounts runs only after the
        // loop above has added every row.
        this.tableView.setMonth2Header(seriesName);
        this.tableView.updateRowCounts();
        
        for (TotalGroup val:values) {            
            // The previous-year totals again come from the tax field, which accumulateItems filled
            // with type 1.
            double value = val.getTax().toDouble();
            String name = val.getName();
            if(name==null || name.isEmpty()) name= this.translator.getText(579);
            if(name.length()>35) name = name.substring(0,32)+"...";
            
            dataset.addValue( value , seriesName, name );
        }
        JFreeChart chart = ChartFactory.createBarChart(
                this.translator.getText(1322)+" - "+this.translator.getText(580),
                "", "",                         
                dataset,                        
                PlotOrientation.VERTICAL, 
                true, true, false);
        
        ChartPanel ip = new ChartPanel(chart);
        ip.setPreferredSize(new Dimension(300, 263));
        
        //We can now customise bar chart by modifying colors, renderer, etc.
        CategoryPlot plot = (CategoryPlot)chart.getPlot();
        
        BarRenderer renderer = (BarRenderer) plot.getRenderer();        
        // Red marks the selected range and blue the previous year.
        renderer.setSeriesPaint(0, Colors.RED);
        renderer.setSeriesPaint(1, Colors.BLUE);
        renderer.setItemMargin(0.0);
        
        // LowerBarTooltip also returns only the column key.
        renderer.setToolTipGenerator(new LowerBarTooltip(this));
        
        JPanel panel = this.lowerBarPanel;
        // Remove all the elements from the chart panel
        panel.removeAll();
 
        // Set layout of the panel to border layout
        panel.setLayout(new BorderLayout());
 
        // add the chart panel
        panel.add(ip);
 
        panel.repaint();
        panel.updateUI();
        panel.paintAll(panel.getGraphics());
    }
    // type 0 adds to the selected period, any other value to the previous one
    @SneakyThrows
    private void accumulateRows(Map data, Date from, Date to, int type) {
        // Sums invoice totals per getCustomerAddress1 into data. A TotalGroup put there by an
        // earlier call is reused, so both periods meet in one group per name. The conditions match
        // updateUpperPie's, so the selected-period bars cover the same invoices as the upper pie.
        List<String> conditions = new ArrayList<String>();
        conditions.add("datum>="+SqlDates.toSqlDate(from));
        conditions.add("datum<="+SqlDates.toSqlDate(to));
        conditions.add("rstatus_bez_am is not null");
        
        List<Invoice> base = InvoiceDao.search(1, conditions, -1);
        for(Invoice b : base){
            String name = b.getCustomerAddress1();
            Money total = b.getGrossTotal().copy();
            // Sign is set to 1 as in updateUpperPie, so the bars and the pie treat invoice totals
            // alike.
            total.setSign(1);
            TotalGroup tg = (TotalGroup)data.get(name);
            if(tg==null){
                tg = new TotalGroup(name);
                if(type==0){
                    tg.addToAmount(total);
                }else{
                    tg.addToTax(total);
                }                
                data.put(name, tg);
            }else{
                if(type==0){
                    tg.addToAmount(total);
                }else{
                    tg.addToTax(total);
                }
            }
        }
    }
    // type 0 adds to the selected period, any other value to the previous one
    private void accumulateItems(Map data, Date from, Date to, int type) {
        // Expense counterpart of accumulateRows: there is no rstatus_bez_am condition, and amounts
        // are added with the sign they carry.
        List<String> conditions = new ArrayList<String>();
        conditions.add("datum>="+SqlDates.toSqlDate(from));
        conditions.add("datum<="+SqlDates.toSqlDate(to));
        
        // Same call and conditions as updateLowerPie, so the selected-period bars draw on the same
        // expenses as the lower pie.
        List<Expense> base = ExpenseDao.findByVariant(1, conditions, -1);
        
        for(Expense b : base){
            String name = b.getEmployeeName1();
            // Null becomes "", so expenses without a name and those with an empty name share one
            // group.
            if(name==null) name = "";
            Money total = b.getGrossAmount().copy();
            TotalGroup tg = (TotalGroup)data.get(name);
            if(tg==null){
                tg = new TotalGroup(name);
                if(type==0){
                    tg.addToAmount(total);
                }else{
                    tg.addToTax(total);
                }                
                data.put(name, tg);
            }else{
                if(type==0){
                    tg.addToAmount(total);
                }else{
                    tg.addToTax(total);
                }
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel lowerBarPanel;
    private javax.swing.JPanel lowerPanel;
    private javax.swing.JPanel lowerPiePanel;
    private javax.swing.JPanel upperBarPanel;
    /**
     * Top row of the 2x1 grid, holding upperPiePanel and upperBarPanel.
     */
    private javax.swing.JPanel upperPanel;
    private javax.swing.JPanel upperPiePanel;
    // End of variables declaration//GEN-END:variables

}
