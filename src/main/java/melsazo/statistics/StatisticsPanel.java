/*
 * Hosts the statistics views as tabs: a period summary, a chart report and the chart filter panel.
 * The constructor only builds the empty tabbed pane and its listeners. init creates the tabs and
 * sets summaryTab, so it must run before refresh. Selecting the chart report tab reaches
 * onTabChanged through TabChangeListener, which activates that tab.
 */
package melsazo.statistics;

import java.beans.PropertyChangeEvent;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import melsazo.AppContext;
import melsazo.LzFlag;
import melsazo.booking.ui.ReportPanel;
import melsazo.report.chart.PeriodReportPanel;

public class StatisticsPanel extends JPanel {
    public static String headerText;
    private AppContext app;
    private PeriodReportPanel summaryTab;
    private ReportPanel chartTab;
    private ChartFilterPanel chartFilterTab;
    private int defaultTab=1;
    /**
     * Guards init so repeated calls do not add the tabs again; it is set only after every step of
     * init has run.
     */
    private boolean initialized = false;
    private JTabbedPane tabbedPane;

    public StatisticsPanel(AppContext app) {
        buildLayout();
        this.app=app;
    }

    public void init(){

        if (initialized)
            return;

        // Panel hinzufügen //
        summaryTab =new PeriodReportPanel(this,app);
        tabbedPane.addTab(PeriodReportPanel.title,summaryTab);

        chartTab=new ReportPanel(this,app);
        // The chart report panel is always created but only added as a tab when LzFlag.isLzEnabled
        // returns false.
        if(!LzFlag.isLzEnabled(app)){
            tabbedPane.addTab(ReportPanel.title,chartTab);
        }


        chartFilterTab=new ChartFilterPanel(app);
        // ChartFilterPanel.title is read only after the constructor, because the constructor is
        // what sets it.
        tabbedPane.addTab(ChartFilterPanel.title,chartFilterTab);

        loadTitle();
        refresh();
        initialized = true;
    }

    private void loadTitle(){
        headerText=app.getText(308);
    }

    private void buildLayout(){
        tabbedPane = new JTabbedPane();
        // The listeners are attached before any tab exists, so the selection change caused by init
        // adding the first tab already reaches onTabChanged.
        tabbedPane.addChangeListener(new TabChangeListener(this));
        tabbedPane.addPropertyChangeListener(new TabPropertyListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE )
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    void onPropertyChange(PropertyChangeEvent evt){

    }

    void onTabChanged(ChangeEvent evt){
        // Only a selected ReportPanel is activated here; the summary tab is activated through
        // refresh instead.
        if (tabbedPane.getSelectedComponent() instanceof ReportPanel) {
            chartTab.activate();
        }
    }

    public void refresh() {
        summaryTab.activate();
    }


}
