/*
 * Lets the user pick a month and year and shows that month's first and last day in two read-only
 * fields. The period is served through getters to every report tab created here, each of which
 * receives this panel. The main tabbed pane holds seven tabs, and one of them holds two further
 * tabs. refreshTab reloads only the visible tab, between refreshMainFrame and refreshView calls on
 * the context. The month and year handlers call reloadAll, which does nothing until activate has
 * run once; after that it recomputes the period, resets every tab and refreshes the visible one.
 */
package melsazo.report.chart;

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
import melsazo.LzFlag;
import melsazo.booking.ui.ChartsPanel;
import melsazo.booking.ui.InvoiceReportPanel;
import melsazo.booking.ui.ReportPeriod;
import melsazo.booking.ui.StatisticsPanel2;
import melsazo.booking.ui.SummaryPanel;
import melsazo.booking.ui.TabbedPanel;
import melsazo.fromTemplate.DateUtil;
import melsazo.ui2.AppUtils;
import melsazo.statistics.DateBounds;
import melsazo.statistics.StatisticsPanel;

public class PeriodReportPanel extends JPanel implements ReportPeriod {

    /**
     * False until the first activate; while it is false, reloadAll returns early and never reaches
     * the tab fields, which are still null for most of the constructor.
     */
    private boolean loaded = false;
    /**
     * Static, so the value written by init in the most recently built panel is seen everywhere.
     */
    public static String title;
    private StatisticsPanel parent;
    private AppContext translator;
    private BalanceReportPanel firstTab;
    private StatementPanel secondTab;
    private ReportTabs thirdTab;
    private SecondReportTabs fourthTab;
    private ChartsPanel fifthTab;
    private TabbedPanel nestedTabs;
    private InvoiceReportPanel nestedFirstTab;
    private SummaryPanel nestedSecondTab;
    private StatisticsPanel2 lastTab;

    /**
     * The date fields are filled before any tab exists, so a tab that reads the period while it is
     * being built sees a valid range. Tabs appear in the pane in the order they are added below.
     */
    public PeriodReportPanel(StatisticsPanel parent, AppContext translator) {
        initComponents();
        this.parent = parent;
        this.translator = translator;
        init();
        initDates();
        updateDateRange();

        // With this flag on, both boxes are disabled, which leaves the period fixed at the default
        // previous month.
        if (LzFlag.isLzEnabled(translator)) {
            monthBox.setEnabled(false);
            yearBox.setEnabled(false);
        }

        firstTab = new BalanceReportPanel(this, translator);
        tabs.addTab(BalanceReportPanel.reportTitle, firstTab);

        secondTab = new StatementPanel(this, translator);
        tabs.addTab(StatementPanel.title, secondTab);

        thirdTab = new ReportTabs(this, translator);
        tabs.addTab(ReportChartPanel.title, thirdTab);

        fourthTab = new SecondReportTabs(this, translator);
        tabs.addTab(SummaryChartPanel.title, fourthTab);

        fifthTab = new ChartsPanel(this, translator);
        tabs.addTab(ChartsPanel.caption, fifthTab);

        nestedTabs = new TabbedPanel(this, translator);
        tabs.addTab(TabbedPanel.caption, nestedTabs);

        nestedFirstTab = new InvoiceReportPanel(this, translator);
        nestedTabs.getTabs().addTab(InvoiceReportPanel.title, nestedFirstTab);

        nestedSecondTab = new SummaryPanel(this, translator);
        nestedTabs.getTabs().addTab(SummaryPanel.title, nestedSecondTab);
        // The same change-listener class is attached to the main pane in initComponents; here it
        // covers switches between the two nested tabs.
        nestedTabs.getTabs().addChangeListener(new ChangeForwarder(this));

        lastTab = new StatisticsPanel2(this, translator);
        tabs.addTab(StatisticsPanel2.chartTitle, lastTab);
    }

    /**
     * Replaces the German design-time labels with strings from the context and fills the month
     * box; the date fields take the panel's background.
     */
    private void init() {
        title = translator.getText(553);
        monthLabel.setText(translator.getText(36) + ":");
        yearLabel.setText(translator.getText(37) + ":");
        fromLabel.setText(translator.getText(197) + ":");
        toLabel.setText(translator.getText(198) + ":");
        AppUtils.fillMonthBox(translator, monthBox);
        fromField.setBackground(this.getBackground());
        toField.setBackground(this.getBackground());
    }

    /**
     * Dispatches on the type of the selected tab and reloads only that one; the other tabs stay as
     * they are until they are selected and this runs again. If no tab is selected, no branch
     * matches and only the two context refreshes happen.
     */
    public void refreshTab() {
        translator.refreshMainFrame();
        if (tabs.getSelectedComponent() instanceof BalanceReportPanel) {
            firstTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof StatementPanel) {
            secondTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof ReportTabs) {
            thirdTab.printTab();
        } else if (tabs.getSelectedComponent() instanceof SecondReportTabs) {
            fourthTab.printTab();
        } else if (tabs.getSelectedComponent() instanceof ChartsPanel) {
            fifthTab.refresh();
        } else if (tabs.getSelectedComponent() instanceof TabbedPanel) {
            if (nestedTabs.getTabs().getSelectedComponent() instanceof InvoiceReportPanel) {
                nestedFirstTab.refresh();
            } else if (nestedTabs.getTabs().getSelectedComponent() instanceof SummaryPanel) {
                nestedSecondTab.refreshIfChanged();
            }
        } else if (tabs.getSelectedComponent() instanceof StatisticsPanel2) {
            lastTab.refreshIfPeriodChanged();
        }
        translator.refreshView();
    }

    /**
     * Preselects the month before the current one. In May the month drops from 5 to 4 and index 3
     * is selected. In January it drops to 0, so it wraps to 12 and the year goes back by one.
     */
    private void initDates() {
        int month = DateUtil.getMonth(new Date());
        int year = DateUtil.getYear(new Date());
        // default to the previous month
        if (--month == 0) {
            month = 12;
            --year;
        }
        int minYear = DateBounds.getMinYear();
        int maxYear = DateBounds.getMaxYear();
        monthBox.setSelectedIndex(month - 1);
        // Replaces the design-time years with every year from the DateBounds minimum to the
        // maximum, inclusive.
        yearBox.removeAllItems();
        for (int i = minYear; i <= maxYear; i++) {
            yearBox.addItem("" + i);
        }
        // The year is passed as a string to match the string items added above.
        AppUtils.selectOrAddItem("" + year, yearBox);
    }

    /**
     * Builds day 01 of the selected month and year, takes its month end from DateUtil, and shows
     * both dates formatted by the context. getFromDate and getToDate later parse these texts back.
     * For month 2 the range runs from the first to the last day of that year's February.
     */
    private void updateDateRange() {
        int month = getSelectedMonth();
        int year = getSelectedYear();
        Date firstDate = DateUtil.buildDate("01", "" + month, "" + year);
        Date lastDate = DateUtil.lastDayOfMonth(firstDate);
        fromField.setText(DateUtil.formatDate(translator, firstDate));
        toField.setText(DateUtil.formatDate(translator, lastDate));
    }

    /**
     * The period is recomputed first, so every reset and the closing refreshTab see the new dates;
     * all tabs are reset, but only the visible one is reloaded immediately.
     */
    private void reloadAll() {
        if (!loaded) {
            return;
        }
        updateDateRange();
        firstTab.reset();
        secondTab.reset();
        thirdTab.exportTab();
        fourthTab.exportTab();
        fifthTab.reset();
        nestedFirstTab.resetRevision();
        nestedSecondTab.resetVersion();
        lastTab.resetPeriod();
        refreshTab();
    }

    /**
     * Creates the filter row and the tabbed pane; the month names, years and field texts set here
     * are design-time placeholders that init, initDates and updateDateRange replace.
     */
    private void initComponents() {
        filterPanel = new JPanel();
        monthBox = new JComboBox<>();
        fromLabel = new JLabel();
        fromField = new JTextField();
        toLabel = new JLabel();
        toField = new JTextField();
        monthLabel = new JLabel();
        yearLabel = new JLabel();
        yearBox = new JComboBox<>();
        tabs = new JTabbedPane();

        addComponentListener(new ComponentShownAdapter(this));

        // Fourteen rows leave room for all twelve months without a scroll bar.
        monthBox.setMaximumRowCount(14);
        monthBox.setModel(new DefaultComboBoxModel<>(new String[]{"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"}));
        monthBox.addActionListener(new ActionEventForwarder(this));

        fromLabel.setText("von");

        // Not editable, so the range changes only through the month and year boxes.
        fromField.setEditable(false);
        fromField.setText("12.12.2012");

        toLabel.setText("bis");

        toField.setEditable(false);
        toField.setText("12.12.2012");

        monthLabel.setText("Monat:");

        yearLabel.setText("Jahr:");

        yearBox.setMaximumRowCount(12);
        yearBox.setModel(new DefaultComboBoxModel<>(new String[]{"2010", "2011", "2012", "2013", "2014", "2015"}));
        yearBox.addActionListener(new ActionDelegate(this));

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
                filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                                .addGap(17, 17, 17)
                                .addComponent(monthLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(monthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(yearLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(yearBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(fromLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(fromField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(toLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(toField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(400, Short.MAX_VALUE))
        );
        filterPanelLayout.setVerticalGroup(
                filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(filterPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(monthLabel)
                                        .addComponent(monthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(fromLabel)
                                        .addComponent(toLabel)
                                        .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(yearLabel)
                                        .addComponent(yearBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tabs.addChangeListener(new ChangeForwarder(this));
        tabs.addInputMethodListener(new CaretMoveListener(this));

        // The filter row keeps its preferred height at the top, and the tabbed pane below takes
        // the rest.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(tabs)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE))
        );
    }

    /**
     * The month and year handlers both go through reloadAll, so neither has any effect before
     * activate.
     */
    void monthBoxActionPerformed(ActionEvent evt) {
        reloadAll();
    }

    void formComponentShown(ComponentEvent evt) {
    }

    void tabsCaretPositionChanged(InputMethodEvent evt) {
    }

    /**
     * Calls refreshTab, which reloads whichever tab is selected now.
     */
    void tabsStateChanged(ChangeEvent evt) {
        refreshTab();
    }

    final void yearBoxActionPerformed(ActionEvent evt) {
        reloadAll();
    }

    /**
     * The body runs once: the first call loads the visible tab and sets loaded, and later calls
     * return at once. Because loaded is set after refreshTab, reloadAll still does nothing while
     * that first refresh runs.
     */
    public void activate() {
        if (loaded) {
            return;
        }
        refreshTab();
        loaded = true;
    }

    /**
     * Turns the zero-based index into a month number, so index 0 gives 1; with no selection the
     * index is -1 and the result is 0.
     */
    public int getSelectedMonth() {
        return monthBox.getSelectedIndex() + 1;
    }

    /**
     * Reads the box text and passes -1 as the default for text that is not a number.
     */
    public int getSelectedYear() {
        return AppUtils.parseIntOrDefault(AppUtils.getComboText(yearBox), -1);
    }

    /**
     * The Date is parsed from the displayed text rather than kept from updateDateRange, so it
     * carries only what the format shows.
     */
    public Date getFromDate() {
        return DateUtil.parseDateWithPattern(translator, fromField.getText());
    }

    public Date getToDate() {
        return DateUtil.parseDateWithPattern(translator, toField.getText());
    }

    public String getFromText() {
        return fromField.getText();
    }

    public String getToText() {
        return toField.getText();
    }

    /**
     * Alias of getSelectedYear; the other short-named methods below likewise pass through to the
     * matching getter.
     */
    public int selectedYear() {
        return getSelectedYear();
    }

    public Date fromDate() {
        return getFromDate();
    }

    public Date toDate() {
        return getToDate();
    }

    public String fromDateText() {
        return getFromText();
    }

    public String toDateText() {
        return getToText();
    }

    /**
     * Created in initComponents and null before it runs.
     */
    private JPanel filterPanel;
    private JComboBox<String> monthBox;
    private JComboBox<String> yearBox;
    private JLabel monthLabel;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JLabel yearLabel;
    private JTabbedPane tabs;
    private JTextField fromField;
    private JTextField toField;
}
