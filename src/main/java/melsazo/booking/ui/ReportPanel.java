/*
 * Shows a year selector and read-only from and to date fields above a tabbed pane of report tabs,
 * and serves as the ReportPeriod each tab is built with. The constructor builds the layout, stores
 * the data source and AppContext, fills the year list, and sets the dates to 1 January through 31
 * December of the selected year before any tab is created. Report work is lazy: refreshAll does
 * nothing until activate has run once, and refreshSelectedTab only refreshes the tab currently
 * shown, looking one level into the grouped tab. A year change resets state in every tab and then
 * refreshes the visible one.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.InputMethodEvent;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.statistics.DateBounds;
import melsazo.statistics.StatisticsPanel;
import melsazo.ui2.AppUtils;

/**
 * Kombinierte Ansicht für alle Berichte: An oberster Stelle ein Panel, wo man ein Jahr und ein Datumsintervall auswählt. Darunter ein Tabbed
 * Pane mit allen Berichten.
 */
public class ReportPanel extends JPanel implements ReportPeriod {

    /**
     * Static, so it holds the text from the most recently constructed panel.
     */
    public static String title;

    /**
     * Keine Berichte aktualisieren, bis activate() zum ersten Mal aufgerufen wurde.
     */
    private boolean initialized = false;
    /**
     * One field per tab, so refreshAll can reach every tab and refreshSelectedTab can call each
     * one's own method.
     */
    private SaldoPanel firstTab;
    private BookingPanel secondTab;
    private SummaryTabsPanel thirdTab;
    private DetailTabsPanel fourthTab;
    private ChartsPanel fifthTab;
    private TabbedPanel groupTab;
    
    /**
     * These two live inside groupTab's own tabbed pane rather than directly in tabs.
     */
    private InvoiceReportPanel subTabOne;
    private SummaryPanel subTabTwo;
    private StatisticsPanel2 lastTab;
    
    private StatisticsPanel dataSource;
    
    private AppContext messages;

    /**
     * Creates new form ReportPanel
     */
    public ReportPanel(StatisticsPanel dataSource, AppContext messages) {
        // Layout comes first because applyLabels and initYears use the labels, fields and combo it
        // creates; tabs come last so the dates are already set when a tab is built with this
        // period.
        buildLayout();
        this.dataSource = dataSource;
        this.messages = messages;
        applyLabels();
        
        // initialized is still false here, so a refreshAll reached while the year list is rebuilt
        // returns before touching the tab fields, which are still null.
        initYears();
        setDefaultDates();
        
        // refreshSelectedTab identifies tabs by instanceof, not by index, so the add order only
        // decides display order.
        firstTab = new SaldoPanel(this, messages);
        tabs.addTab(SaldoPanel.reportTitle, firstTab);
        secondTab = new BookingPanel(this, messages);
        tabs.addTab(SalesChartPanel.title, secondTab);
        thirdTab = new SummaryTabsPanel(this, messages);
        tabs.addTab(SummaryTabsPanel.caption, thirdTab);
        fourthTab = new DetailTabsPanel(this, messages);
        tabs.addTab(DashboardPanel.title, fourthTab);
        fifthTab = new ChartsPanel(this, messages);
        tabs.addTab(ChartsPanel.caption, fifthTab);
        groupTab = new TabbedPanel(this, messages);
        tabs.addTab(TabbedPanel.caption, groupTab);
        subTabOne = new InvoiceReportPanel(this, messages);
        groupTab.getTabs().addTab(InvoiceReportPanel.title, subTabOne);
        subTabTwo = new SummaryPanel(this, messages);
        groupTab.getTabs().addTab(SummaryPanel.title, subTabTwo);
        groupTab.getTabs().addChangeListener(new ChangeStateListener(this));
        lastTab = new StatisticsPanel2(this, messages);
        tabs.addTab(StatisticsPanel2.chartTitle, lastTab);
    }
    
    private void applyLabels() {
        title = messages.getText(552);
        yearLabel.setText(messages.getText(37) + ":"); // Jahr
        fromLabel.setText(messages.getText(197) + ":"); // von
        toLabel.setText(messages.getText(198) + ":"); // bis
        fromDateField.setBackground(getBackground());
        toDateField.setBackground(getBackground());
    }
    
    /**
     * Brackets the work between refreshMainFrame and refreshView, refreshing only the selected tab
     * with a call chosen by its class; for the grouped tab it checks the inner selection instead.
     * With no selection or an unmatched component, only the two AppContext calls run.
     */
    private void refreshSelectedTab() {
        messages.refreshMainFrame();
        if (tabs.getSelectedComponent() instanceof SaldoPanel) {
            firstTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof BookingPanel) {
            secondTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof SummaryTabsPanel) {
            thirdTab.printCurrent();
        } else if (tabs.getSelectedComponent() instanceof DetailTabsPanel) {
            fourthTab.printCurrent();
        } else if (tabs.getSelectedComponent() instanceof ChartsPanel) {
            fifthTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof TabbedPanel) {
            if (groupTab.getTabs().getSelectedComponent() instanceof InvoiceReportPanel)
                subTabOne.refresh();
            else if (groupTab.getTabs().getSelectedComponent() instanceof SummaryPanel)
                subTabTwo.refreshIfChanged();
        } else if (tabs.getSelectedComponent() instanceof StatisticsPanel2) {
            lastTab.refreshIfPeriodChanged();
        }
        messages.refreshView();
    }

    /**
     * Replaces the items with one string per year from the DateBounds minimum to maximum, both
     * included; equal bounds give one item, a minimum above the maximum gives none. The current
     * year is then passed to selectOrAddItem.
     */
    private void initYears() {
        int actYear = DateUtil.getYear(new Date());
        int minYear = DateBounds.getMinYear();
        int maxYear = DateBounds.getMaxYear();
        yearSelector.removeAllItems();
        for (int i = minYear; i <= maxYear; i++) {
            yearSelector.addItem("" + i);
        }
        AppUtils.selectOrAddItem("" + actYear, yearSelector);
    }

    /**
     * The period is always the whole selected year, from day 01 month 01 to day 31 month 12,
     * formatted with the AppContext's date format; the fields are read-only, so this method alone
     * sets them.
     */
    private void setDefaultDates() {
        int year = selectedYear();
        Date fromDate = DateUtil.buildDate("01", "01", "" + year);
        Date toDate = DateUtil.buildDate("31", "12", "" + year);
        fromDateField.setText(DateUtil.formatDate(messages, fromDate));
        toDateField.setText(DateUtil.formatDate(messages, toDate));
    }

    /**
     * Guarded so nothing happens before the first activate or while the constructor runs. Dates
     * are reset from the newly selected year first, then every tab, hidden ones included, gets its
     * call, and only the visible tab is refreshed at the end.
     */
    private void refreshAll() {
        if (!initialized) {
            return;
        }
        setDefaultDates();
        
        firstTab.resetCache();
        secondTab.save();
        thirdTab.exportCurrent();
        fourthTab.exportCurrent();
        fifthTab.reset();
        subTabOne.resetRevision();
        subTabTwo.resetVersion();
        lastTab.resetPeriod();
        
        refreshSelectedTab();
    }

    /**
     * The year items and date texts set here are placeholders, later replaced by initYears and
     * setDefaultDates.
     */
    private void buildLayout() {

        filterPanel = new JPanel();
        fromLabel = new JLabel();
        fromDateField = new JTextField();
        toLabel = new JLabel();
        toDateField = new JTextField();
        yearLabel = new JLabel();
        yearSelector = new JComboBox<String>();
        tabs = new JTabbedPane();

        addComponentListener(new ShownListener(this));

        fromLabel.setText("von");

        // Read-only: the dates follow the selected year and change only through setDefaultDates.
        fromDateField.setEditable(false);
        fromDateField.setText("12.12.2012");

        toLabel.setText("bis");

        toDateField.setEditable(false);
        toDateField.setText("12.12.2012");

        yearLabel.setText("Jahr:");
        // Up to 12 years are listed before the drop-down scrolls.
        yearSelector.setMaximumRowCount(12);
        yearSelector.setModel(new DefaultComboBoxModel<String>(new String[] { "2010", "2011", "2012", "2013", "2014", "2015" }));
        yearSelector.addActionListener(new SecondActionListener(this));

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        // One row: year label and combo, an 18-pixel gap, then the from and to pairs with 90-pixel
        // fields, and a trailing gap of at least 559 pixels that absorbs extra width.
        filterPanelLayout.setHorizontalGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addContainerGap()
                .addComponent(yearLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(yearSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(fromLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fromDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(toLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(toDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addContainerGap(559, Short.MAX_VALUE)));

        // All items of the row line up on their text baseline.
        filterPanelLayout.setVerticalGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fromLabel).addComponent(toLabel)
                .addComponent(fromDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(toDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(yearLabel).addComponent(yearSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        tabs.addChangeListener(new ChangeStateListener(this));
        tabs.addInputMethodListener(new CaretListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Filter row on top at its preferred height; tabs below start at 336 pixels and take the
        // remaining height.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(tabs));

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tabs, GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)));
    }

    void onResized(ComponentEvent evt) {
    }

    void onInputMethod(InputMethodEvent evt) {
    }

    /**
     * Refreshes whichever tab is now selected; unlike onYearSelected it does not check the
     * initialized flag.
     */
    void onTabChanged(ChangeEvent evt) {
        refreshSelectedTab();
    }

    /**
     * Goes through refreshAll, so a year change before the first activate is ignored.
     */
    void onYearSelected(ActionEvent evt) {
        refreshAll();
    }

    /**
     * Only the first call does work; the flag is set after the refresh, so a refreshAll triggered
     * during that first refresh still returns early.
     */
    public void activate() {
        if (!initialized) {
            refreshSelectedTab();
            initialized = true;
        }
    }

    public int selectedYear() {
        // Parses the combo's text and returns -1 when it is not a number.
        return AppUtils.parseIntOrDefault(AppUtils.getComboText(yearSelector), -1);
    }

    public Date fromDate() {
        // Reads the date back from the field text, so it reflects the last setDefaultDates call.
        return DateUtil.parseDateWithPattern(messages, fromDateField.getText());
    }

    public Date toDate() {
        return DateUtil.parseDateWithPattern(messages, toDateField.getText());
    }
    
    public String fromDateText() {
        // Raw field text, as written by setDefaultDates.
        return fromDateField.getText();
    }
    
    public String toDateText() {
        return toDateField.getText();
    }

    // Variables declaration - do not modify
    private JComboBox yearSelector;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JLabel yearLabel;
    private JPanel filterPanel;
    private JTabbedPane tabs;
    private JTextField fromDateField;
    private JTextField toDateField;
    // End of variables declaration

}
