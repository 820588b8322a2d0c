/*
 * Builds a panel whose single tab pane holds a SalesChartPanel list tab and a FinanceTablesPanel
 * summary tab, and passes refresh and save calls on to the list tab. The summary tab is created
 * first because the list tab's constructor receives it.
 */
package melsazo.booking.ui;

import javax.swing.GroupLayout;
import javax.swing.JTabbedPane;

import melsazo.AppContext;

/**
 * Tabbed panel holding the booking list and its summary tab.
 */
public class BookingPanel extends javax.swing.JPanel {
    public static String title;

    private SalesChartPanel listTab;
    private FinanceTablesPanel summaryTab;
    private JTabbedPane tabs;

    /**
     * Becomes true only at the end of the constructor, after both tabs have been added.
     */
    private boolean ready = false;


    /** Creates new form BookingPanel */
    public BookingPanel(ReportPanel accountWindow, AppContext context) {
        super();
        // initComponents must run first because it creates tabs, which the constructor adds to
        // below.
        initComponents();

        // title is static, so each construction overwrites the value shared by every instance with
        // localized text 301.
        title=context.getText(301);

        summaryTab = new FinanceTablesPanel(context);
        listTab = new SalesChartPanel(accountWindow,
                context, summaryTab);

        // The tab labels come from the static title fields of the two tab classes and are read
        // only after both tabs are constructed.
        tabs.add(SalesChartPanel.title, listTab);
        tabs.add(FinanceTablesPanel.title, summaryTab);

        ready = true;
    }

    public void refresh() {
        listTab.refresh();
    }

    public void save() {
        // save calls resetState on the list tab and writes nothing itself.
        listTab.resetState();
    }

    // This method is called from within the constructor to
    // initialize the form.
    @SuppressWarnings("unchecked")
    private void initComponents() {
        tabs = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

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
