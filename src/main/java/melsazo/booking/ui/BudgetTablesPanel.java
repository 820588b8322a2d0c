/*
 * Shows income and expense figures side by side in two read-only tables, each with print,
 * CSV-export and PDF buttons and a bracketed row-count label. The constructor builds the Swing
 * components, then replaces their German design-time texts with texts fetched from the AppContext
 * by numeric key, styles the tables and empties them. Button clicks go through the small listener
 * classes to the package-private handlers, which hand the matching table and its title to
 * PrintDialog or CsvExporter. Other code fills the tables through expenseModel and incomeModel and
 * names the month columns with the header setters. It must then call updateRowCounts to refresh
 * the labels.
 */
package melsazo.booking.ui;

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

/** Data panel with the two budget tables for expenses and income. */
public class BudgetTablesPanel extends JPanel implements Lifecycle {

    /**
     * Static, so shared by all instances: each construction overwrites it with text 582, and it
     * stays null until the first panel is built, which is why SummaryTabsPanel reads it only after
     * constructing one.
     */
    public static String tabTitle;

    /**
     * Set only in the constructor; applyTexts and every button handler read their texts through
     * it.
     */
    private AppContext context;

    public BudgetTablesPanel(final AppContext theContext) {
        // initComponents has to run first because applyTexts dereferences the tables, buttons and
        // borders it creates, and the context must be stored before applyTexts calls getText on
        // it.
        initComponents();
        context = theContext;
        applyTexts();
    }

    /**
     * Runs once from the constructor and replaces every hard-coded text with a context text; one
     * key serves as a table's border title and as its print, CSV and PDF title (157 for expenses,
     * 547 for income), and the tooltip keys 348 to 350 are shared by both button rows.
     */
    private void applyTexts() {
        tabTitle = context.getText(582);
        ((TitledBorder) expensePanel.getBorder()).setTitle(context.getText(157));
        ((TitledBorder) incomePanel.getBorder()).setTitle(context.getText(547));
        expensePrintButton.setToolTipText(context.getText(348));
        expenseCsvButton.setToolTipText(context.getText(349));
        expensePdfButton.setToolTipText(context.getText(350));
        incomePrintButton.setToolTipText(context.getText(348));
        incomeCsvButton.setToolTipText(context.getText(349));
        incomePdfButton.setToolTipText(context.getText(350));
        expenseTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(226));
        incomeTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(226));
        // Both month columns start with the same header text 53 until a caller sets them through
        // setMonthOneHeader and setMonthTwoHeader.
        setMonthOneHeader(context.getText(53));
        setMonthTwoHeader(context.getText(53));
        TableStyler.styleTable(context, expenseTable);
        TableStyler.styleTable(context, incomeTable);
        // Columns 1 and 2 are the two month columns in both tables, so only their values are
        // right-aligned here.
        TableStyler.alignColumnRight(expenseTable, 1);
        TableStyler.alignColumnRight(expenseTable, 2);
        TableStyler.alignColumnRight(incomeTable, 1);
        TableStyler.alignColumnRight(incomeTable, 2);
        // initComponents seeds each model with four all-null rows; removing them here leaves both
        // tables empty at start.
        clearExpenseRows();
        clearIncomeRows();
        // Runs after the clearing, so both labels read "[0]".
        updateRowCounts();
    }

    /** Initializes the form. */
    private void initComponents() {
        // Builds the component tree: a 1x2 grid holding the income half and the expense half, each
        // half an outer panel with gaps around a titled panel that holds the buttons, the count
        // label and the scrolling table. All texts set here are replaced later by applyTexts.
        incomeOuterPanel = new JPanel();
        incomePanel = new JPanel();
        incomeCountLabel = new JLabel();
        incomeScrollPane = new JScrollPane();
        incomeTable = new JTable();
        incomePrintButton = new JButton();
        incomeCsvButton = new JButton();
        incomePdfButton = new JButton();
        expenseOuterPanel = new JPanel();
        expensePanel = new JPanel();
        expenseCountLabel = new JLabel();
        expenseScrollPane = new JScrollPane();
        expenseTable = new JTable();
        expensePrintButton = new JButton();
        expenseCsvButton = new JButton();
        expensePdfButton = new JButton();

        setLayout(new GridLayout(1, 2));

        incomePanel.setBorder(BorderFactory.createTitledBorder("Einnahmen"));
        incomeCountLabel.setText("[0]");
        // The model starts with four null rows and the columns category, month one and month two;
        // IncomeTableModel reports every cell as not editable.
        incomeTable.setModel(new IncomeTableModel(this, new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            }, new String [] {
                "Kategorie", "Monat1", "Monat2"
            }
        ));
        incomeTable.setRowHeight(20);
        // With reordering off, positions in the column model stay equal to model indices, so
        // getColumn(1) and getColumn(2) in the header setters and the alignment calls always hit
        // the month columns.
        incomeTable.getTableHeader().setReorderingAllowed(false);
        incomeScrollPane.setViewportView(incomeTable);
        // getResource looks the icon up at the classpath root; when the file is missing it returns
        // null and the ImageIcon constructor throws, so the panel cannot be created without these
        // images.
        incomePrintButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        incomePrintButton.setToolTipText("Tabelle ausdrucken");
        incomePrintButton.setFocusPainted(false);
        incomePrintButton.setMaximumSize(new Dimension(57, 33));
        incomePrintButton.setMinimumSize(new Dimension(57, 33));
        incomePrintButton.setPreferredSize(new Dimension(57, 33));
        incomePrintButton.addActionListener(new IncomePrintListener(this));
        incomeCsvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        incomeCsvButton.setToolTipText("Tabelle in CSV-Format exportieren");
        incomeCsvButton.setFocusPainted(false);
        incomeCsvButton.addActionListener(new IncomeCsvListener(this));
        incomePdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        incomePdfButton.setToolTipText("Speichern in PDF-Format");
        incomePdfButton.setFocusPainted(false);
        incomePdfButton.addActionListener(new IncomePdfListener(this));
        GroupLayout layout = new GroupLayout(incomePanel);
        incomePanel.setLayout(layout);
        // In these GroupLayout calls -1 means DEFAULT_SIZE, -2 PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. Each button gets an explicit preferred width of 33 with min and max
        // tied to it, so 33 rather than the 57 set on the print button decides its width. The
        // stretchable gap pushes the count label to the right edge, and only the scroll pane
        // widens past its 373 default.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incomeScrollPane, GroupLayout.Alignment.TRAILING, -1, 373, 32767)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(incomePrintButton, -2, 33, -2)
                        .addGap(7, 7, 7)
                        .addComponent(incomeCsvButton, -2, 33, -2)
                        .addGap(7, 7, 7)
                        .addComponent(incomePdfButton, -2, 33, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                        .addComponent(incomeCountLabel)))
                .addContainerGap())
        );
        // Vertically the 33 px button row sits on top with the count label aligned to its bottom
        // edge, and the scroll pane below starts at 183 px and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(incomePrintButton, -2, 33, -2)
                    .addComponent(incomeCsvButton, -2, 33, -2)
                    .addComponent(incomePdfButton, -2, 33, -2)
                    .addComponent(incomeCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(incomeScrollPane, -1, 183, 32767)
                .addContainerGap())
        );

        // The outer panel only adds container gaps around the titled panel and lets it stretch in
        // both directions, so the titled border keeps a margin inside its grid cell.
        GroupLayout layout1 = new GroupLayout(incomeOuterPanel);
        incomeOuterPanel.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addComponent(incomePanel, -1, -1, 32767)
                .addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addComponent(incomePanel, -1, -1, 32767)
                .addContainerGap())
        );
        // Adding order decides the GridLayout cell: income is added first and so takes the left
        // half, expenses the right.
        add(incomeOuterPanel);

        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgaben"));
        expenseCountLabel.setText("[0]");
        // Same four-null-row seed and three columns as the income model, with all cells reported
        // read-only by ExpenseTableModel.
        expenseTable.setModel(new ExpenseTableModel(this, new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            }, new String [] {
                "Kategorie", "Monat1", "Monat2"
            }
        ));
        expenseTable.setRowHeight(20);
        expenseTable.getTableHeader().setReorderingAllowed(false);
        expenseScrollPane.setViewportView(expenseTable);
        expensePrintButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        expensePrintButton.setToolTipText("Tabelle ausdrucken");
        expensePrintButton.setFocusPainted(false);
        expensePrintButton.setMaximumSize(new Dimension(57, 33));
        expensePrintButton.setMinimumSize(new Dimension(57, 33));
        expensePrintButton.setPreferredSize(new Dimension(57, 33));
        expensePrintButton.addActionListener(new ExpensePrintListener(this));
        expenseCsvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        expenseCsvButton.setToolTipText("Tabelle in CSV-Format exportieren");
        expenseCsvButton.setFocusPainted(false);
        expenseCsvButton.addActionListener(new ExpenseCsvListener(this));
        expensePdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        expensePdfButton.setToolTipText("Speichern in PDF-Format");
        expensePdfButton.setFocusPainted(false);
        expensePdfButton.addActionListener(new ExpensePdfListener(this));
        GroupLayout layout2 = new GroupLayout(expensePanel);
        expensePanel.setLayout(layout2);
        // Same arrangement as the income side, with pinned 33 px buttons, a right-pushed count
        // label and a scroll pane taking the remaining space, only grouped with trailing
        // alignment.
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout2.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(expenseScrollPane, -1, 373, 32767)
                    .addGroup(layout2.createSequentialGroup()
                        .addComponent(expensePrintButton, -2, 33, -2)
                        .addGap(7, 7, 7)
                        .addComponent(expenseCsvButton, -2, 33, -2)
                        .addGap(7, 7, 7)
                        .addComponent(expensePdfButton, -2, 33, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                        .addComponent(expenseCountLabel)))
                .addContainerGap())
        );
        layout2.setVerticalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout2.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(expensePrintButton, -2, 33, -2)
                    .addComponent(expenseCsvButton, -2, 33, -2)
                    .addComponent(expensePdfButton, -2, 33, -2)
                    .addComponent(expenseCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(expenseScrollPane, -1, 183, 32767)
                .addContainerGap())
        );

        GroupLayout layout3 = new GroupLayout(expenseOuterPanel);
        expenseOuterPanel.setLayout(layout3);
        layout3.setHorizontalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addComponent(expensePanel, -1, -1, 32767)
                .addContainerGap())
        );
        layout3.setVerticalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addComponent(expensePanel, -1, -1, 32767)
                .addContainerGap())
        );
        add(expenseOuterPanel);

    }

    /**
     * Reached through ExpensePrintListener; builds a fresh PrintDialog per click with the expense
     * table, its title text and this panel, and shows the print variant.
     */
    void printExpenses(final ActionEvent evt) {
        new PrintDialog(context, expenseTable, context.getText(157), this).showPrint();
    }

    /**
     * The CSV title is text 157, a space and today's date as formatted by DateUtil, so repeated
     * exports on one day get the same title.
     */
    void exportExpensesCsv(final ActionEvent evt) {
        final String title = context.getText(157) + " " + DateUtil.formatToday(context);
        CsvExporter.exportTable(context, expenseTable, title);
    }

    /**
     * Same dialog setup as printExpenses, but opens the PDF variant.
     */
    final void saveExpensesPdf(final ActionEvent evt) {
        new PrintDialog(context, expenseTable, context.getText(157), this).showPdf();
    }

    /**
     * Income counterpart of printExpenses, with title text 547.
     */
    final void printIncome(final ActionEvent evt) {
        new PrintDialog(context, incomeTable, context.getText(547), this).showPrint();
    }

    /**
     * Same title scheme as the expense export: text 547, a space and today's formatted date.
     */
    final void exportIncomeCsv(final ActionEvent evt) {
        final String title = context.getText(547) + " " + DateUtil.formatToday(context);
        CsvExporter.exportTable(context, incomeTable, title);
    }

    /**
     * Income counterpart of saveExpensesPdf.
     */
    final void saveIncomePdf(final ActionEvent evt) {
        new PrintDialog(context, incomeTable, context.getText(547), this).showPdf();
    }

    /**
     * Lifecycle hook; on start the panel only asks the context to refresh the main frame.
     */
    @Override
    public void start() {
        context.refreshMainFrame();
    }

    /**
     * Lifecycle hook that only asks the context to refresh its view.
     */
    @Override
    public void stop() {
        context.refreshView();
    }

    // --- Table content methods ---

    public void clearExpenseRows() {
        // The cast holds because initComponents installs ExpenseTableModel, a DefaultTableModel
        // subclass; any other model would throw ClassCastException here.
        final DefaultTableModel model = (DefaultTableModel) expenseTable.getModel();
        // Removing from the last row down keeps the indexes of rows not yet removed stable,
        // whereas removing row i while counting upward would shift the next row into i and skip
        // it. An empty model skips the loop.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    /**
     * Same backward removal for the income model.
     */
    public void clearIncomeRows() {
        final DefaultTableModel model = (DefaultTableModel) incomeTable.getModel();
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }

    /**
     * Not triggered by model changes, so callers must invoke it after adding or removing rows;
     * with three expense rows and none for income the labels read "[3]" and "[0]".
     */
    public void updateRowCounts() {
        expenseCountLabel.setText("[" + expenseTable.getRowCount() + "]");
        incomeCountLabel.setText("[" + incomeTable.getRowCount() + "]");
    }

    /**
     * Returns the live model, so rows added through it appear in the table at once, while the
     * count label waits for updateRowCounts.
     */
    public DefaultTableModel expenseModel() {
        return (DefaultTableModel) expenseTable.getModel();
    }

    public DefaultTableModel incomeModel() {
        return (DefaultTableModel) incomeTable.getModel();
    }

    /**
     * Sets the header of column 1 in both tables together, so income and expenses always show the
     * same label there; setMonthTwoHeader does the same for column 2.
     */
    public void setMonthOneHeader(final String header) {
        expenseTable.getColumnModel().getColumn(1).setHeaderValue(header);
        incomeTable.getColumnModel().getColumn(1).setHeaderValue(header);
    }

    public void setMonthTwoHeader(final String header) {
        expenseTable.getColumnModel().getColumn(2).setHeaderValue(header);
        incomeTable.getColumnModel().getColumn(2).setHeaderValue(header);
    }

    // Variables declaration
    private JButton expensePdfButton;
    private JButton incomePrintButton;
    private JButton incomeCsvButton;
    private JButton incomePdfButton;
    private JButton expensePrintButton;
    private JButton expenseCsvButton;
    private JLabel expenseCountLabel;
    private JLabel incomeCountLabel;
    private JPanel expenseOuterPanel;
    private JPanel expensePanel;
    private JPanel incomePanel;
    private JPanel incomeOuterPanel;
    private JScrollPane expenseScrollPane;
    private JScrollPane incomeScrollPane;
    /**
     * Both tables are created once in initComponents and their models are not replaced in this
     * class, which keeps the casts in the model accessors valid.
     */
    private JTable expenseTable;
    private JTable incomeTable;

}
