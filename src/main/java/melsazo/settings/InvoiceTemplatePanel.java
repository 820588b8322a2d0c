/*
 * Shows invoice templates in a two-column table (default marker, name) and lets the user add,
 * edit, duplicate, delete, import and export them through dialogs backed by InvoiceTemplateDao.
 * The table holds only display strings, and each handler looks the template up again by the name
 * in column 1. Dialogs get callbacks that call loadRows, and for duplicate and import also
 * selectRow, once they report back. Every selection change runs onTableMouse with a null event,
 * which keeps the edit, delete and duplicate buttons in step with the selection. Calling execute
 * switches double-click from opening the editor to accepting the entry in an EntryDialog.
 */
package melsazo.settings;

import melsazo.ui.AppContext;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.TmRechnungstoolCloud;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dict.InvoiceTemplate;
import melsazo.ui2.TableStyler;

public class InvoiceTemplatePanel extends javax.swing.JPanel implements ValueSource {
    /**
     * Supplies localized texts by number through getText and is passed on to every dialog this
     * panel opens.
     */
    private melsazo.AppContext app;
    /**
     * Set by execute. While it is null, a double-click opens the edit dialog; otherwise the
     * double-click calls acceptEntry on this dialog instead.
     */
    private EntryDialog listener;

    /**
     * Builds the components, sets texts and disables the row buttons, and attaches the selection
     * listener before loading rows. Because of that order, preselecting templateName fires the
     * listener and enables the buttons for that row. A null or empty templateName leaves nothing
     * selected, and so does a name not found among all templates.
     */
    public InvoiceTemplatePanel(melsazo.AppContext app, String templateName) {
        initComponents();
        this.app = app;
        // The export button is shown only when the current user name is exactly "devuser"; for any
        // other user it stays hidden.
        if (TmRechnungstoolCloud.user.equals("devuser")) {
            exportButton.setVisible( true);
        }
        else {
            exportButton.setVisible( false);
        }

        updateTexts();
        addSelectionListener();
        try {
            loadRows();
            if (templateName != null && !templateName.isEmpty()) {
                // Fetches all templates to find the object with that name, because selectRow takes
                // a template; selectRow then matches by name again.
                List<InvoiceTemplate> allTemplates = InvoiceTemplateDao.getAll();
                for (InvoiceTemplate template: allTemplates) {
                    if (template.getName().equals(templateName)) {
                        selectRow(template);
                        break;
                    }
                }
            }
        } catch (melsazo.ui.AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Static, so every instance shares one label. Each constructor call overwrites it with text
     * 290, and getLabel returns the latest value.
     */
    private static String title = "Rechnungsvorlagen";
    /**
     * Replaces the built-in German captions with localized texts by number and applies the shared
     * table style. It disables edit, delete and duplicate until a single-row selection enables
     * them. The duplicate button gets only a tooltip because it shows just an icon.
     */
    private void updateTexts() {
        title = app.getText(290);
        addButton.setText(app.getText( 6));
        importButton.setText(app.getText(412));
        importButton.setToolTipText(app.getText(1293));
        editButton.setText(app.getText(34));
        deleteButton.setText( app.getText(7));
        duplicateButton.setToolTipText(app.getText( 188));
        exportButton.setText(app.getText(163));
        table.getColumnModel().getColumn( 0).setHeaderValue(app.getText( 3)); // Standard
        table.getColumnModel().getColumn( 1).setHeaderValue(app.getText( 8)); // Bezeichnung
        deleteButton.setEnabled( false);
        editButton.setEnabled( false);
        duplicateButton.setEnabled( false);
        TableStyler.styleTable(app, table);
    }


    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new TemplateSelectionAdapter( this));
    }

    /**
     * Rebuilds the table from InvoiceTemplateDao.getAll. Column 0 shows text 116 for the default
     * template and is empty otherwise; column 1 holds the name every handler later uses for
     * lookups. The previous selection does not survive, so callers that want a row highlighted
     * call selectRow afterwards.
     */
    public void loadRows() throws melsazo.ui.AppException {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // alte Daten entfernen
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
        for (InvoiceTemplate row: (List<InvoiceTemplate>) InvoiceTemplateDao.getAll()) {
            model.addRow(new Object[]{
                    row.isDefaultFlag() 
                            ? app.getText( 116) 
                            : "",
                    row.getName() 
            });
        }

    }

    /**
     * Selects the row whose column-1 name equals the template's name and scrolls it into view.
     * Each match replaces the selection with that single row, so if names repeat, the last match
     * stays selected. No match leaves the selection untouched. The selection change runs
     * onTableMouse through the listener.
     */
    public void selectRow(InvoiceTemplate aTemplate) {
        // Tabellen-Zeilen nach dem Datensatz durchsuchen und die Zeile markieren
        for (int row = 0; row < table.getRowCount(); row++) {
            String entry = (String) table.getValueAt( row, 1);
            if (entry.equals(aTemplate.getName())) {
                table.getSelectionModel().setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 0, true));
            }
        }
    }

    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        duplicateButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();

        // These placeholder rows only appear until the constructor's loadRows clears and refills
        // the model.
        table.setModel(new ColumnTypedTableModel(this,
            new Object [][] {
                {null, null},
                {null, "Default"},
                {null, null},
                {null, null}
            },
            new String [] {
                "Standard", "Bezeichnung"
            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection lets delete gather several templates at once, although onTableMouse
        // disables the row buttons as soon as more than one row is selected.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.addMouseListener(new TableMousePressAdapter2( this));
        table.addKeyListener(new TableKeyPressAdapter( this));
        scrollPane.setViewportView(table);
        // Column widths are set only when the model defines columns, which the two header names
        // above provide.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(95);
            table.getColumnModel().getColumn(1).setPreferredWidth(270);
        }

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new TableFirstActionListener( this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new TableSecondActionListener( this));

        duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.addActionListener(new TableCommandListener( this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addMouseListener(new TableMouseListener6( this));
        editButton.addActionListener(new TableAltCommandListener( this));

        helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/hilfe24.png"))); // NOI18N
        helpButton.setText("Hilfe");
        helpButton.addActionListener(new HelpAdapter( this));

        importButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import24.png"))); // NOI18N
        importButton.setText("Importieren");
        importButton.addActionListener(new ImportAdapter( this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setText("Exportieren");
        exportButton.addActionListener(new ExportAdapter( this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Horizontal order is add, import, edit, delete, duplicate. The stretchable gap before
        // export pushes export and help to the right edge, and duplicate is fixed at 33 pixels
        // wide.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(importButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(exportButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpButton)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(helpButton)
                        .addComponent(exportButton))
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(addButton)
                        .addComponent(deleteButton)
                        .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton))
                    .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The button bar spans the full width at a fixed 54-pixel height, and the scroll pane
        // takes the remaining space, starting at 935 by 305.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 935, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the edit dialog with a null template; the refresh callback only reloads the rows when
     * the dialog reports back and selects nothing.
     */
    void onAddClicked(java.awt.event.ActionEvent evt) {
        // Leere Vorlage öffnen
        TemplateEditDialog editDialog = new TemplateEditDialog( app, null, false, new TemplateRefreshCallback( this));
        editDialog.setVisible( true);
    }

    /**
     * Deletes all selected templates after one confirmation listing their names. The default
     * template is checked before asking: if any selected row is the default, a warning appears and
     * nothing is deleted, not even the other rows. For example, selecting "A" and "B" builds the
     * message "\nA\nB" below text 364. With no rows selected, the dialog lists no names, and
     * confirming deletes nothing.
     */
    void onDeleteClicked(java.awt.event.ActionEvent evt) {
        try {
            int deletedRows[] = table.getSelectedRows();
            List<InvoiceTemplate> deleteItems = new ArrayList<>();
            String message = "";
            for (int i = 0; i < deletedRows.length; i++) {
                InvoiceTemplate item = InvoiceTemplateDao.findByName( (String)table.getValueAt( deletedRows[i], 1));
                deleteItems.add( item);
                message = message + "\n" + item.getName();
                if (item.isDefaultFlag()) {
                    app.showWarningDialog();
                    return;
                    
                }
            }
            // Any answer other than Yes, including closing the dialog, returns without deleting.
            int result = JOptionPane.showConfirmDialog( null, app.getText( 364) + "\n" + message, app.getText( 60), JOptionPane.YES_NO_OPTION);
            if (result != JOptionPane.YES_OPTION) {
                return;
            }
            for (InvoiceTemplate item: deleteItems) {
                InvoiceTemplateDao.delete( item);
            }
            // The DAO cache is cleared once, after every delete and before loadRows calls getAll
            // again; moving it after the reload would rebuild the table before the reset.
            InvoiceTemplateDao.clearCache();
            loadRows();
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    void onTableKey(java.awt.event.KeyEvent evt) {
        
        
    }

    /**
     * Runs on table mouse events and, with a null event, on every selection change. Exactly one
     * row enables edit and duplicate, and delete too unless that row is the default template; zero
     * or several rows disable all three. A double-click accepts the entry when execute has set a
     * listener, and otherwise opens the editor for the selected row.
     */
    void onTableMouse(java.awt.event.MouseEvent evt) {
        try {
            int selectedRows[] = table.getSelectedRows();
            if (selectedRows.length == 0) {
                editButton.setEnabled( false);
                deleteButton.setEnabled( false);
                duplicateButton.setEnabled( false);
            }
            else if (selectedRows.length == 1) {
                // The row's name is looked up in the DAO on every single-row selection to read its
                // default flag.
                InvoiceTemplate contract = InvoiceTemplateDao.findByName((String) table.getValueAt( selectedRows[0], 1));
                if (contract.isDefaultFlag()) {
                    // Bei der Standard-Vorlage darf das Löschen nicht freigeschaltet werden
                    editButton.setEnabled( true);
                    duplicateButton.setEnabled( true);
                    deleteButton.setEnabled( false);                    
                }
                else {
                    editButton.setEnabled( true);
                    duplicateButton.setEnabled( true);
                    deleteButton.setEnabled( true);
                }
            }
            else {
                editButton.setEnabled( false);
                duplicateButton.setEnabled( false);
                deleteButton.setEnabled( false);
            }

            // Doppelklick führt zum Bearbeiten des selektierten Datensatzes
            if (evt != null && evt.getClickCount() == 2) {
                if (listener != null) {
                    listener.acceptEntry();
                }
                else {
                    onEditClicked(null);
                }
            }
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Acts only when exactly one row is selected and otherwise does nothing. A name no longer
     * found in the DAO shows the generic error instead of opening the dialog. The edit callback
     * reloads the table when the dialog reports back, but it does not reselect the row.
     */
    final void onEditClicked(java.awt.event.ActionEvent evt) {
        
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length == 1) {
            InvoiceTemplate template = InvoiceTemplateDao.findByNameOrNull((String) table.getValueAt( selectedRows[0], 1));
            if (template == null) {
                AppContext.getInstance().showUnknownError();
                return;
            }
            // Editierdialog
            TemplateEditDialog editDialog = new TemplateEditDialog( app, template, false, new TemplateEditCallback( this));
            editDialog.setVisible( true);
        }
    }

    /**
     * Works like onEditClicked, but passes true as the third dialog argument and uses the
     * duplicate callback, which reloads the rows and then selects the template object the dialog
     * passes back. Here a name that is not found is passed on as null.
     */
    final void onDuplicateClicked(java.awt.event.ActionEvent evt) {
        
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length == 1) {
            InvoiceTemplate template = InvoiceTemplateDao.findByNameOrNull((String) table.getValueAt( selectedRows[0], 1));
            // Editierdialog
            TemplateEditDialog editDialog = new TemplateEditDialog( app, template, true, new TemplateDuplicateCallback( this));
            editDialog.setVisible( true);
        }
    }

    /**
     * Double-click handling on the edit button mirrors the table's: acceptEntry when a listener is
     * set, otherwise the edit dialog. It does not touch button states.
     */
    void onEditMouse(java.awt.event.MouseEvent evt) {
        if (evt != null && evt.getClickCount() == 2) {
            if (listener != null) {
                listener.acceptEntry();
            }
            else {
                onEditClicked(null);
            }
        }
    }


    final void onHelpClicked(java.awt.event.ActionEvent evt) {
        openTutorial(this.app);
    }
    public static void openTutorial(melsazo.AppContext app){
        melsazo.AppContext.openUrlInBrowser(app, "http://" + app.getText(10)
                + "/tutorial11_Layout_anpassen.html");
    }

    
    /**
     * Whatever object the import dialog passes to the select callback is selected after the
     * reload, so it must be an InvoiceTemplate.
     */
    final void onImportClicked(java.awt.event.ActionEvent evt) {
        ImportDialog importDialog = new ImportDialog( this.app, new TemplateSelectCallback( this));
        importDialog.setVisible( true);
    }


    /**
     * Export needs exactly one selected row; zero or several show text 785 instead. The template
     * found by name, or null, goes to the export dialog together with a null third argument.
     */
    final void onExportClicked(java.awt.event.ActionEvent evt) {
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length == 1) {
            InvoiceTemplate template = InvoiceTemplateDao.findByNameOrNull((String) table.getValueAt(selectedRows[0], 1));
            ExportDialog exportDialog = new ExportDialog(app, template, null);
            exportDialog.setVisible( true);
        }
        else {
            app.showErrorMessage(app.getText(785)); // bitte nur eine Vorlage selektieren
        }
    }    


    
    @Override
    public Object getData(){
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length > 0) {
            int selectedRow = selectedRows[0];
            InvoiceTemplate template = InvoiceTemplateDao.findByNameOrNull((String) table.getValueAt( selectedRow, 1));
            return template;
        }
        return null;
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void execute(EntryDialog listener ) {
        this.listener = listener;
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton duplicateButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JButton importButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
