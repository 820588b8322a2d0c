/*
 * Lets the user pick a month-and-year range and a set of data series, then draws a chart of them
 * into a white panel beside the controls. The constructor builds the Swing components with fixed
 * placeholder texts. initTexts then replaces those texts with ones from the AppContext and presets
 * the range to run from the current month one year back up to the current month. The refresh
 * button and each checkbox are wired through small listener classes back to the on-methods here,
 * and every one of them ends in refreshChart. refreshChart turns the selections into two
 * first-of-month dates and hands everything to StatisticsPanel2.drawChart, showing an error dialog
 * if that throws.
 */
package melsazo.statistics;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.ui2.AppUtils;
import melsazo.booking.ui.StatisticsPanel2;

public class ChartFilterPanel extends JPanel {
    /**
     * Static, so it is shared by every instance and holds the text set by the most recently
     * constructed panel; StatisticsPanel reads it as a tab label right after constructing one, and
     * it is null before any panel exists.
     */
    public static String title;
    /**
     * Assigned only after createComponents has run, so component construction must not touch it,
     * while initTexts and every handler rely on it being set.
     */
    private AppContext app;
    private ButtonGroup buttonGroup;
    private JButton refreshButton;
    private JCheckBox expenseBox;
    private JCheckBox incomeBox;
    private JCheckBox invoiceBox;
    private JCheckBox contractCountBox;
    private JCheckBox newContractCountBox;
    private JCheckBox contractSumBox;
    private JCheckBox newContractSumBox;
    /**
     * Selected index 0 to 11 stands for months 1 to 12; renderChart adds one to turn the index
     * into the month number.
     */
    private JComboBox fromMonthBox;
    private JComboBox toMonthBox;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JPanel periodPanel;
    private JPanel graphPanel;
    /**
     * Empty white panel that serves as the drawing surface handed to drawChart; the layout
     * stretches it over all the space to the right of the control panels.
     */
    private JPanel filler;
    /**
     * Free-text year inputs; nothing in this class checks the text before renderChart passes it to
     * DateUtil.buildDate.
     */
    private JTextField fromYearField;
    private JTextField toYearField;

    /**
     * Order matters: the components must exist before initTexts labels and fills them, and app
     * must be assigned before initTexts calls app.getText.
     */
    public ChartFilterPanel(AppContext app) {
        createComponents();
        this.app=app;
        initTexts();
        // The four contract checkboxes are built, labelled and wired but hidden, so the user
        // cannot tick them and they start unselected, reaching drawChart as false.
        contractCountBox.setVisible(false);
        newContractCountBox.setVisible(false);
        contractSumBox.setVisible(false);
        newContractSumBox.setVisible(false);
    }

    /**
     * Replaces the placeholder texts from createComponents with texts looked up through app, fills
     * both month boxes and presets the period; the TitledBorder casts hold because
     * createComponents gave both panels titled borders.
     */
    private void initTexts() {
        title = app.getText(471);

        ((TitledBorder)periodPanel.getBorder()).setTitle(app.getText(544));
        fromLabel.setText(app.getText(197)+":");
        toLabel.setText(app.getText(198)+":");
        refreshButton.setToolTipText(app.getText(546));
        ((TitledBorder)graphPanel.getBorder()).setTitle(app.getText(545));

        expenseBox.setText(app.getText(157));
        incomeBox.setText(app.getText(547));
        invoiceBox.setText(app.getText(57));

        contractCountBox.setText(app.getText(1287));
        newContractCountBox.setText(app.getText(1288));
        contractSumBox.setText(app.getText(1289));
        newContractSumBox.setText(app.getText(1290));

        // The month selection below uses indexes up to 11, which the four placeholder items alone
        // could not hold, so these calls must leave at least twelve entries in each box.
        AppUtils.fillMonthBox(app,fromMonthBox);
        AppUtils.fillMonthBox(app,toMonthBox);

        // cal is shifted back one year to give the start year; only the year changes, so its month
        // is still the current month. For example, with the current month at index 4 in year Y,
        // the preset range is month 5 of Y-1 to month 5 of Y.
        Calendar cal=Calendar.getInstance();
        cal.add(Calendar.YEAR, -1);
        fromYearField.setText("" + cal.get(Calendar.YEAR));
        Calendar now=Calendar.getInstance();
        toYearField.setText(""+now.get(Calendar.YEAR));
        // Calendar months are zero-based, which matches the month boxes' indexes directly.
        int month=cal.get(Calendar.MONTH);

        fromMonthBox.setSelectedIndex(month);
        toMonthBox.setSelectedIndex(month);
    }

    /**
     * The month box fields are raw JComboBox types but receive generic models, which would
     * otherwise raise unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    private void createComponents() {

        buttonGroup = new ButtonGroup();
        periodPanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromYearField = new JTextField();
        toYearField = new JTextField();
        fromMonthBox = new JComboBox<>();
        toMonthBox = new JComboBox<>();
        refreshButton = new JButton();
        graphPanel = new JPanel();
        invoiceBox = new JCheckBox();
        incomeBox = new JCheckBox();
        expenseBox = new JCheckBox();
        contractCountBox = new JCheckBox();
        newContractCountBox = new JCheckBox();
        contractSumBox = new JCheckBox();
        newContractSumBox = new JCheckBox();
        filler = new JPanel();

        // The fixed texts set in this method, including the border titles, labels, tooltip and
        // checkbox labels, are placeholders that initTexts overwrites.
        periodPanel.setBorder(BorderFactory.createTitledBorder("Periode"));

        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        // Placeholder year texts; initTexts replaces both with the preset start and end years.
        fromYearField.setText("1900");

        toYearField.setText("jTextField2");

        // Lets the popup list show up to 13 rows without scrolling.
        fromMonthBox.setMaximumRowCount(13);
        // Four placeholder items only; initTexts refills both boxes through AppUtils.fillMonthBox.
        fromMonthBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        toMonthBox.setMaximumRowCount(13);
        toMonthBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // The icon is loaded from the classpath root, so the image file must be packaged there.
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.setToolTipText("Aktualisieren");
        refreshButton.addActionListener(new RefreshListener(this));

        // Horizontally: a right-aligned label column, the two month boxes at a shared width,
        // 48-pixel year fields, and a stretchable gap that pushes the refresh button to the right
        // edge.
        GroupLayout periodPanelLayout = new GroupLayout(periodPanel);
        periodPanel.setLayout(periodPanelLayout);
        periodPanelLayout.setHorizontalGroup(
            periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(fromLabel)
                    .addComponent(toLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(fromMonthBox, 0, 137, Short.MAX_VALUE)
                    .addComponent(toMonthBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(refreshButton)
                .addContainerGap())
        );
        // Vertically: the two label, month and year rows stack, each aligned on the text baseline,
        // and the refresh button sits level with the bottom of that stack.
        periodPanelLayout.setVerticalGroup(
            periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(refreshButton)
                    .addGroup(periodPanelLayout.createSequentialGroup()
                        .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(fromLabel)
                            .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fromMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(toLabel)
                            .addComponent(toMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        graphPanel.setBorder(BorderFactory.createTitledBorder("Grafiken"));

        invoiceBox.setText("Rechnungen");
        // Each checkbox redraws as soon as it is toggled, so no press of the refresh button is
        // needed after changing the series.
        invoiceBox.addActionListener(new InvoiceToggleListener(this));

        incomeBox.setText("Einnahmen");
        incomeBox.addActionListener(new IncomeToggleListener(this));

        expenseBox.setText("Ausgaben");
        expenseBox.addActionListener(new ExpenseToggleListener(this));

        contractCountBox.setText("Anzahl der Verträge");
        contractCountBox.addActionListener(new ContractCountToggleListener(this));

        newContractCountBox.setText("Anzahl der neuen Verträge");
        newContractCountBox.addActionListener(new NewContractCountToggleListener(this));

        contractSumBox.setText("Summe: Verträge");
        contractSumBox.addActionListener(new ContractSumToggleListener(this));

        newContractSumBox.setText("Summe: Neue Verträge");
        newContractSumBox.addActionListener(new NewContractSumToggleListener(this));

        // The checkboxes stack in one left-aligned column; the bottom gap prefers 138 pixels and
        // can grow without limit, keeping the boxes at the top.
        GroupLayout graphPanelLayout = new GroupLayout(graphPanel);
        graphPanel.setLayout(graphPanelLayout);
        graphPanelLayout.setHorizontalGroup(
            graphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(graphPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(graphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(expenseBox)
                    .addComponent(incomeBox)
                    .addComponent(invoiceBox)
                    .addComponent(contractCountBox)
                    .addComponent(newContractCountBox)
                    .addComponent(contractSumBox)
                    .addComponent(newContractSumBox))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        graphPanelLayout.setVerticalGroup(
            graphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(graphPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(expenseBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(incomeBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contractCountBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newContractCountBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contractSumBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newContractSumBox)
                .addContainerGap(138, Short.MAX_VALUE))
        );

        filler.setBackground(new Color(255, 255, 255));

        GroupLayout fillerLayout = new GroupLayout(filler);
        filler.setLayout(fillerLayout);
        // The filler has no content; its preferred width of 610 pixels and unlimited maximum let
        // it take whatever width the controls leave, down to zero.
        fillerLayout.setHorizontalGroup(
            fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 610, Short.MAX_VALUE)
        );
        fillerLayout.setVerticalGroup(
            fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The period and graph panels share one left column and are stretched to the same width;
        // the filler takes the rest of the row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(graphPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(periodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(filler, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the period panel keeps its preferred height, the graph panel takes the
        // remaining height below it, and the filler spans the full height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(periodPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(graphPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(filler, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Package-private entry points for the listener classes; each ignores its event and redraws
     * the chart, so every control leads to the same refresh path.
     */
    final void onRefresh(ActionEvent evt){
        refreshChart();
    }
    final void onInvoiceToggle(ActionEvent evt){
        refreshChart();
    }
    final void onIncomeToggle(ActionEvent evt){
        refreshChart();
    }
    final void onExpenseToggle(ActionEvent evt){
        refreshChart();
    }
    final void onContractCountToggle(ActionEvent evt) {
        refreshChart();
    }

    final void onNewContractCountToggle(ActionEvent evt) {
        refreshChart();
    }

    final void onContractSumToggle(ActionEvent evt) {
        refreshChart();
    }

    final void onNewContractSumToggle(ActionEvent evt) {
        refreshChart();
    }

    /**
     * Calls app.refreshMainFrame before drawing and app.refreshView afterwards; any exception from
     * building the dates or drawing is caught here, so a failed draw ends in an error dialog
     * instead of propagating into the Swing event thread.
     */
    private void refreshChart(){
        app.refreshMainFrame();
        try{
            renderChart();
        } catch(Exception ex){
            app.refreshView();
            // With a null parent the dialog is placed relative to a default frame rather than to
            // this panel.
            JOptionPane.showMessageDialog(null, app.getText(548),app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
        app.refreshView();
    }

    /**
     * Reads every control afresh on each call, so edits to the year fields only take effect with
     * the next refresh or checkbox toggle.
     */
    private void renderChart(){
        // For example, the third entry, index 2, becomes the month text "3".
        String fromMonth=(fromMonthBox.getSelectedIndex()+1)+"";
        String toMonth=(toMonthBox.getSelectedIndex()+1)+"";
        String fromYear=fromYearField.getText();
        String toYear=toYearField.getText();

        // The day is fixed to "01", so both ends of the period are the first day of their selected
        // month and year.
        Date fromDate=DateUtil.buildDate("01", fromMonth, fromYear);
        Date toDate=DateUtil.buildDate("01", toMonth, toYear);

        // The seven flags go in this fixed order, with each hidden contract box contributing
        // false, and the chart is drawn into filler.
        StatisticsPanel2.drawChart(app, fromDate, toDate, expenseBox.isSelected(), incomeBox.isSelected(), invoiceBox.isSelected(),
                contractCountBox.isSelected(), newContractCountBox.isSelected(),
                contractSumBox.isSelected(), newContractSumBox.isSelected(), filler);
    }
}
