package melsazo.report.chart;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.AppContext;

/**
 * A container for extra treasurers reports.
 */
public class StatementPanel extends JPanel {

    /**
     * Static, so each new panel overwrites the title shared by all instances.
     */
    public static String title;
    private SalesChartsPanel bookingTab;
    private ReportPanel summaryTab;

    /** Set once all tabs have been created. */
    private boolean initialized = false;

    // gui components
    private JTabbedPane tabs;
    
    /** Creates new form StatementPanel */
    public StatementPanel(PeriodReportPanel dateFilter, AppContext translator) {
        // Runs first because the tabbed pane must exist before tabs are added.
        initLayout();
        title = translator.getText(301);
        // Built before the booking tab because that tab is given a reference to it.
        summaryTab = new ReportPanel(translator);
        bookingTab = new SalesChartsPanel(dateFilter, translator, summaryTab);
        // Tab order is bookings first, then the summary.
        tabs.add(SalesChartsPanel.title, bookingTab);
        tabs.add(ReportPanel.title, summaryTab);
        initialized = true;
    }

    /** Refreshes the booking tab.
     */
    public void refresh() {
        
        // Only the booking tab is refreshed; the summary tab is not touched here.
        bookingTab.refresh();
    }
    
    /** Resets the booking tab.
     */
    public void reset() {
        bookingTab.reset();
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initLayout() {

        tabs = new javax.swing.JTabbedPane();

        // The tabbed pane fills the panel and grows without limit, starting from 400 by 300.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

  
}
