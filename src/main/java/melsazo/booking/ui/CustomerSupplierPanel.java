/*
 * Builds a two-column view with a customer table on the left and a supplier table on the right,
 * each inside a titled box with print, CSV and PDF buttons and a bracketed row count. The
 * constructor first builds every component with German placeholder texts. It then stores the
 * AppContext and lets applyTexts replace titles, tooltips and headers with texts fetched by
 * numeric id, style both tables and empty them. Outside code fills the tables through
 * supplierModel and customerModel and must call updateRowCounts afterwards, because nothing
 * listens to the models to keep the labels current. The print, CSV and PDF methods each work on
 * one table and use the same text id as that table's box title.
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

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.PrintDialog;
import melsazo.ui2.CsvExporter;
import melsazo.ui2.TableStyler;

/**
 * Implements Lifecycle; start and stop only call the AppContext and do not touch the tables.
 */
public class CustomerSupplierPanel extends JPanel implements Lifecycle {

    /**
     * Static, so it holds the text set by the most recently constructed panel; applyTexts assigns
     * it on every construction.
     */
    public static String title;
    
    /**
     * Supplies every displayed text and is handed on to styling, printing and export; it is null
     * until the constructor assigns it after buildComponents.
     */
    private AppContext messages;
    
    private JButton pdfSupplierButton;
    private JButton printCustomerButton;
    private JButton csvCustomerButton;
    private JButton pdfCustomerButton;
    private JButton printSupplierButton;
    private JButton csvSupplierButton;
    private JLabel supplierCountLabel;
    private JLabel customerCountLabel;
    private JPanel supplierOuterPanel;
    private JPanel supplierPanel;
    private JPanel customerPanel;
    private JPanel customerOuterPanel;
    private JScrollPane supplierScrollPane;
    private JScrollPane customerScrollPane;
    private JTable supplierTable;
    private JTable customerTable;

    /**
     * Order matters: buildComponents must run first because applyTexts casts the borders it
     * created to TitledBorder and addresses columns 0 to 2 of both tables, and messages must be
     * set before applyTexts reads texts from it.
     */
    public CustomerSupplierPanel(AppContext messages) {
        buildComponents();
        this.messages = messages;
        applyTexts();
    }

	/**
	 * Runs once from the constructor and overwrites the German defaults from buildComponents, so
	 * any text added there needs a matching line here to come from the AppContext.
	 */
	private void applyTexts() {
        title = messages.getText(582);
        
        // Panel-Labels
        ((javax.swing.border.TitledBorder)supplierPanel.getBorder()).setTitle(messages.getText(1322));
        ((javax.swing.border.TitledBorder)customerPanel.getBorder()).setTitle(messages.getText(55));
        
        // Tooltips
        printSupplierButton.setToolTipText(messages.getText(348));
        // Supplier and customer buttons share the same three tooltip ids, in the order print, CSV,
        // PDF.
        csvSupplierButton.setToolTipText(messages.getText(349));
        pdfSupplierButton.setToolTipText(messages.getText(350));
        printCustomerButton.setToolTipText(messages.getText(348));
        csvCustomerButton.setToolTipText(messages.getText(349));
        pdfCustomerButton.setToolTipText(messages.getText(350));
        
        // Spaltenüberschriften
        supplierTable.getColumnModel().getColumn(0).setHeaderValue(messages.getText(38));
        // Only column 0 gets its header directly; the month columns go through the two setter
        // methods below.
        customerTable.getColumnModel().getColumn(0).setHeaderValue(messages.getText(38));
        
        // setMonth1Header and setMonth2Header each update both tables, so these two calls cover
        // all four month headers.
        setMonth1Header(messages.getText(53));
        setMonth2Header(messages.getText(53));
        
        TableStyler.styleTable(messages, supplierTable);
        TableStyler.styleTable(messages, customerTable);
		
		// Beträge rechtsbündig ausrichten
		TableStyler.alignColumnRight(supplierTable, 1);   // Monat 1
        // Only the two month columns are right-aligned; column 0 is left as TableStyler.styleTable
        // leaves it.
        TableStyler.alignColumnRight(supplierTable, 2);   // Monat 2
        TableStyler.alignColumnRight(customerTable, 1);   // Monat 1
        TableStyler.alignColumnRight(customerTable, 2);   // Monat 2
        
        // Tabellen leeren
        clearSupplierTable();
        // Clearing removes the four all-null placeholder rows that buildComponents put into each
        // model, so both tables start empty and updateRowCounts then shows [0] on both labels.
        clearCustomerTable();
        
        // Zeilenzähler aktualisieren
        updateRowCounts();
	}
    

    /**
     * Creates all components, then assembles two matching halves: a titled panel with a button row
     * above a scrolling table, wrapped in an outer panel that adds container gaps; the customer
     * half is added first.
     */
    private void buildComponents() {

        customerOuterPanel = new JPanel();
        customerPanel = new JPanel();
        customerCountLabel = new JLabel();
        customerScrollPane = new JScrollPane();
        customerTable = new JTable();
        printCustomerButton = new JButton();
        csvCustomerButton = new JButton();
        pdfCustomerButton = new JButton();
        supplierOuterPanel = new JPanel();
        supplierPanel = new JPanel();
        supplierCountLabel = new JLabel();
        supplierScrollPane = new JScrollPane();
        supplierTable = new JTable();
        printSupplierButton = new JButton();
        csvSupplierButton = new JButton();
        pdfSupplierButton = new JButton();

        // One row and two columns: the halves share the width equally and are placed in add order,
        // customer left, supplier right.
        setLayout(new GridLayout(1, 2));

        // Placeholder title; applyTexts casts this border to TitledBorder, so swapping in another
        // border type would make that cast throw ClassCastException.
        customerPanel.setBorder(BorderFactory.createTitledBorder("Kunden"));

        // Replaced by updateRowCounts at the end of applyTexts.
        customerCountLabel.setText("[0]");

        // Four all-null rows and three columns; the rows are removed again in applyTexts, while
        // the three columns fix the indices that the editable flags, header setters and right
        // alignment address.
        customerTable.setModel(new ColumnEditableTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] { "Kategorie", "Monat1", "Monat2" }
        ));
        customerTable.setRowHeight(20);
        // Disabling reordering keeps each view column index equal to its model index, which
        // setMonth1Header, setMonth2Header and the alignment calls rely on.
        customerTable.getTableHeader().setReorderingAllowed(false);
        customerScrollPane.setViewportView(customerTable);

        // Loaded from the root of the classpath, so the resource name, including its space, must
        // match the image file exactly.
        printCustomerButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printCustomerButton.setToolTipText("Tabelle ausdrucken");
        printCustomerButton.setFocusPainted(false);
        // These 57 by 33 sizes do not decide the final size: the GroupLayout below pins each
        // button at 33 by 33, using PREFERRED_SIZE as minimum and maximum around an explicit 33.
        printCustomerButton.setMaximumSize(new Dimension(57, 33));
        printCustomerButton.setMinimumSize(new Dimension(57, 33));
        printCustomerButton.setPreferredSize(new Dimension(57, 33));
        // Each button gets its own listener object holding this panel; PrintCustomerListener
        // forwards the event to printCustomer.
        printCustomerButton.addActionListener(new PrintCustomerListener(this));

        csvCustomerButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        csvCustomerButton.setToolTipText("Tabelle in CSV-Format exportieren");
        csvCustomerButton.setFocusPainted(false);
        csvCustomerButton.addActionListener(new CsvCustomerListener(this));

        pdfCustomerButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfCustomerButton.setToolTipText("Speichern in PDF-Format");
        pdfCustomerButton.setFocusPainted(false);
        pdfCustomerButton.addActionListener(new PdfCustomerActionListener(this));

        // Horizontal: scroll pane and button row share one column between container gaps; the
        // scroll pane starts at 378 pixels and grows without limit, buttons sit 7 pixels apart,
        // and the stretchable preferred gap pushes the count label to the right edge.
        GroupLayout customerPanelLayout = new GroupLayout(customerPanel);
        customerPanel.setLayout(customerPanelLayout);
        customerPanelLayout.setHorizontalGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(customerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(customerScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, customerPanelLayout.createSequentialGroup()
                        .addComponent(printCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(csvCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(customerCountLabel)))
                .addContainerGap())
        );
        // Vertical: buttons and count label form one row aligned on their bottom edges, and the
        // scroll pane below starts at 196 pixels and takes all remaining height.
        customerPanelLayout.setVerticalGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, customerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(printCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csvCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfCustomerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(customerScrollPane, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer panel only adds container gaps around the titled panel and lets it stretch in
        // both directions.
        GroupLayout customerOuterPanelLayout = new GroupLayout(customerOuterPanel);
        customerOuterPanel.setLayout(customerOuterPanelLayout);
        customerOuterPanelLayout.setHorizontalGroup(customerOuterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(customerOuterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(customerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        customerOuterPanelLayout.setVerticalGroup(customerOuterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(customerOuterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(customerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(customerOuterPanel);

        // The supplier half mirrors the customer half, with its own model class and its own
        // listener classes.
        supplierPanel.setBorder(BorderFactory.createTitledBorder("Lieferante"));

        supplierCountLabel.setText("[0]");

        // Built with EditableColumnTableModel; clearSupplierTable and supplierModel cast this
        // model to DefaultTableModel, so whatever class is used here must extend it.
        supplierTable.setModel(new EditableColumnTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] { "Kategorie", "Monat1", "Monat2" }
        ));
        supplierTable.setRowHeight(20);
        supplierTable.getTableHeader().setReorderingAllowed(false);
        supplierScrollPane.setViewportView(supplierTable);

        printSupplierButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printSupplierButton.setToolTipText("Tabelle ausdrucken");
        printSupplierButton.setFocusPainted(false);
        printSupplierButton.setMaximumSize(new Dimension(57, 33));
        printSupplierButton.setMinimumSize(new Dimension(57, 33));
        printSupplierButton.setPreferredSize(new Dimension(57, 33));
        printSupplierButton.addActionListener(new OwnerAccessActionListener(this));

        csvSupplierButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        csvSupplierButton.setToolTipText("Tabelle in CSV-Format exportieren");
        csvSupplierButton.setFocusPainted(false);
        csvSupplierButton.addActionListener(new OwnerAccessAltActionListener(this));

        pdfSupplierButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfSupplierButton.setToolTipText("Speichern in PDF-Format");
        pdfSupplierButton.setFocusPainted(false);
        pdfSupplierButton.addActionListener(new PdfSupplierActionListener(this));

        GroupLayout supplierPanelLayout = new GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        // Same sizing as the customer layout: scroll pane from 378 pixels wide, three 33-pixel
        // buttons separated by 7-pixel gaps, count label pushed to the right.
        supplierPanelLayout.setHorizontalGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, supplierPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addComponent(printSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(csvSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(supplierCountLabel)))
                .addContainerGap())
        );
        // Button row on top, then a scroll pane of 196 pixels preferred height that takes the
        // rest.
        supplierPanelLayout.setVerticalGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, supplierPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(printSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csvSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfSupplierButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout supplierOuterPanelLayout = new GroupLayout(supplierOuterPanel);
        supplierOuterPanel.setLayout(supplierOuterPanelLayout);
        supplierOuterPanelLayout.setHorizontalGroup(supplierOuterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(supplierOuterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(supplierPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        supplierOuterPanelLayout.setVerticalGroup(supplierOuterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(supplierOuterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(supplierPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added second, so GridLayout puts the supplier half in the right column.
        add(supplierOuterPanel);
    }

    /**
     * Builds a new PrintDialog on each call from the supplier table, text 1322 (the same id as the
     * supplier box title) and this panel; the event argument is not read.
     */
    void printSupplier(ActionEvent evt) {
        PrintDialog pd = new PrintDialog(messages, supplierTable, messages.getText(1322), this);
        pd.showPrint();
    }

    /**
     * The export name is the supplier box title text, a space, and today's date as
     * DateUtil.formatToday renders it for the AppContext; table and name then go to CsvExporter.
     */
    void exportSupplierCsv(ActionEvent evt) {
        String tableName = messages.getText(1322) + " " + DateUtil.formatToday(messages);
        CsvExporter.exportTable(messages, supplierTable, tableName);
    }

	/**
	 * Same PrintDialog setup as printSupplier, but ends in showPdf instead of showPrint.
	 */
	final void pdfSupplier(ActionEvent evt) {
        PrintDialog pd = new PrintDialog(messages, supplierTable, messages.getText(1322), this);
        pd.showPdf();
    }

    /**
     * Customer counterpart of printSupplier, using the customer table and text 55, the customer
     * box title id.
     */
    final void printCustomer(ActionEvent evt) {
        PrintDialog pd = new PrintDialog(messages, customerTable, messages.getText(55), this);
        pd.showPrint();
    }

    /**
     * Customer box title text, a space and today's formatted date name the exported customer
     * table.
     */
    final void exportCustomerCsv(ActionEvent evt) {
        String tableName = messages.getText(55) + " " + DateUtil.formatToday(messages);
        CsvExporter.exportTable(messages, customerTable, tableName);
    }

	/**
	 * Same setup as printCustomer, but ends in showPdf.
	 */
	final void pdfCustomer(ActionEvent evt) {
        PrintDialog pd = new PrintDialog(messages, customerTable, messages.getText(55), this);
        pd.showPdf();
    }
    
    @Override
    public void start() {
        // Only asks the AppContext to refresh its main frame; table contents are left as they are.
        messages.refreshMainFrame();
    }
    
    @Override
    public void stop() {
        // Only calls refreshView on the AppContext.
        messages.refreshView();
    }
    
    /**
     * Löscht alle Zeilen aus der Tabelle "Lieferanten".
     */
    public void clearSupplierTable() {
        // The cast requires the table's model to be a DefaultTableModel; any other model throws
        // ClassCastException here.
        javax.swing.table.DefaultTableModel model = (javax.swing.table.DefaultTableModel) supplierTable.getModel();
        // Removing from the last row down keeps the indices of rows still to be removed unchanged:
        // with four rows it removes 3, 2, 1, 0. An empty model skips the loop.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }
    
    /**
     * Löscht alle Zeilen aus der Tabelle "Kunden".
     */
    public void clearCustomerTable() {
        javax.swing.table.DefaultTableModel model = (javax.swing.table.DefaultTableModel) customerTable.getModel();
        // Same backwards removal as for suppliers, so no index shifts under the loop.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
    }
    
    /**
     * Aktualisiert die Zeilenzähler-Labels.
     */
    public void updateRowCounts() {
        // JTable.getRowCount counts the rows the table shows; a model with 4 rows gives the label
        // [4]. Must be called after every model change, since nothing else in this panel updates
        // the labels.
        supplierCountLabel.setText("[" + supplierTable.getRowCount() + "]");
        customerCountLabel.setText("[" + customerTable.getRowCount() + "]");
    }
    
    /**
     * Gibt das Table-Model der Tabelle "Lieferanten" zurück.
     * 
     * @return Das DefaultTableModel der Tabelle "Lieferanten".
     */
    public javax.swing.table.DefaultTableModel supplierModel() {
        // Returns the table's own model, so rows added by callers appear in the table at once;
        // call updateRowCounts afterwards.
        return (javax.swing.table.DefaultTableModel) supplierTable.getModel();
    }
    
    /**
     * Gibt das Table-Model der Tabelle "Kunden" zurück.
     * 
     * @return Das DefaultTableModel der Tabelle "Kunden".
     */
    public javax.swing.table.DefaultTableModel customerModel() {
        // Customer counterpart of supplierModel, with the same cast and the same need to call
        // updateRowCounts after edits.
        return (javax.swing.table.DefaultTableModel) customerTable.getModel();
    }
    
    /**
     * Setzt den Header für Spalte 1 (Monat 1).
     * 
     * @param header Der Header-Text.
     */
    public void setMonth1Header(String header) {
        // Index 1 is both view and model index here because reordering is off; setting both tables
        // keeps their month headers identical.
        supplierTable.getColumnModel().getColumn(1).setHeaderValue(header);
        customerTable.getColumnModel().getColumn(1).setHeaderValue(header);
    }
    
    /**
     * Setzt den Header für Spalte 2 (Monat 2).
     * 
     * @param header Der Header-Text.
     */
    public void setMonth2Header(String header) {
        // Same as setMonth1Header for the third column.
        supplierTable.getColumnModel().getColumn(2).setHeaderValue(header);
        customerTable.getColumnModel().getColumn(2).setHeaderValue(header);
    }
}
