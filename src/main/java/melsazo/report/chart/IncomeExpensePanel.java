/*
 * Shows income and expense figures as two read-only three-column tables side by side, income on
 * the left. Each table has print, CSV and PDF buttons and a row count label. The constructor
 * builds the components, replaces the German design-time texts with strings from the AppContext,
 * and removes the four placeholder rows, so both tables start empty. Callers fill the tables
 * through getIncomeModel and getExpenseModel and may relabel the two month columns. They must then
 * call updateCounts, because after construction the count labels are rewritten only there. Print
 * and PDF build a new PrintDialog on each click; CSV goes through CsvExporter.
 */
package melsazo.report.chart;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.PrintDialog;
import melsazo.ui2.CsvExporter;
import melsazo.ui2.TableStyler;

/**
 * Panel for displaying income and expense tables side by side (split view).
 */
public class IncomeExpensePanel extends JPanel implements Lifecycle {

    /**
     * Static, so every instance and any outside reader share the value written by the most
     * recently built panel.
     */
    public static String title;

    /**
     * Supplies display strings by numeric key and the two refresh calls used by start and stop;
     * assigned in the constructor before init runs.
     */
    private AppContext translator;

    /**
     * initComponents must come first, since init uses the tables, borders and buttons it creates;
     * the context is stored before init because init reads every string from it.
     */
    public IncomeExpensePanel(AppContext translator) {
        initComponents();
        this.translator = translator;
        init();
    }

    private void init() {
        // The TitledBorder casts on the next two lines hold because initComponents gave both
        // panels their borders with createTitledBorder.
        title = translator.getText(582);
        ((TitledBorder) expensePanel.getBorder()).setTitle(translator.getText(1322));
        ((TitledBorder) incomePanel.getBorder()).setTitle(translator.getText(55));

        // Both halves get the same three tooltip texts, one per button kind.
        expensePrintButton.setToolTipText(translator.getText(348));
        expenseCsvButton.setToolTipText(translator.getText(349));
        expensePdfButton.setToolTipText(translator.getText(350));
        incomePrintButton.setToolTipText(translator.getText(348));
        incomeCsvButton.setToolTipText(translator.getText(349));
        incomePdfButton.setToolTipText(translator.getText(350));

        // Column 0 gets the same header in both tables; the two setter calls then give columns 1
        // and 2 one shared default text until a caller relabels them.
        expenseTable.getColumnModel().getColumn(0).setHeaderValue(translator.getText(38));
        incomeTable.getColumnModel().getColumn(0).setHeaderValue(translator.getText(38));
        setMonth1Header(translator.getText(53));
        setMonth2Header(translator.getText(53));

        TableStyler.styleTable(translator, expenseTable);
        TableStyler.styleTable(translator, incomeTable);

        // Columns 1 and 2 are the month columns; addressing them by index is sound because column
        // reordering is turned off in initComponents.
        TableStyler.alignColumnRight(expenseTable, 1);
        TableStyler.alignColumnRight(expenseTable, 2);
        TableStyler.alignColumnRight(incomeTable, 1);
        TableStyler.alignColumnRight(incomeTable, 2);

        // Removes the four all-null placeholder rows from initComponents, so both tables start
        // empty and updateCounts writes [0] to each label.
        clearExpenses();
        clearIncome();
        updateCounts();
    }

    /**
     * The event is not used; each click builds a fresh PrintDialog with the expense table, its
     * translated heading and this panel, and opens it through showPrint.
     */
    void printExpenseTable(ActionEvent evt) {
        new PrintDialog(translator, expenseTable, translator.getText(1322), this).showPrint();
    }

    /**
     * The local title shadows the static field, which stays unchanged; the export name is the
     * heading, one space, then today's date as DateUtil.formatToday renders it.
     */
    void exportExpenseCsv(ActionEvent evt) {
        String title = translator.getText(1322) + " " + DateUtil.formatToday(translator);
        CsvExporter.exportTable(translator, expenseTable, title);
    }

    /**
     * Same dialog construction as printing, opened through showPdf instead.
     */
    final void exportExpensePdf(ActionEvent evt) {
        new PrintDialog(translator, expenseTable, translator.getText(1322), this).showPdf();
    }

    /**
     * Income counterpart of the expense print, using the income heading; the income print button
     * reaches it through PrintListener.
     */
    final void printIncomeTable(ActionEvent evt) {
        new PrintDialog(translator, incomeTable, translator.getText(55), this).showPrint();
    }

    /**
     * Builds the export name the same way as the expense CSV, but from the income heading.
     */
    final void exportIncomeCsv(ActionEvent evt) {
        String title = translator.getText(55) + " " + DateUtil.formatToday(translator);
        CsvExporter.exportTable(translator, incomeTable, title);
    }

    final void exportIncomePdf(ActionEvent evt) {
        new PrintDialog(translator, incomeTable, translator.getText(55), this).showPdf();
    }

    /**
     * Lifecycle hook that leaves the tables untouched and asks the context to refresh the main
     * frame; stop below asks for a view refresh instead.
     */
    @Override
    public void start() {
        translator.refreshMainFrame();
    }

    @Override
    public void stop() {
        translator.refreshView();
    }

    /**
     * Deletes rows from last to first, because removeRow shifts the later rows up. With four rows
     * it removes indexes 3, 2, 1, 0, whereas an ascending loop over the starting count would skip
     * rows and run past the end. The cast holds because initComponents installs a
     * ReportTableModel.
     */
    public void clearExpenses() {
        DefaultTableModel model = (DefaultTableModel) expenseTable.getModel();
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    /**
     * Same backward removal for the income model; neither clear method updates the count labels.
     */
    public void clearIncome() {
        DefaultTableModel model = (DefaultTableModel) incomeTable.getModel();
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    /**
     * Uses each table's row count in square brackets, so 12 rows show as [12]; nothing in this
     * class calls it when rows are added later.
     */
    public void updateCounts() {
        expenseCountLabel.setText("[" + expenseTable.getRowCount() + "]");
        incomeCountLabel.setText("[" + incomeTable.getRowCount() + "]");
    }

    /**
     * Returns the table's own model, so rows added through it show in the table at once; the cast
     * holds because initComponents installs a ReportTableModel.
     */
    public DefaultTableModel getExpenseModel() {
        return (DefaultTableModel) expenseTable.getModel();
    }

    public DefaultTableModel getIncomeModel() {
        return (DefaultTableModel) incomeTable.getModel();
    }

    /**
     * Relabels column 1 in both tables together, so income and expense show the same month
     * heading; init calls it with a default text.
     */
    public void setMonth1Header(String text) {
        expenseTable.getColumnModel().getColumn(1).setHeaderValue(text);
        incomeTable.getColumnModel().getColumn(1).setHeaderValue(text);
    }

    /**
     * Works like setMonth1Header, but for column 2.
     */
    public void setMonth2Header(String text) {
        expenseTable.getColumnModel().getColumn(2).setHeaderValue(text);
        incomeTable.getColumnModel().getColumn(2).setHeaderValue(text);
    }

    /**
     * Builds both halves in the same pattern: a titled panel holding a table in a scroll pane,
     * three icon buttons and a count label. That panel is wrapped in a container and added to a
     * one-row, two-column grid.
     */
    private void initComponents() {
        incomeContainer = new JPanel();
        incomePanel = new JPanel();
        incomeCountLabel = new JLabel();
        incomeScroll = new JScrollPane();
        incomeTable = new JTable();
        incomePrintButton = new JButton();
        incomeCsvButton = new JButton();
        incomePdfButton = new JButton();
        expenseContainer = new JPanel();
        expensePanel = new JPanel();
        expenseCountLabel = new JLabel();
        expenseScroll = new JScrollPane();
        expenseTable = new JTable();
        expensePrintButton = new JButton();
        expenseCsvButton = new JButton();
        expensePdfButton = new JButton();

        setLayout(new GridLayout(1, 2));

        // German design-time title; init overwrites it through the TitledBorder.
        incomePanel.setBorder(BorderFactory.createTitledBorder("Einnahmen"));

        incomeCountLabel.setText("[0]");

        // Four all-null rows under three columns act as placeholders, and clearIncome removes them
        // again in init; ReportTableModel makes every cell read-only.
        incomeTable.setModel(new ReportTableModel(this, new Object[][]{
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
        }, new String[]{"Kategorie", "Monat1", "Monat2"}));
        incomeTable.setRowHeight(20);
        // With reordering off, view columns 1 and 2 stay the month columns that the header setters
        // and the right alignment address by index.
        incomeTable.getTableHeader().setReorderingAllowed(false);
        incomeScroll.setViewportView(incomeTable);

        // The icons are looked up by these names at the classpath root.
        incomePrintButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        incomePrintButton.setToolTipText("Tabelle ausdrucken");
        incomePrintButton.setFocusPainted(false);
        // Inside the GroupLayout below, each button gets 33 as its preferred size with min and max
        // tied to it, which fixes it at 33 by 33 there.
        incomePrintButton.setMaximumSize(new Dimension(57, 33));
        incomePrintButton.setMinimumSize(new Dimension(57, 33));
        incomePrintButton.setPreferredSize(new Dimension(57, 33));
        // PrintListener forwards the click to printIncomeTable; the CSV and PDF listeners below
        // are other classes of this package that also take this panel.
        incomePrintButton.addActionListener(new PrintListener(this));

        incomeCsvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        incomeCsvButton.setToolTipText("Tabelle in CSV-Format exportieren");
        incomeCsvButton.setFocusPainted(false);
        incomeCsvButton.addActionListener(new ExportIncomeCsvListener(this));

        incomePdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        incomePdfButton.setToolTipText("Speichern in PDF-Format");
        incomePdfButton.setFocusPainted(false);
        incomePdfButton.addActionListener(new ExportIncomePdfListener(this));

        GroupLayout incomePanelLayout = new GroupLayout(incomePanel);
        incomePanel.setLayout(incomePanelLayout);
        // Horizontally the scroll pane stretches to the full width, while the gap with an
        // unbounded maximum pushes the count label to the right end of the button row.
        incomePanelLayout.setHorizontalGroup(
                incomePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(incomePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(incomePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(incomeScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, incomePanelLayout.createSequentialGroup()
                                                .addComponent(incomePrintButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(incomeCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(incomePdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(incomeCountLabel)))
                                .addContainerGap())
        );
        // Vertically the buttons and the label share one row above the scroll pane, which takes
        // all the remaining height.
        incomePanelLayout.setVerticalGroup(
                incomePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, incomePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(incomePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(incomePrintButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(incomeCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(incomePdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(incomeCountLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(incomeScroll, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // The container puts standard gaps around the titled panel and lets it grow in both
        // directions.
        GroupLayout incomeContainerLayout = new GroupLayout(incomeContainer);
        incomeContainer.setLayout(incomeContainerLayout);
        incomeContainerLayout.setHorizontalGroup(
                incomeContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(incomeContainerLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(incomePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        incomeContainerLayout.setVerticalGroup(
                incomeContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(incomeContainerLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(incomePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // Added first, so the GridLayout places income in the left cell.
        add(incomeContainer);

        // The expense half repeats the income layout; init replaces this German title.
        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgaben"));

        expenseCountLabel.setText("[0]");

        // Same placeholder model as income; clearExpenses empties it in init.
        expenseTable.setModel(new ReportTableModel(this, new Object[][]{
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
        }, new String[]{"Kategorie", "Monat1", "Monat2"}));
        expenseTable.setRowHeight(20);
        expenseTable.getTableHeader().setReorderingAllowed(false);
        expenseScroll.setViewportView(expenseTable);

        expensePrintButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        expensePrintButton.setToolTipText("Tabelle ausdrucken");
        expensePrintButton.setFocusPainted(false);
        expensePrintButton.setMaximumSize(new Dimension(57, 33));
        expensePrintButton.setMinimumSize(new Dimension(57, 33));
        expensePrintButton.setPreferredSize(new Dimension(57, 33));
        // Gets PrintExpenseListener rather than PrintListener, which targets the income table.
        expensePrintButton.addActionListener(new PrintExpenseListener(this));

        expenseCsvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        expenseCsvButton.setToolTipText("Tabelle in CSV-Format exportieren");
        expenseCsvButton.setFocusPainted(false);
        expenseCsvButton.addActionListener(new ExportExpenseCsvListener(this));

        expensePdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        expensePdfButton.setToolTipText("Speichern in PDF-Format");
        expensePdfButton.setFocusPainted(false);
        expensePdfButton.addActionListener(new ExportExpensePdfListener(this));

        GroupLayout expensePanelLayout = new GroupLayout(expensePanel);
        expensePanel.setLayout(expensePanelLayout);
        expensePanelLayout.setHorizontalGroup(
                expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, expensePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(expenseScroll, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                                        .addGroup(expensePanelLayout.createSequentialGroup()
                                                .addComponent(expensePrintButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(expenseCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(expensePdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(expenseCountLabel)))
                                .addContainerGap())
        );
        expensePanelLayout.setVerticalGroup(
                expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, expensePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(expensePrintButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expenseCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expensePdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(expenseCountLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(expenseScroll, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                                .addContainerGap())
        );

        GroupLayout expenseContainerLayout = new GroupLayout(expenseContainer);
        expenseContainer.setLayout(expenseContainerLayout);
        expenseContainerLayout.setHorizontalGroup(
                expenseContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(expenseContainerLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        expenseContainerLayout.setVerticalGroup(
                expenseContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(expenseContainerLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // The second add fills the right grid cell.
        add(expenseContainer);
    }

    /**
     * All components are created in initComponents and are null before it runs, which is why the
     * constructor calls it first.
     */
    private JButton expensePdfButton;
    private JButton incomePrintButton;
    private JButton incomeCsvButton;
    private JButton incomePdfButton;
    private JButton expensePrintButton;
    private JButton expenseCsvButton;
    private JLabel expenseCountLabel;
    private JLabel incomeCountLabel;
    private JPanel expenseContainer;
    private JPanel expensePanel;
    private JPanel incomePanel;
    private JPanel incomeContainer;
    private JScrollPane expenseScroll;
    private JScrollPane incomeScroll;
    private JTable expenseTable;
    private JTable incomeTable;
}
