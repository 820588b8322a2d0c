/*
 * Swing panel with two side-by-side three-column tables, income on the left and expenses on the
 * right, each with print, CSV export and PDF buttons and a bracketed row-count label. Construction
 * runs in a fixed order: initComponents builds the widgets with German placeholder texts and four
 * empty rows, and configure then swaps in texts looked up through the application context, styles
 * both tables and removes the placeholder rows. Callers fill the tables through expenseModel and
 * incomeModel and must then call updateRowCounts, because the count labels are not tied to model
 * changes. Button handlers build a fresh PrintDialog or call CsvExporter on the matching table.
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
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.PrintDialog;
import melsazo.ui2.CsvExporter;
import melsazo.ui2.TableStyler;

public class ReportPanel
        extends JPanel
        implements Lifecycle {

    /**
     * Used for text lookups, refreshes and as the context passed to dialogs and exporters; it is
     * assigned only after initComponents, so widget construction must not touch it.
     */
    private AppContext app;

    /**
     * Static, so every ReportPanel instance shares it, and each construction overwrites it with
     * the lookup of text 582.
     */
    public static String title;

    private JButton pdfExpenseButton;

    private JButton printIncomeButton;

    private JButton exportIncomeButton;

    private JButton pdfIncomeButton;

    private JButton printExpenseButton;

    private JButton exportExpenseButton;

    private JLabel expenseCountLabel;

    private JLabel incomeCountLabel;

    private JPanel expenseHolder;

    private JPanel expensePanel;

    private JPanel incomePanel;

    private JPanel incomeHolder;

    private JScrollPane expenseScroll;

    private JScrollPane incomeScroll;

    private JTable expenseTable;

    private JTable incomeTable;

    /**
     * Creates new form ReportPanel
     */
    public ReportPanel(AppContext app) {
        // initComponents has to run first because configure works on the widgets it creates, and
        // app has to be set before configure because every text lookup goes through it.
        initComponents();
        this.app = app;
        configure();
    }

    /**
     * Replaces the German texts set in initComponents with looked-up texts; the same keys (348,
     * 349, 350) give the tooltips of the two button rows.
     */
    private void configure() {
        /*
         * Titel und Rahmen
         */
        title = app.getText(582);
        ((TitledBorder) expensePanel.getBorder()).setTitle(app.getText(157));
        ((TitledBorder) incomePanel.getBorder()).setTitle(app.getText(547));
        /*
         * Tooltips
         */
        printExpenseButton.setToolTipText(app.getText(348));
        exportExpenseButton.setToolTipText(app.getText(349));
        pdfExpenseButton.setToolTipText(app.getText(350));
        printIncomeButton.setToolTipText(app.getText(348));
        exportIncomeButton.setToolTipText(app.getText(349));
        pdfIncomeButton.setToolTipText(app.getText(350));
        /*
         * Spaltenüberschriften
         */
        expenseTable.getColumnModel().getColumn(0).setHeaderValue(app.getText(38));
        incomeTable.getColumnModel().getColumn(0).setHeaderValue(app.getText(38));
        /*
         * Überschriften der beiden Monatsspalten
         */
        setMonth1Header(app.getText(53));
        setMonth2Header(app.getText(53));
        /*
         * Stil und Ausrichtung
         */
        TableStyler.styleTable(app, expenseTable);
        TableStyler.styleTable(app, incomeTable);
        TableStyler.alignColumnRight(expenseTable, 1);
        TableStyler.alignColumnRight(expenseTable, 2);
        TableStyler.alignColumnRight(incomeTable, 1);
        TableStyler.alignColumnRight(incomeTable, 2);
        /*
         * Tabellen leeren
         */
        clearExpenses();
        clearIncome();
        /*
         * Zeilenanzahl anzeigen
         */
        updateRowCounts();
    }

    /**
     * Builds the income half and then the expense half with the same structure: titled panel,
     * count label, scrolled table, three icon buttons, a GroupLayout for the panel and a holder
     * panel around it.
     */
    private void initComponents() {
        incomeHolder = new JPanel();
        incomePanel = new JPanel();
        incomeCountLabel = new JLabel();
        incomeScroll = new JScrollPane();
        incomeTable = new JTable();
        printIncomeButton = new JButton();
        exportIncomeButton = new JButton();
        pdfIncomeButton = new JButton();
        expenseHolder = new JPanel();
        expensePanel = new JPanel();
        expenseCountLabel = new JLabel();
        expenseScroll = new JScrollPane();
        expenseTable = new JTable();
        printExpenseButton = new JButton();
        exportExpenseButton = new JButton();
        pdfExpenseButton = new JButton();

        // One row with two equal cells, filled in add order: incomeHolder, added first, takes the
        // left cell and expenseHolder the right.
        setLayout(new GridLayout(1, 2));

        incomePanel.setBorder(BorderFactory.createTitledBorder("Einnahmen"));

        incomeCountLabel.setText("[0]");

        // Four rows of nulls under three German column names act as placeholders until configure
        // clears them; IncomeTableModel2 makes every cell read-only.
        incomeTable.setModel(new IncomeTableModel2(
                this,
                new Object[][]{
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null}
                },
                new String[]{
                        "Kategorie", "Monat1", "Monat2"
                }));
        incomeTable.setRowHeight(20);
        // With reordering disabled, view column indexes stay equal to model indexes, so the fixed
        // indexes 1 and 2 used for headers and alignment always reach the month columns.
        incomeTable.getTableHeader().setReorderingAllowed(false);
        incomeScroll.setViewportView(incomeTable);

        // The image must be at the classpath root: getResource returns null for a missing
        // resource, and the ImageIcon URL constructor fails on null.
        printIncomeButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printIncomeButton.setToolTipText("Tabelle ausdrucken");
        printIncomeButton.setFocusPainted(false);
        // The layout below adds this button with minimum and maximum set to PREFERRED_SIZE and a
        // preferred size of 33, so it is drawn 33 pixels wide and 33 high, not the 57 set here.
        printIncomeButton.setMaximumSize(new Dimension(57, 33));
        printIncomeButton.setMinimumSize(new Dimension(57, 33));
        printIncomeButton.setPreferredSize(new Dimension(57, 33));
        // PrintIncomeListener2 calls printIncome on this panel.
        printIncomeButton.addActionListener(new PrintIncomeListener2(this));

        exportIncomeButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportIncomeButton.setToolTipText("Tabelle in CSV-Format exportieren");
        exportIncomeButton.setFocusPainted(false);
        exportIncomeButton.addActionListener(new EventRelayE(this));

        pdfIncomeButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfIncomeButton.setToolTipText("Speichern in PDF-Format");
        pdfIncomeButton.setFocusPainted(false);
        pdfIncomeButton.addActionListener(new EventRelayF(this));

        GroupLayout layout = new GroupLayout(incomePanel);
        incomePanel.setLayout(layout);

        // Horizontally, the scroll pane has a preferred width of 373 and can grow without limit;
        // below it, the three 33-pixel buttons with 7-pixel gaps (33+7+33+7+33 = 113 pixels) sit
        // at the left, and a stretchable gap pushes the count label to the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(incomeScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(printIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(exportIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(pdfIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(incomeCountLabel)))
                        .addContainerGap())
        );

        // Vertically, the button row and count label come first, aligned on their bottom edges,
        // then a related gap, then the scroll pane, which prefers 183 pixels and takes all extra
        // height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(printIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfIncomeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(incomeCountLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incomeScroll, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // The holder surrounds the titled panel with container gaps on all sides, so the border
        // sits inset from its grid cell, and the panel stretches to fill the rest.
        GroupLayout layout1 = new GroupLayout(incomeHolder);
        incomeHolder.setLayout(layout1);
        layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(incomePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(incomePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        add(incomeHolder);

        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgaben"));

        expenseCountLabel.setText("[0]");

        // Same placeholder rows and column names as the income table, but with EditableTableModel
        // in place of IncomeTableModel2.
        expenseTable.setModel(new EditableTableModel(
                this,
                new Object[][]{
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null}
                },
                new String[]{
                        "Kategorie", "Monat1", "Monat2"
                }));

        expenseTable.setRowHeight(20);
        expenseTable.getTableHeader().setReorderingAllowed(false);
        expenseScroll.setViewportView(expenseTable);

        printExpenseButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printExpenseButton.setToolTipText("Tabelle ausdrucken");
        printExpenseButton.setFocusPainted(false);
        printExpenseButton.setMaximumSize(new Dimension(57, 33));
        printExpenseButton.setMinimumSize(new Dimension(57, 33));
        printExpenseButton.setPreferredSize(new Dimension(57, 33));
        printExpenseButton.addActionListener(new EventRelayC(this));

        exportExpenseButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportExpenseButton.setToolTipText("Tabelle in CSV-Format exportieren");
        exportExpenseButton.setFocusPainted(false);
        exportExpenseButton.addActionListener(new EventRelayD(this));

        pdfExpenseButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfExpenseButton.setToolTipText("Speichern in PDF-Format");
        pdfExpenseButton.setFocusPainted(false);
        pdfExpenseButton.addActionListener(new EventRelayG(this));

        GroupLayout layout2 = new GroupLayout(expensePanel);
        expensePanel.setLayout(layout2);

        // Mirrors the income layout: full-width scroll pane, and a button row with the count label
        // pushed right by the stretchable gap.
        layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout2.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(expenseScroll, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                                .addGroup(layout2.createSequentialGroup()
                                        .addComponent(printExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(exportExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(pdfExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(expenseCountLabel)))
                        .addContainerGap())
        );

        layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout2.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(printExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfExpenseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(expenseCountLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(expenseScroll, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                        .addContainerGap())
        );

        GroupLayout layout3 = new GroupLayout(expenseHolder);
        expenseHolder.setLayout(layout3);
        layout3.setHorizontalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout3.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout3.setVerticalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout3.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // Added second, so the expense half fills the right grid cell.
        add(expenseHolder);
    }

    void printExpenses(ActionEvent event) {
        // Each click builds a new dialog for the expense table, titled with text 157, with this
        // panel as the last argument; showPrint opens the print path.
        new PrintDialog(app, expenseTable, app.getText(157), this).showPrint();
    }

    void exportExpensesCsv(ActionEvent event) {
        // The CSV header is the expense title and today's date, as formatted by DateUtil, joined
        // by one space.
        String header = app.getText(157) + " " + DateUtil.formatToday(app);
        CsvExporter.exportTable(app, expenseTable, header);
    }

    final void savePdfExpenses(ActionEvent event) {
        // Same dialog setup as printExpenses; only showPdf in place of showPrint differs.
        new PrintDialog(app, expenseTable, app.getText(157), this).showPdf();
    }

    final void printIncome(ActionEvent event) {
        // Income counterpart of printExpenses, using the income table and title text 547.
        new PrintDialog(app, incomeTable, app.getText(547), this).showPrint();
    }

    final void exportIncomeCsv(ActionEvent event) {
        // Builds the header the same way as the expense export, from text 547 and today's date.
        String header = app.getText(547) + " " + DateUtil.formatToday(app);
        CsvExporter.exportTable(app, incomeTable, header);
    }

    final void savePdfIncome(ActionEvent event) {
        // Income counterpart of savePdfExpenses: same dialog, with showPdf.
        new PrintDialog(app, incomeTable, app.getText(547), this).showPdf();
    }

    @Override
    public void start() {
        // Lifecycle start only asks the application to refresh the main frame; the panel's own
        // state is not changed.
        app.refreshMainFrame();
    }

    @Override
    public void stop() {
        // Lifecycle stop only asks the application to refresh its view.
        app.refreshView();
    }

    /**
     * Removes all rows, starting with the last one
     */
    public void clearExpenses() {
        // The cast requires the installed model to be a DefaultTableModel, which getRowCount and
        // removeRow rely on.
        DefaultTableModel model = (DefaultTableModel) expenseTable.getModel();
        // Going backwards keeps the remaining indexes valid: with 4 rows it removes 3, 2, 1, 0,
        // whereas counting up would shift rows down and skip every second one. An empty model
        // skips the loop.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    /**
     * Removes all rows, starting with the last one
     */
    public void clearIncome() {
        // Same cast and backward loop as clearExpenses, applied to the income table.
        DefaultTableModel model = (DefaultTableModel) incomeTable.getModel();
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    public void updateRowCounts() {
        // Counts come from the tables, not the models, and must be refreshed by hand after rows
        // are added or removed: 12 income rows give "[12]".
        expenseCountLabel.setText("[" + expenseTable.getRowCount() + "]");
        incomeCountLabel.setText("[" + incomeTable.getRowCount() + "]");
    }

    public DefaultTableModel expenseModel() {
        // Returns the table's live model, so rows added or removed through it appear in the table
        // at once; the count label still needs updateRowCounts.
        return (DefaultTableModel) expenseTable.getModel();
    }

    public DefaultTableModel incomeModel() {
        return (DefaultTableModel) incomeTable.getModel();
    }

    /**
     * Setzt die Überschrift der ersten Monatsspalte in beiden Tabellen
     */
    public void setMonth1Header(String header) {
        // Index 1 is the first month column in both tables; it stays fixed because column
        // reordering is disabled.
        expenseTable.getColumnModel().getColumn(1).setHeaderValue(header);
        incomeTable.getColumnModel().getColumn(1).setHeaderValue(header);
    }

    /**
     * Setzt die Überschrift der zweiten Monatsspalte in beiden Tabellen
     */
    public void setMonth2Header(String header) {
        // Index 2 is the second month column in both tables, set to the same text in each.
        expenseTable.getColumnModel().getColumn(2).setHeaderValue(header);
        incomeTable.getColumnModel().getColumn(2).setHeaderValue(header);
    }
}
