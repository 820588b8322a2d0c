package melsazo.booking.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Swing panel with a 2x1 grid: the top row holds the invoice pie and bar, the bottom row the
 * expense pie and bar; every chart is rebuilt from queries over the parent's date range.
 */
public class SalesChartPanel extends JPanel {

	private ReportPanel source;
	private AppContext messages;
	private FinanceTablesPanel tableView;
	/**
	 * Year last drawn; -1 never equals a selected year, so the first refresh always draws.
	 */
	private int lastVersion = -1;
	/**
	 * Static, so every instance shares the last title loaded; a new panel overwrites it for all.
	 */
	public static String title;
	
	/**
	 * initComponents runs first because the update methods write into the child panels it creates.
	 */
	public SalesChartPanel(ReportPanel parent, AppContext labels, FinanceTablesPanel tables) {
		// init the gui
		this.initComponents();
		// link with parent panel
		this.source = parent;
		// store labels
		this.messages = labels;
		// store table view
		this.tableView = tables;
		// get title
		this.loadTitle();
	}
	
	// load the chart title
	private void loadTitle() {
		// Assigned through this but stored in the static field.
		this.title = this.messages.getText(301);
	}
	
	// redraw the charts when the selection changed
	public void refresh() {
		// get current selected year
		int year = source.selectedYear();
		// compare selected year with the last updated year
		if(this.lastVersion == year) {
			// no need to update
			return;
		}
		// store the year
		this.lastVersion = source.selectedYear();
		// draw graphics
		try {
			// update all
			this.updateBottomPie();
			// Each step runs its own queries; an exception stops the remaining charts, but
			// lastVersion is already set, so the same year will not retry until resetState.
			this.updateTopPie();
			// The bottom bar also refills the expense table and sets its headers, so the table
			// changes whenever this chart is redrawn.
			this.updateBottomBar();
			this.updateTopBar();
		} catch (Exception ex) {
			// Failures are only logged; the panels keep whatever charts they held before.
			Logger.getLogger(SalesChartPanel.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	// reset the last version
	public void resetState() {
		// reset so that a repaint will happen as lastversion != version
		this.lastVersion = -1;
	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel bottomBar;
    private javax.swing.JPanel bottomPie;
    private javax.swing.JPanel bottomRow;
    private javax.swing.JPanel topBar;
    private javax.swing.JPanel topPie;
    private javax.swing.JPanel topRow;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {
        this.topRow = new JPanel();
        this.topPie = new JPanel();
        this.topBar = new JPanel();
        this.bottomRow = new JPanel();
        this.bottomPie = new JPanel();
        this.bottomBar = new JPanel();
        
        setBackground(new Color(255, 255, 255));
        setLayout(new GridLayout(2, 1));

        this.topRow.setBackground(new Color(255, 255, 255));

        this.topPie.setBackground(new Color(255, 255, 255));
        

        GroupLayout topPieLayout = new GroupLayout(this.topPie);
        this.topPie.setLayout(topPieLayout);
        topPieLayout.setHorizontalGroup(
            topPieLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        topPieLayout.setVerticalGroup(
            topPieLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        this.topBar.setBackground(new Color(255, 255, 255));

        GroupLayout topBarLayout = new GroupLayout(this.topBar);
        this.topBar.setLayout(topBarLayout);
        topBarLayout.setHorizontalGroup(
            topBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        topBarLayout.setVerticalGroup(
            topBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout topRowLayout = new GroupLayout(this.topRow);
        this.topRow.setLayout(topRowLayout);
        topRowLayout.setHorizontalGroup(
            topRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topRowLayout.createSequentialGroup()
                .addComponent(this.topPie, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.topBar, -1, -1, Short.MAX_VALUE))
        );
        topRowLayout.setVerticalGroup(
            topRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.topPie, -1, -1, Short.MAX_VALUE)
            .addComponent(this.topBar, -1, -1, Short.MAX_VALUE)
        );

        add(this.topRow);

        this.bottomRow.setBackground(new Color(255, 255, 255));

        this.bottomPie.setBackground(new Color(255, 255, 255));

        GroupLayout bottomPieLayout = new GroupLayout(this.bottomPie);
        this.bottomPie.setLayout(bottomPieLayout);
        bottomPieLayout.setHorizontalGroup(
            bottomPieLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
        );
        bottomPieLayout.setVerticalGroup(
            bottomPieLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        this.bottomBar.setBackground(new Color(255, 255, 255));

        GroupLayout bottomBarLayout = new GroupLayout(this.bottomBar);
        this.bottomBar.setLayout(bottomBarLayout);
        bottomBarLayout.setHorizontalGroup(
            bottomBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 476, Short.MAX_VALUE)
        );
        bottomBarLayout.setVerticalGroup(
            bottomBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout bottomRowLayout = new GroupLayout(this.bottomRow);
        this.bottomRow.setLayout(bottomRowLayout);
        bottomRowLayout.setHorizontalGroup(
            bottomRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomRowLayout.createSequentialGroup()
                .addComponent(this.bottomPie, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.bottomBar, -1, -1, Short.MAX_VALUE))
        );
        bottomRowLayout.setVerticalGroup(
            bottomRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.bottomPie, -1, -1, Short.MAX_VALUE)
            .addComponent(this.bottomBar, -1, -1, Short.MAX_VALUE)
        );

        add(this.bottomRow);
    }
	
	// update pie: expense pie
	private void updateBottomPie() {
		// datum van local variable
		Date from = this.source.fromDate();
		Date till = this.source.toDate();
		// groups by name
		Map expenses = new HashMap();
		// make where clause
		List wheres = new ArrayList();
		// Both bounds are inclusive, so records dated on from or till are counted.
		wheres.add("datum>=" + SqlDates.toSqlDate(from));
		wheres.add("datum<=" + SqlDates.toSqlDate(till));
		// execute query
		List<Expense> listofexpenses = ExpenseDao.findByVariant(1, wheres, -1);
		// group each record by name
		for(Expense q : listofexpenses) {
			// name and amount of the record
			String name = q.getExpenseAccountName();
			// Copied so that merging into the group never changes the amount held by the record.
			Money memory = q.getGrossAmount().copy();
			// look up existing group
			NamedStore grouped = (NamedStore)expenses.get(name);
			if(grouped == null) {
				// create object and add to map
				grouped = new NamedStore(name);
				// A new group is merged right away so its first record is not lost.
				grouped.merge(memory);
				expenses.put(name, grouped);
			}
			else {
				grouped.merge(memory);
			}
		}
		// create sorted list
		List sorted = NamedStore.sortedValues(expenses);
		// translate list to dataset
		DefaultPieDataset dataset = new DefaultPieDataset();
		for(Object g : sorted) {
			// NamedStore.sortedValues fixes slice order; equal names become one slice.
			double d = ((NamedStore)g).getStore().toDouble();
			String n = ((NamedStore)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				// Names over 35 characters become 32 characters plus "...", so 35 in all; two long
				// names sharing the first 32 characters map to one key and the later value
				// replaces the earlier.
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				// An empty account name gets a fallback label; this check runs after truncation,
				// which never yields an empty string.
				n = this.messages.getText(579);
			}
			// setValue on an existing key replaces the value rather than adding to it.
			dataset.setValue(n, d);
		}
		// create the pie
		JFreeChart piechart = ChartFactory.createPieChart(this.messages.getText(157), dataset, true, true, false);
		// create chart panel
		ChartPanel panel = new ChartPanel(piechart);
		// legend
		piechart.getLegend().setPosition(RectangleEdge.LEFT);
		// get pie plot
		PiePlot piePlot = (PiePlot)piechart.getPlot();
		piePlot.setLabelLinksVisible(false);
		piePlot.setOutlineVisible(false);
		// No labels on the slices; the legend on the left and the tooltips show names instead.
		piePlot.setLabelGenerator(null);
		// tooltip
		piePlot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(),NumberFormat.getPercentInstance()));
		// set data to pie
		JPanel pie = this.bottomPie;
		// Old chart panels are removed first, or every refresh would stack another chart in the
		// panel.
		pie.removeAll();
		pie.setLayout(new BorderLayout());
		pie.add(panel);
		pie.repaint();
		pie.updateUI();
		// Painted at once so the new chart shows without waiting for the next repaint.
		pie.paintAll(pie.getGraphics());
	}

	// update pie: invoice pie
	@SneakyThrows
	private void updateTopPie() {
		// datum van local variable
		Date from = this.source.fromDate();
		Date till = this.source.toDate();
		// groups by name
		Map expenses = new HashMap();
		// make where clause
		List wheres = new ArrayList();
		wheres.add("datum>=" + SqlDates.toSqlDate(from));
		wheres.add("datum<=" + SqlDates.toSqlDate(till));
		// Only invoices with rstatus_bez_am set are counted; the same filter is in
		// accumulateStatus so pie and bar agree.
		wheres.add("rstatus_bez_am is not null");
		// execute query
		List<Invoice> listofsales = InvoiceDao.search(1, wheres, -1);
		// group each record by name
		for(Invoice q : listofsales) {
			// name and amount of the record
			String name = q.getInvoiceType();
			Money total = q.getGrossTotal().copy();
			// Forced positive so credit notes add to their type's slice instead of reducing it; a
			// pie cannot show negative values.
			total.setSign(1);
			// look up existing group
			NamedStore grouped = (NamedStore)expenses.get(name);
			if(grouped == null) {
				// create object and add to map
				grouped = new NamedStore(name);
				grouped.merge(total);
				expenses.put(name, grouped);
			}
			else {
				grouped.merge(total);
			}
		}
		// create sorted list
		List sorted = NamedStore.sortedValues(expenses);
		// translate list to dataset
		DefaultPieDataset dataset = new DefaultPieDataset();
		for(Object g : sorted) {
			double d = ((NamedStore)g).getStore().toDouble();
			String n = ((NamedStore)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				n = this.messages.getText(579);
			}
			dataset.setValue(n, d);
		}
		// create the pie
		JFreeChart piechart = ChartFactory.createPieChart(this.messages.getText(547), dataset, true, true, false);
		// create chart panel
		ChartPanel panel = new ChartPanel(piechart);
		// legend
		piechart.getLegend().setPosition(RectangleEdge.LEFT);
		// get pie plot
		PiePlot piePlot = (PiePlot)piechart.getPlot();
		piePlot.setLabelLinksVisible(false);
		piePlot.setOutlineVisible(false);
		piePlot.setLabelGenerator(null);
		// tooltip
		piePlot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(),NumberFormat.getPercentInstance()));
		// set data to pie
		JPanel pie = this.topPie;
		pie.removeAll();
		pie.setLayout(new BorderLayout());
		pie.add(panel);
		pie.repaint();
		pie.updateUI();
		pie.paintAll(pie.getGraphics());		
	}

	// update bar: expense bar
	private void updateBottomBar() {
		// quick hashmap creation
		HashMap<String, TotalGroup> hmap = new HashMap<String, TotalGroup>();
		// datum van local variable
		Date from = this.source.fromDate();
		Date till = this.source.toDate();
		// first accumulate data of the selected period
		this.accumulateSales(hmap, from, till, 0);
		// second accumulate data of the same period last year
		Date fromLast = DateUtil.addCalendarField(from, Calendar.YEAR, -1);
		// Shifting by a calendar year, a till of Feb 29 becomes Feb 28 of the year before.
		Date tillLast = DateUtil.addCalendarField(till, Calendar.YEAR, -1);
		// Amount holds the selected period and tax holds the same period a year earlier; groups
		// that exist only last year still appear, with amount zero.
		this.accumulateSales(hmap, fromLast, tillLast, 1);
		// sorted list
		List sorted = TotalGroup.sortedValues(hmap);
		// clear table
		this.tableView.clearExpenseRows();
		// get expense model
		DefaultTableModel model = this.tableView.expenseModel();
		// create dataset
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// first series: this year
		String series1 = this.messages.getText(37) + " " + DateUtil.getYearString(from);
		// set the first period
		this.tableView.setMonth1Header(series1);
		// translate list to dataset
		for(Object g : sorted) {
			// The first series reads amount (this period); the second loop reads tax (last year).
			double d = ((TotalGroup)g).getAmount().toDouble();
			String n = ((TotalGroup)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				n = this.messages.getText(579);
			}
			// add to chart
			dataset.addValue(d, series1, n);
			// add row
			String[] r = new String[3];
			r[0] = " " + n;
			// In this table the tax column holds last year's totals, not a tax amount.
			r[1] = " " + ((TotalGroup)g).getAmount().toDisplayString() + " " + this.messages.getCurrencyAlias();
			r[2] = " " + ((TotalGroup)g).getTax().toDisplayString() + " " + this.messages.getCurrencyAlias();
			// add row
			model.addRow(r);
		}
		// second series: last year
		String series2 = this.messages.getText(37) + " " + DateUtil.getYearString(fromLast);
		// set the second period
		this.tableView.setMonth2Header(series2);
		// update rows
		this.tableView.updateCounts();
		// translate list to dataset
		for(Object g : sorted) {
			// Last year's total, stored by accumulateSales through addToTax when year is 1.
			double d = ((TotalGroup)g).getTax().toDouble();
			String n = ((TotalGroup)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				n = this.messages.getText(579);
			}
			dataset.addValue(d, series2, n);
		}
		// create the bar
		JFreeChart barChart = ChartFactory.createBarChart(this.messages.getText(157) + " - " + this.messages.getText(580), "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
		// create chart panel
		ChartPanel chartPanel = new ChartPanel(barChart);
		// Fixed preferred size; the layout may still stretch it across the row.
		chartPanel.setPreferredSize(new Dimension(300,263));
		// customize
		BarRenderer r = (BarRenderer)((CategoryPlot)barChart.getPlot()).getRenderer();
		// bar 1
		r.setSeriesPaint(0, Colors.RED);
		// bar 2
		r.setSeriesPaint(1, Colors.BLUE);
		// space between bars
		r.setItemMargin(0.0);
		// tooltip
		r.setToolTipGenerator(new BottomBarTooltip(this));
		// set chart to panel
		JPanel bar = this.bottomBar;
		bar.removeAll();
		bar.setLayout(new BorderLayout());
		bar.add(chartPanel);
		bar.repaint();
		bar.updateUI();
		bar.paintAll(bar.getGraphics());
	}


	// update bar: invoice bar
	private void updateTopBar() {
		// quick hashmap creation
		HashMap<String, TotalGroup> hmap = new HashMap<String, TotalGroup>();
		// datum van local variable
		Date from = this.source.fromDate();
		Date till = this.source.toDate();
		// first accumulate data of the selected period
		this.accumulateStatus(hmap, from, till, 0);
		// second accumulate data of the same period last year
		Date fromLast = DateUtil.addCalendarField(from, Calendar.YEAR, -1);
		Date tillLast = DateUtil.addCalendarField(till, Calendar.YEAR, -1);
		this.accumulateStatus(hmap, fromLast, tillLast, 1);
		// sorted list
		List sorted = TotalGroup.sortedValues(hmap);
		// clear table
		this.tableView.clearIncomeRows();
		// get income model
		DefaultTableModel model = this.tableView.incomeModel();
		// create dataset
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// first series: this year
		String series1 = this.messages.getText(37) + " " + DateUtil.getYearString(from);
		// translate list to dataset
		for(Object g : sorted) {
			double d = ((TotalGroup)g).getAmount().toDouble();
			String n = ((TotalGroup)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				n = this.messages.getText(579);
			}
			// add to chart
			dataset.addValue(d, series1, n);
			// add row
			String[] r = new String[3];
			r[0] = " " + n;
			// Income cells also end with a space, unlike the expense table cells.
			r[1] = " " + ((TotalGroup)g).getAmount().toDisplayString() + " " + this.messages.getCurrencyAlias() + " ";
			r[2] = " " + ((TotalGroup)g).getTax().toDisplayString() + " " + this.messages.getCurrencyAlias() + " ";
			model.addRow(r);
		}
		// second series: last year
		String series2 = this.messages.getText(37) + " " + DateUtil.getYearString(fromLast);
		// translate list to dataset
		for(Object g : sorted) {
			// Last year's income, stored by accumulateStatus through addToTax.
			double d = ((TotalGroup)g).getTax().toDouble();
			String n = ((TotalGroup)g).getName();
			// check if named is oeversized
			if(n.length() > 35) {
				n= n.substring(0, 32) + "...";
			}
			// check if name is empty
			if(n.isEmpty()) {
				n = this.messages.getText(579);
			}
			dataset.addValue(d, series2, n);
		}
		// create the bar
		JFreeChart barChart = ChartFactory.createBarChart(this.messages.getText(547) + " - " + this.messages.getText(580), "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
		// create chart panel
		ChartPanel chartPanel = new ChartPanel(barChart);
		chartPanel.setPreferredSize(new Dimension(300,263));
		// customize
		BarRenderer r = (BarRenderer)((CategoryPlot)barChart.getPlot()).getRenderer();
		// bar 1
		r.setSeriesPaint(0, Colors.GREEN);
		// bar 2
		r.setSeriesPaint(1, Colors.ORANGE);
		// space between bars
		r.setItemMargin(0.0);
		// tooltip
		r.setToolTipGenerator(new TopBarTooltip(this));
		// set chart to panel
		JPanel bar = this.topBar;
		bar.removeAll();
		bar.setLayout(new BorderLayout());
		bar.add(chartPanel);
		bar.repaint();
		bar.updateUI();
		bar.paintAll(bar.getGraphics());
	}

	// accumulate invoice data
	@SneakyThrows
	private void accumulateStatus(Map totals, Date from, Date till, int year) {
		// make where clause
		List wheres = new ArrayList();
		wheres.add("datum>=" + SqlDates.toSqlDate(from));
		wheres.add("datum<=" + SqlDates.toSqlDate(till));
		// type bezet
		wheres.add("rstatus_bez_am is not null");
		// execute query
		List<Invoice> listofsales = InvoiceDao.search(1, wheres, -1);
		// group each record by name
		for(Invoice q : listofsales) {
			// name and amount of the record
			String name = q.getInvoiceType();
			Money total = q.getGrossTotal().copy();
			// Forced positive, as in the invoice pie.
			total.setSign(1);
			// look up existing group
			TotalGroup grouped = (TotalGroup)totals.get(name);
			if(grouped == null) {
				// create object and add to map
				grouped = new TotalGroup(name);
				// add charge to group
				if(year == 0) {
					// The first record of a new group is added before the group goes into the map.
					grouped.addToAmount(total);
				}
				else {
					grouped.addToTax(total);
				}
				// add to map
				totals.put(name, grouped);
			}
			else {
				// add charge to group
				if(year == 0) {
					grouped.addToAmount(total);
				}
				else {
					grouped.addToTax(total);
				}			
			}
		}
	}

	// accumulate expense data
	private void accumulateSales(Map totals, Date from, Date till, int year) {
		// make where clause
		List wheres = new ArrayList();
		wheres.add("datum>=" + SqlDates.toSqlDate(from));
		wheres.add("datum<=" + SqlDates.toSqlDate(till));
		// execute query
		List<Expense> listofexpenses = ExpenseDao.findByVariant(1, wheres, -1);
		// group each record by name
		for(Expense q : listofexpenses) {
			// name and amount of the record
			String name = q.getExpenseAccountName();
			Money charge = q.getGrossAmount().copy();
			// look up existing group
			TotalGroup grouped = (TotalGroup)totals.get(name);
			if(grouped == null) {
				// create object and add to map
				grouped = new TotalGroup(name);
				// add charge to group
				if(year == 0) {
					grouped.addToAmount(charge);
				}
				else {
					grouped.addToTax(charge);
				}
				// add to map
				totals.put(name, grouped);
			}
			else {
				// add charge to group
				if(year == 0) {
					grouped.addToAmount(charge);
				}
				else {
					grouped.addToTax(charge);
				}
			}
		}
	}

}
