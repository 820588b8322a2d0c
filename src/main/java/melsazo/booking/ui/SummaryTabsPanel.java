/*
 * Builds a tabbed pane whose statistics tab is handed the budget tables panel, so both views share
 * one BudgetTablesPanel instance. printCurrent and exportCurrent act only on the statistics tab,
 * calling its refresh and resetVersion.
 */
package melsazo.booking.ui;

import javax.swing.GroupLayout;

import melsazo.AppContext;

/** Container for the statistics view.
 *  Contains two tabs: StatisticsPanel and BudgetTablesPanel. */
public class SummaryTabsPanel extends javax.swing.JPanel {

    public static String caption;

    private StatisticsPanel summaryTab;
    private BudgetTablesPanel budgetTab;
    private boolean initialized = false;

    public SummaryTabsPanel(final ReportPanel reportPanel, final AppContext theContext) {
        initLayout();
        caption = theContext.getText(227);
        // Constructing the budget panel first sets the static BudgetTablesPanel.tabTitle read when
        // its tab is added, and the panel must exist before the statistics panel receives it.
        budgetTab = new BudgetTablesPanel(theContext);
        summaryTab = new StatisticsPanel(reportPanel, theContext, budgetTab);
        tabs.add(StatisticsPanel.title, summaryTab);
        tabs.add(BudgetTablesPanel.tabTitle, budgetTab);
        initialized = true;
    }

    public void printCurrent() {
        summaryTab.refresh();
    }

    public void exportCurrent() {
        summaryTab.resetVersion();
    }

    private void initLayout() {
        tabs = new javax.swing.JTabbedPane();
        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, -1, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, -1, 300, Short.MAX_VALUE)
        );
    }

    private javax.swing.JTabbedPane tabs;

}
