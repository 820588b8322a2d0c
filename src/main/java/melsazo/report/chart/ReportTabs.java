package melsazo.report.chart;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.AppContext;
import melsazo.booking.ui.BudgetTablesPanel;

/**
 * A container for the money account reports of a month: the charts and their tables.
 */
public class ReportTabs extends JPanel {

    private ReportChartPanel chartTab;
    private BudgetTablesPanel tableTab;

    private JTabbedPane tabs;

    public ReportTabs(PeriodReportPanel dateFilter, AppContext translator) {
        // Must run first: it creates the tabbed pane that the tabs are added to below.
        initLayout();
        // Built before the chart tab because that tab fills it.
        tableTab = new BudgetTablesPanel(translator);
        chartTab = new ReportChartPanel(dateFilter, translator, tableTab);
        // Tab order follows the add order, so the chart tab comes first.
        tabs.add(ReportChartPanel.title, chartTab);
        tabs.add(BudgetTablesPanel.tabTitle, tableTab);
    }

    /** Refreshes the chart tab, which also fills the tables. */
    public void printTab() {
        chartTab.refresh();
    }

    /** Resets the chart tab. */
    public void exportTab() {
        chartTab.reset();
    }

    private void initLayout() {
        // The pane is the only child and fills the whole panel.
        tabs = new JTabbedPane();
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Preferred size is 400 by 300, and the pane can grow without limit in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }
}
