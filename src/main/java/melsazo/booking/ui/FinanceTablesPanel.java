/*
 * Shows income and expense figures side by side, each in a three-column table with print, CSV
 * export and PDF buttons and a row-count label. The constructor first builds the components with
 * hard-coded German texts. applyTexts then replaces the titles, tooltips and headers with texts
 * from the AppContext, styles both tables and removes the placeholder rows. Other code fills the
 * tables through expenseModel and incomeModel and sets the month headers. It must call
 * updateCounts afterwards, because nothing refreshes the counters on its own. Every button gets a
 * listener built with this panel, and the action methods pass the matching table to PrintDialog or
 * CsvExporter.
 */
package melsazo.booking.ui;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.PrintDialog;
import melsazo.ui2.CsvExporter;
import melsazo.ui2.TableStyler;

/**
 * Implements Lifecycle so a host can notify the panel through start and stop.
 */
public class FinanceTablesPanel extends JPanel implements Lifecycle {

    /**
     * Static, so all instances share one value, and the most recently constructed panel decides
     * it; it stays null until a panel has run applyTexts.
     */
    public static String title;

    /**
     * Source of every text shown, and also passed to TableStyler, CsvExporter, PrintDialog and
     * DateUtil; it is null until the constructor assigns it.
     */
    private AppContext bundle;
    private javax.swing.JButton expensePdfButton;
    private javax.swing.JButton incomePrintButton;
    private javax.swing.JButton incomeExportButton;
    private javax.swing.JButton incomePdfButton;
    private javax.swing.JButton expensePrintButton;
    private javax.swing.JButton expenseExportButton;
    private javax.swing.JLabel expenseCountLabel;
    private javax.swing.JLabel incomeCountLabel;
    private javax.swing.JPanel expenseWrapper;
    private javax.swing.JPanel expensePanel;
    private javax.swing.JPanel incomePanel;
    private javax.swing.JPanel incomeWrapper;
    private javax.swing.JScrollPane expenseScroll;
    private javax.swing.JScrollPane incomeScroll;
    private javax.swing.JTable expenseTable;
    private javax.swing.JTable incomeTable;

    public FinanceTablesPanel(AppContext bundle) {
        // initComponents never reads bundle, so it may run first, but bundle must be assigned
        // before applyTexts, which calls bundle.getText on its first line.
        this.initComponents();
        this.bundle = bundle;
        this.applyTexts();
    }

    private void applyTexts() {
        // The two border casts that follow rely on initComponents having given both panels a
        // titled border; any other border type would throw a ClassCastException here.
        title = bundle.getText(582);
        ((javax.swing.border.TitledBorder)expensePanel.getBorder()).setTitle(bundle.getText(157));
        ((javax.swing.border.TitledBorder)incomePanel.getBorder()).setTitle(bundle.getText(547));

        // Both tables' buttons use the same text keys 348, 349 and 350, overwriting the German
        // tooltips set in initComponents.
        expensePrintButton.setToolTipText(bundle.getText(348));
        expenseExportButton.setToolTipText(bundle.getText(349));
        expensePdfButton.setToolTipText(bundle.getText(350));
        incomePrintButton.setToolTipText(bundle.getText(348));
        incomeExportButton.setToolTipText(bundle.getText(349));
        incomePdfButton.setToolTipText(bundle.getText(350));

        // Column 0 of each table gets the header text 38, and each month-header call below sets
        // its column in both tables at once.
        expenseTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getText(38));
        incomeTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getText(38));
        // Both month columns start with the same header text 53; callers can replace them later
        // through setMonth1Header and setMonth2Header.
        setMonth1Header(bundle.getText(53));
        setMonth2Header(bundle.getText(53));

        // After styling, columns 1 and 2 of both tables are right-aligned, while column 0 keeps
        // the styler's alignment.
        TableStyler.styleTable(bundle, expenseTable);
        TableStyler.styleTable(bundle, incomeTable);
        TableStyler.alignColumnRight(expenseTable, 1);
        TableStyler.alignColumnRight(expenseTable, 2);
        TableStyler.alignColumnRight(incomeTable, 1);
        TableStyler.alignColumnRight(incomeTable, 2);

        // Removes the four all-null placeholder rows that initComponents put into each model, so
        // both tables start empty and updateCounts shows "[0]" for each.
        clearExpenseRows();
        clearIncomeRows();
        updateCounts();
    }

    /**
     * Builds the whole component tree with fixed German texts that applyTexts later replaces; it
     * uses only local resources and never the AppContext.
     */
    private void initComponents() {

        incomeWrapper = new javax.swing.JPanel();
        incomePanel = new javax.swing.JPanel();
        incomeCountLabel = new javax.swing.JLabel();
        incomeScroll = new javax.swing.JScrollPane();
        incomeTable = new javax.swing.JTable();
        incomePrintButton = new javax.swing.JButton();
        incomeExportButton = new javax.swing.JButton();
        incomePdfButton = new javax.swing.JButton();
        expenseWrapper = new javax.swing.JPanel();
        expensePanel = new javax.swing.JPanel();
        expenseCountLabel = new javax.swing.JLabel();
        expenseScroll = new javax.swing.JScrollPane();
        expenseTable = new javax.swing.JTable();
        expensePrintButton = new javax.swing.JButton();
        expenseExportButton = new javax.swing.JButton();
        expensePdfButton = new javax.swing.JButton();

        // One row and two equal columns: income (added first, below) fills the left half and
        // expense the right half.
        setLayout(new java.awt.GridLayout(1, 2));

        incomePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Einnahmen"));

        incomeCountLabel.setText("[0]");

        // Starts with four empty rows in columns "Kategorie", "Monat1" and "Monat2".
        // IncomeTableModel2 makes every cell read-only.
        incomeTable.setModel(new IncomeTableModel2(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Kategorie", "Monat1", "Monat2"
            }));
        incomeTable.setRowHeight(20);
        // Column dragging is disabled so that column-model indices 0 to 2, used by the header and
        // alignment code, keep naming the same columns.
        incomeTable.getTableHeader().setReorderingAllowed(false);
        incomeScroll.setViewportView(incomeTable);

        // The icon is loaded from the classpath root; if the resource is missing, getResource
        // returns null and the ImageIcon constructor fails.
        incomePrintButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        incomePrintButton.setToolTipText("Tabelle ausdrucken");
        incomePrintButton.setFocusPainted(false);
        // Only the print buttons get a fixed 57 by 33 size; the export and PDF buttons keep their
        // default sizing apart from the layout hints.
        incomePrintButton.setMaximumSize(new java.awt.Dimension(57, 33));
        incomePrintButton.setMinimumSize(new java.awt.Dimension(57, 33));
        incomePrintButton.setPreferredSize(new java.awt.Dimension(57, 33));
        incomePrintButton.addActionListener(new IncomePrintListener2(this));

        incomeExportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        incomeExportButton.setToolTipText("Tabelle in CSV-Format exportieren");
        incomeExportButton.setFocusPainted(false);
        incomeExportButton.addActionListener(new IncomeExportListener(this));

        incomePdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        incomePdfButton.setToolTipText("Speichern in PDF-Format");
        incomePdfButton.setFocusPainted(false);
        incomePdfButton.addActionListener(new SavePdfIncomeListener(this));

        javax.swing.GroupLayout incomeLayout = new javax.swing.GroupLayout(incomePanel);
        incomePanel.setLayout(incomeLayout);
        // The scroll pane stretches over the full width, while the three buttons sit in a row and
        // a stretchable gap pushes the count label to the far edge.
        incomeLayout.setHorizontalGroup(
            incomeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incomeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incomeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(incomeScroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, incomeLayout.createSequentialGroup()
                        .addComponent(incomePrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(incomeExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(incomePdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(incomeCountLabel)))
                .addContainerGap())
        );
        // The buttons and label share one row above the table, and the scroll pane takes all extra
        // height, with 183 as its starting hint.
        incomeLayout.setVerticalGroup(
            incomeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, incomeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incomeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(incomePrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(incomeExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(incomePdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(incomeCountLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(incomeScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The wrapper only adds container gaps around the titled panel so the two halves do not
        // touch.
        javax.swing.GroupLayout incomeWrapperLayout = new javax.swing.GroupLayout(incomeWrapper);
        incomeWrapper.setLayout(incomeWrapperLayout);
        incomeWrapperLayout.setHorizontalGroup(
            incomeWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incomeWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(incomePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        incomeWrapperLayout.setVerticalGroup(
            incomeWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incomeWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(incomePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(incomeWrapper);

        expensePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Ausgaben"));

        expenseCountLabel.setText("[0]");

        // The expense table gets the same four-row, three-column shape as the income table,
        // because applyTexts and the header setters index columns 0 to 2 in both tables.
        expenseTable.setModel(new EditableTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Kategorie", "Monat1", "Monat2"
            }));
        expenseTable.setRowHeight(20);
        expenseTable.getTableHeader().setReorderingAllowed(false);
        expenseScroll.setViewportView(expenseTable);

        expensePrintButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        expensePrintButton.setToolTipText("Tabelle ausdrucken");
        expensePrintButton.setFocusPainted(false);
        expensePrintButton.setMaximumSize(new java.awt.Dimension(57, 33));
        expensePrintButton.setMinimumSize(new java.awt.Dimension(57, 33));
        expensePrintButton.setPreferredSize(new java.awt.Dimension(57, 33));
        // Each expense button gets its own listener object built with this panel, following the
        // same pattern as the income buttons.
        expensePrintButton.addActionListener(new PrimaryActionListener(this));

        expenseExportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        expenseExportButton.setToolTipText("Tabelle in CSV-Format exportieren");
        expenseExportButton.setFocusPainted(false);
        expenseExportButton.addActionListener(new SecondaryActionListener(this));

        expensePdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        expensePdfButton.setToolTipText("Speichern in PDF-Format");
        expensePdfButton.setFocusPainted(false);
        expensePdfButton.addActionListener(new SavePdfExpensesListener(this));

        javax.swing.GroupLayout expenseLayout = new javax.swing.GroupLayout(expensePanel);
        expensePanel.setLayout(expenseLayout);
        expenseLayout.setHorizontalGroup(
            expenseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, expenseLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expenseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(expenseScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                    .addGroup(expenseLayout.createSequentialGroup()
                        .addComponent(expensePrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(expenseExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(expensePdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(expenseCountLabel)))
                .addContainerGap())
        );
        expenseLayout.setVerticalGroup(
            expenseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, expenseLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expenseLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(expensePrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expenseExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expensePdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expenseCountLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(expenseScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout expenseWrapperLayout = new javax.swing.GroupLayout(expenseWrapper);
        expenseWrapper.setLayout(expenseWrapperLayout);
        expenseWrapperLayout.setHorizontalGroup(
            expenseWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(expenseWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(expensePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        expenseWrapperLayout.setVerticalGroup(
            expenseWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(expenseWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(expensePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(expenseWrapper);

    }

    void printExpenses(java.awt.event.ActionEvent evt) {
        // Opens a new PrintDialog on every click, titled with text 157, the same key as the
        // expense border title.
        new PrintDialog(bundle, expenseTable, bundle.getText(157), this).showPrint();
    }

    void exportExpenses(java.awt.event.ActionEvent evt) {
        // The file title is text 157, a space and today's date formatted by DateUtil, so exports
        // on different days get different titles.
        String exportTitle = bundle.getText(157) + " " + DateUtil.formatToday(bundle);
        CsvExporter.exportTable(bundle, expenseTable, exportTitle);
    }

    final void savePdfExpenses(java.awt.event.ActionEvent evt) {
        // Same dialog setup as printExpenses, but showPdf is called instead of showPrint.
        new PrintDialog(bundle, expenseTable, bundle.getText(157), this).showPdf();
    }

    final void printIncome(java.awt.event.ActionEvent evt) {
        // Income counterpart of printExpenses, using text 547, the income border title.
        new PrintDialog(bundle, incomeTable, bundle.getText(547), this).showPrint();
    }

    final void exportIncome(java.awt.event.ActionEvent evt) {
        // Built like the expense export title but from text 547, followed by a space and today's
        // formatted date.
        String exportTitle = bundle.getText(547) + " " + DateUtil.formatToday(bundle);
        CsvExporter.exportTable(bundle, incomeTable, exportTitle);
    }

    final void savePdfIncome(java.awt.event.ActionEvent evt) {
        // Same dialog setup as printIncome, but it calls showPdf.
        new PrintDialog(bundle, incomeTable, bundle.getText(547), this).showPdf();
    }

    @Override
    public void start() {
        // The start hook only asks the AppContext to refresh the main frame; the panel itself
        // changes no state.
        bundle.refreshMainFrame();
    }

    @Override
    public void stop() {
        // The stop hook only asks the AppContext to refresh its view.
        bundle.refreshView();
    }

    // ── Datenzugriff ─────────────────────────────────────────────────────────

    /** Leert alle Zeilen der Ausgaben-Tabelle. */
    public void clearExpenseRows() {
        // The cast holds as long as the model set in initComponents is a DefaultTableModel;
        // replacing it with another type would throw here.
        DefaultTableModel m =
                (DefaultTableModel) expenseTable.getModel();
        // Removes rows from the last to the first so each index still exists when it is removed;
        // with four rows it removes 3, 2, 1 and 0.
        for (int i = m.getRowCount() - 1; i >= 0; i--) m.removeRow(i);
    }

    /** Leert alle Zeilen der Einnahmen-Tabelle. */
    public void clearIncomeRows() {
        DefaultTableModel m =
                (DefaultTableModel) incomeTable.getModel();
        for (int i = m.getRowCount() - 1; i >= 0; i--) m.removeRow(i);
    }

    /** Aktualisiert beide Zeilenzähler-Labels. */
    public void updateCounts() {
        // Reads the tables' current row counts, so seven income rows show as "[7]"; callers must
        // call this after every change through the model getters.
        expenseCountLabel.setText("[" + expenseTable.getRowCount() + "]");
        incomeCountLabel.setText("[" + incomeTable.getRowCount()  + "]");
    }

    /** Gibt das TableModel der Ausgaben-Tabelle zurück. */
    public DefaultTableModel expenseModel() {
        // Returns the live model, so rows added or removed here show in the table immediately but
        // leave the count label unchanged.
        return (DefaultTableModel) expenseTable.getModel();
    }

    /** Gibt das TableModel der Einnahmen-Tabelle zurück. */
    public DefaultTableModel incomeModel() {
        return (DefaultTableModel) incomeTable.getModel();
    }

    /** Setzt den Spaltenheader für Monat 1 (beide Tabellen). */
    public void setMonth1Header(String header) {
        // Both tables receive the same header text for column 1, because the header is set once
        // for income and expense together.
        expenseTable.getColumnModel().getColumn(1).setHeaderValue(header);
        incomeTable .getColumnModel().getColumn(1).setHeaderValue(header);
    }

    /** Setzt den Spaltenheader für Monat 2 (beide Tabellen). */
    public void setMonth2Header(String header) {
        // Column 2 is set like column 1, again with one header text for both tables.
        expenseTable.getColumnModel().getColumn(2).setHeaderValue(header);
        incomeTable .getColumnModel().getColumn(2).setHeaderValue(header);
    }
}
