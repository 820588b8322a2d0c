/*
 * Lists stored invoice positions in a four-column table, filtered by a free-text field, and drives
 * add, edit, duplicate, delete, import, print, CSV and PDF export from toolbar buttons. The small
 * listener classes in this package call back into the package-private handlers here. refresh is
 * the one path that rebuilds both the products list and the table rows, and it keeps them in the
 * same order, because every handler maps a selected row index straight into products. Once execute
 * has supplied an EntryDialog, Enter and double click report the choice to it instead of opening
 * the editor.
 */
package melsazo.settings;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.Money;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.PrintDialog;
import melsazo.invoice.ui.ItemEditDialog2;
import melsazo.ui.AppException;
import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;
import melsazo.ui2.CsvExporter;
import melsazo.ui2.TableStyler;

public class ProductPanel extends javax.swing.JPanel
        implements ValueSource, melsazo.fromTemplate.Lifecycle
{
    /**
     * Static, so every ProductPanel shares it and each construction overwrites it in updateTexts;
     * it titles print and PDF output and starts the CSV file name.
     */
    private static String exportTitle;

    private AppContext context;
    /**
     * Positions that pass the current filter, in table row order, so table row i is
     * products.get(i); refresh replaces the whole list.
     */
    private List products;
    /**
     * Set by execute; while it is non-null, Enter and double click call its acceptEntry instead of
     * opening the editor.
     */
    private EntryDialog listener;

    public ProductPanel(AppContext ctx)
    {
        // Must run first, because updateTexts, updateColumnHeaders and refresh all write into the
        // components it creates.
        initComponents();
        // Set before updateTexts, which reads every label and tooltip from context.
        context = ctx;
        updateTexts();
        updateColumnHeaders();
        refresh();
        registerSelectionListener();
    }

    /**
     * Replaces the German default texts set in initComponents with texts fetched by number from
     * context, then restyles the table and its headers.
     */
    private void updateTexts()
    {
        exportTitle = context.getText(294);
        filterLabel.setText(context.getText(165) + ":");

        addButton.setText(context.getText(6));
        editButton.setText(context.getText(34));
        deleteButton.setText(context.getText(7));
        duplicateButton.setToolTipText(context.getText(188));
        printButton.setToolTipText(context.getText(348));
        importButton.setToolTipText(context.getText(250));
        exportButton.setToolTipText(context.getText(349));
        pdfButton.setToolTipText(context.getText(350));
        settingsButton.setToolTipText(context.getText(174));

        TableStyler.styleTable(context, table);
        // Column 3 holds the formatted price, so it is right-aligned.
        TableStyler.alignColumnRight(table, 3);
        updateColumnHeaders();
    }

    private void registerSelectionListener()
    {
        // Every selection change, including ones made by code, re-enables or disables the toolbar
        // buttons through updateButtonStates.
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener2(this));
    }


    /**
     * Rebuilds products from PositionDao.getAll, keeping each position whose search key contains
     * the filter text case-insensitively, and then refills the table rows in the same order.
     */
    public void refresh()
    {
        try
        {
            // Trimmed, so a filter of only spaces becomes empty and lists every position, since
            // every string contains the empty string.
            String text = filterField.getText().trim();
            products = new ArrayList();

            for (InvoicePosition2 pos : (List<InvoicePosition2>) PositionDao.getAll())
            {
                // The key joins the fields with '#', so a filter can span them: identifier "a1"
                // and description "bolt" give "A1#BOLT", which the filter "1#bo" matches.
                String search = pos.getIdentifier().toUpperCase()
                        + "#"
                        + pos.getDescription().toUpperCase();

                // The price is optional; without one the key has no price part and the table cell
                // below is left empty.
                if (pos.getPrice() != null)
                {
                    search += "#" + Money.format(pos.getPrice());
                }

                if (search.contains(text.toUpperCase()))
                {
                    products.add(pos);
                }
            }

            DefaultTableModel model = (DefaultTableModel) table.getModel();

            // Rows are removed from the last one backwards, so the indexes still to be removed
            // never shift.
            for (int i = model.getRowCount() - 1; i >= 0; --i)
            {
                model.removeRow(i);
            }

            for (InvoicePosition2 pos : (List<InvoicePosition2>) products)
            {
                String[] row = new String[4];
                row[0] = pos.getIdentifier();
                // Line breaks are replaced by spaces only for display, so a multi-line description
                // fits one row.
                row[1] = pos.getDescription().replaceAll("\n", " ");
                row[2] = pos.getUnit();

                if (pos.getPrice() != null)
                {
                    row[3] = Money.format(pos.getPrice());
                }
                else
                {
                    row[3] = "";
                }

                model.addRow(row);
            }

            // Shows how many positions passed the filter, e.g. "[3]".
            countLabel.setText("[" + table.getRowCount() + "]");

            // With exactly one match, the row is focused and preselected, so Enter can act on it
            // straight away.
            if (products.size() == 1)
            {
                table.requestFocus();
                table.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        catch (AppException ex)
        {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }


    /**
     * Marks the header of the column named by the saved sort setting with an arrow. Sort numbers
     * do not follow column order: 2 is column 0, 0 is column 1, 3 is column 2 and 1 is column 3.
     */
    public void updateColumnHeaders()
    {
        int sort = context.getSettings().getSortierung2();
        boolean rev = context.getSettings().isSortierung2r();

        table.getColumnModel().getColumn(0).setHeaderValue(decorateHeader(sort, rev, 2, context.getText(338)));
        table.getColumnModel().getColumn(1).setHeaderValue(decorateHeader(sort, rev, 0, context.getText(415)));
        table.getColumnModel().getColumn(2).setHeaderValue(decorateHeader(sort, rev, 3, context.getText(278)));
        table.getColumnModel().getColumn(3).setHeaderValue(decorateHeader(sort, rev, 1, context.getText(337)));

        table.getTableHeader().repaint();
    }


    /**
     * Returns header unchanged unless nr is the active sort number; then it prefixes an up arrow
     * when rev is true and a down arrow otherwise. Example: sort 1, rev false, nr 1 and "X" give
     * "↓ X".
     */
    private String decorateHeader(int sort, boolean rev, int nr, String header)
    {
        String result = header;

        if (sort == nr && rev)
        {
            result = "\u2191 " + result;
        }
        else if (sort == nr && !rev)
        {
            result = "\u2193 " + result;
        }

        return result;
    }


    //<editor-fold defaultstate="collapsed" desc="GUI-Eigenschaften">
    private void initComponents()
    {

        toolbar = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        duplicateButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        countLabel = new javax.swing.JLabel();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        editButton = new javax.swing.JButton();
        settingsButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new OpenAddDialogListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        // Delete, duplicate and edit start disabled; updateButtonStates enables them once rows are
        // selected.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new DeleteSelectedListener(this));

        importButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import24.png"))); // NOI18N
        importButton.setToolTipText("Importieren");
        importButton.addActionListener(new OpenImportDialogListener(this));

        duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.setEnabled(false);
        duplicateButton.addActionListener(new DuplicateSelectedListener(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Speichern in PDF-Format");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new GeneratePdfListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Tabelle in CSV-Format exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportCsvListener(this));

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Tabelle ausdrucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new PrintTableListener(this));

        countLabel.setText("[0]");

        filterLabel.setText("Filterbegriff:");

        filterField.addFocusListener(new FilterFocusListener(this));
        filterField.addMouseListener(new FilterMouseListener(this));
        // Each key release in the filter field re-runs refresh through FilterKeyListener.
        filterField.addKeyListener(new FilterKeyListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.setEnabled(false);
        editButton.addActionListener(new EditActionListener2(this));

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("Tabelleneinstellungen");

        javax.swing.GroupLayout toolbarLayout = new javax.swing.GroupLayout(toolbar);
        toolbar.setLayout(toolbarLayout);
        toolbarLayout.setHorizontalGroup(
            toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(filterLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(countLabel)
                .addGap(18, 18, 18)
                .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        toolbarLayout.setVerticalGroup(
            toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(deleteButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(addButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(toolbarLayout.createSequentialGroup()
                        .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(filterLabel)
                                    .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(countLabel)))
                            .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(5, 5, 5))
        );

        // These rows are only placeholders; refresh replaces them from the constructor. The column
        // names are the CSV headers that the export writes and the import reads; the shown
        // headers come from updateColumnHeaders.
        table.setModel(new ProductTableModel(
            this,
            new Object [][]
            {
                { null, null, null, "Adresse1"},
                { null, "Default", null, "Adresse2"},
                { null, null, null, "Adresse3"},
                { null, null, null, "Adresse4"}
            },
            new String []
            {
                "code", "name", "unity", "price"
            }
        ));
        // With auto resize off, the preferred widths set below are kept and the scroll pane
        // scrolls horizontally when the columns are wider than the view.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Several rows may be selected for delete, while edit and duplicate act only when exactly
        // one row is selected.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // Mouse presses go to onDoubleClick and key presses to onEnterPressed.
        table.addMouseListener(new TableMouseListener4(this));
        table.addKeyListener(new TableKeyListener4(this));
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0)
        {
            table.getColumnModel().getColumn(0).setPreferredWidth(100);
            table.getColumnModel().getColumn(1).setPreferredWidth(500);
            table.getColumnModel().getColumn(2).setPreferredWidth(150);
            table.getColumnModel().getColumn(3).setPreferredWidth(100);
        }

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1019, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolbar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>


    /**
     * Opens the editor on a new, empty InvoicePosition2; ProductCallback saves what the dialog
     * returns, reloads the list and selects the new row.
     */
    void openAddDialog(ActionEvent evt)
    {
        ItemEditDialog2 dlg = new ItemEditDialog2(context, new InvoicePosition2(),
                                                  new ProductCallback(this));
        dlg.setVisible(true);
    }


    /**
     * Collects the position behind every selected row, lists their descriptions one per line in a
     * yes/no confirmation, and deletes them only after Yes.
     */
    void deleteSelected(ActionEvent evt)
    {
        try
        {
            int[] sel = table.getSelectedRows();

            if (sel.length == 0)
            {
                return;
            }

            List positions = new ArrayList();
            String descr = "";

            for (int i = 0; i < sel.length; ++i)
            {
                // The table row index serves directly as the index into products, which refresh
                // keeps in table order.
                InvoicePosition2 p = (InvoicePosition2) products.get(sel[i]);
                positions.add(p);
                descr += "\n" + p.getDescription()
                        .replaceAll("\n", " ");
            }

            int out = JOptionPane.showConfirmDialog(null, context.getText(414) + "\n" + descr,
                                                    context.getText(60), JOptionPane.YES_NO_OPTION);

            // Closing the dialog also aborts, because only YES_OPTION goes on.
            if (out != JOptionPane.YES_OPTION)
            {
                return;
            }

            for (InvoicePosition2 pos : (List<InvoicePosition2>) positions)
            {
                // If one delete throws, positions deleted before it stay deleted, and the error is
                // shown without a reload.
                PositionDao.delete(pos);
            }

            // The cache is cleared and the list reloaded once, after all deletions have run.
            PositionDao.clearCache();
            refresh();
        }
        catch (AppException ex)
        {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }


    /**
     * Only Enter counts, and only while an EntryDialog is set; otherwise the key is ignored here.
     */
    void onEnterPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && listener != null)
        {
            listener.acceptEntry();
        }
    }


    /**
     * Runs on every mouse press; getClickCount is 2 only on the second press of a double click, so
     * single presses and the third press of a triple click do nothing. Without an EntryDialog the
     * row is edited, which needs exactly one selected row.
     */
    void onDoubleClick(MouseEvent evt)
    {
        if (evt != null && evt.getClickCount() == 2)
        {
            if (listener != null)
            {
                listener.acceptEntry();
            }
            else
            {
                editSelected(null);
            }
        }
    }


    /**
     * Delete works on any number of rows, edit and duplicate on exactly one: 0 rows disables all
     * three, 1 row enables all three, 2 or more enable only delete.
     */
    final void updateButtonStates()
    {
        int[] sel = table.getSelectedRows();

        if (sel.length == 0)
        {
            deleteButton.setEnabled(false);
            duplicateButton.setEnabled(false);
            editButton.setEnabled(false);
        }
        else if (sel.length == 1)
        {
            deleteButton.setEnabled(true);
            duplicateButton.setEnabled(true);
            editButton.setEnabled(true);
        }
        else if (sel.length > 1)
        {
            deleteButton.setEnabled(true);
            duplicateButton.setEnabled(false);
            editButton.setEnabled(false);
        }
    }


    final void openImportDialog(ActionEvent evt)
    {
        CsvImportDialog dlg = new CsvImportDialog(context.getMainFrame(), context, new ProductRefreshListener(this));
        dlg.setVisible(true);
    }


    /**
     * Copies description, identifier, unit and price into a new InvoicePosition2 and opens the
     * editor on that copy. This method stores nothing itself; saving is left to
     * ProductInsertListener. Needs exactly one selected row.
     */
    final void duplicateSelected(ActionEvent evt)
    {
        int[] sel = table.getSelectedRows();

        if (sel.length != 1)
        {
            return;
        }

        InvoicePosition2 p = (InvoicePosition2) products.get(sel[0]);
        InvoicePosition2 copy = new InvoicePosition2();
        copy.setDescription(p.getDescription());
        copy.setIdentifier(p.getIdentifier());
        copy.setUnit(p.getUnit());
        copy.setPrice(p.getPrice());

        ItemEditDialog2 dlg = new ItemEditDialog2(context, copy, new ProductInsertListener(this));
        dlg.setVisible(true);
    }


    /**
     * Print and PDF build the same PrintDialog over the shown table and differ only in which show
     * method they call.
     */
    final void printTable(ActionEvent evt)
    {
        PrintDialog dlg = new PrintDialog(context, table, exportTitle, this);
        dlg.showPrint();
    }


    final void exportCsv(ActionEvent evt)
    {
        // With export title T the name is "T " followed by today's date as DateUtil formats it.
        String file = exportTitle + " " + DateUtil.formatToday(context);
        CsvExporter.exportTable(context, table, file);
    }


    final void generatePdf(ActionEvent evt)
    {
        PrintDialog dlg = new PrintDialog(context, table, exportTitle, this);
        dlg.showPdf();
    }


    void onFilterFocus(FocusEvent evt)
    {
    }


    void onFilterMouse(MouseEvent evt)
    {
    }


    /**
     * Runs on every key release, including arrow keys that leave the text unchanged, and reloads
     * from PositionDao each time.
     */
    void onFilterKeyReleased(KeyEvent evt)
    {
        refresh();
    }


    /**
     * Opens the editor on the listed object itself, not on a copy as duplicateSelected does, and
     * leaves handling the result to ProductUpdateListener. The event is never read, which is why
     * onDoubleClick can pass null.
     */
    final void editSelected(ActionEvent evt)
    {
        int[] sel = table.getSelectedRows();

        if (sel.length != 1)
        {
            return;
        }

        InvoicePosition2 p = (InvoicePosition2) products.get(sel[0]);
        ItemEditDialog2 dlg = new ItemEditDialog2(context, p, new ProductUpdateListener(this));
        dlg.setVisible(true);
    }


    @Override
    public Object getData()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public String getLabel()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public int getCount()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /**
     * Stores the EntryDialog that Enter and double click report to; passing null brings back
     * editing on double click.
     */
    @Override
    public void execute(EntryDialog listener)
    {
        this.listener = listener;
    }


    @Override
    public void start()
    {
        // Shows the wait cursor over the panel until stop sets the default cursor again, so
        // callers pair start with stop.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }


    @Override
    public void stop()
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }


    /**
     * Matches by id, so p may be a copy of the object that the data source returns.
     * If the current filter hides it, the filter is cleared and the search is repeated once. If it
     * is still missing, nothing is selected.
     */
    void selectProduct(InvoicePosition2 p)
    {
        // row is raised before each comparison, so on a match it equals the index of prod in
        // products and thus its table row.
        int row = -1;

        for (InvoicePosition2 prod : (List<InvoicePosition2>) products)
        {
            ++row;

            if (p.getId() == prod.getId())
            {
                selectRow(row);
                return;
            }
        }

        // setText fires no key events, so the filter listener does not react, and refresh is
        // called directly to list all positions.
        filterField.setText("");
        refresh();

        row = -1;

        for (InvoicePosition2 prod : (List<InvoicePosition2>) products)
        {
            ++row;

            if (p.getId() == prod.getId())
            {
                selectRow(row);
                return;
            }
        }
    }


    /**
     * Focuses the table, selects only this row, replacing any earlier selection, and scrolls it
     * into view; the selection listener then updates the buttons.
     */
    private void selectRow(int row)
    {
        table.requestFocus();
        table.getSelectionModel().setSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }


    // Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton duplicateButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton importButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton settingsButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JTextField filterField;
    javax.swing.JTable table;
    private javax.swing.JPanel toolbar;
    private javax.swing.JScrollPane scrollPane;
    // Ende der Variablendeklaration//GEN-END:variables
}
