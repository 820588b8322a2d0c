/*
 * Holds a tabbed pane with a DashboardPanel tab and a CustomerSupplierPanel tab; the dashboard
 * receives the report panel, the context and the chart tab itself. printCurrent and exportCurrent
 * both act only on the dashboard, calling its refresh and reset.
 */
package melsazo.booking.ui;

import javax.swing.GroupLayout;

import melsazo.AppContext;

/** Container for detail statistics views. */
public class DetailTabsPanel extends javax.swing.JPanel {

    public static String caption;

    private DashboardPanel detailTab;
    private CustomerSupplierPanel chartTab;
    private boolean initialized = false;

    public DetailTabsPanel(final ReportPanel reportPanel, final AppContext theContext) {
        // initLayout must run first because it creates the tabbed pane the two tabs are added to.
        initLayout();
        caption = theContext.getText(301);
        chartTab = new CustomerSupplierPanel(theContext);
        // The chart tab is built first because the dashboard's constructor takes it as an
        // argument.
        detailTab = new DashboardPanel(reportPanel, theContext, chartTab);
        tabs.add(DashboardPanel.title, detailTab);
        tabs.add(CustomerSupplierPanel.title, chartTab);
        initialized = true;
    }

    public void printCurrent() {
        detailTab.refresh();
    }

    public void exportCurrent() {
        detailTab.reset();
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
