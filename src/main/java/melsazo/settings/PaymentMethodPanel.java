/*
 * Swing panel that lists every payment method in a three-column table: a default marker, the
 * description and a bank data text. It has add, edit, delete and set-default buttons. reloadTable
 * rebuilds the rows from PaymentMethodDao.getAll. Each action maps the selected row back to a
 * PaymentMethod by passing the description in column 1 to findByName, so descriptions serve as row
 * keys. Writes go through PaymentMethodDao, then clearCache and reloadTable; the dialogs report
 * back through AddedCallback and SavedCallback, which reload and reselect. As a ValueSource it
 * also serves a chooser: execute stores an EntryDialog, after which Enter or a double click calls
 * acceptEntry instead of editing, and getData returns the selected method.
 */
package melsazo.settings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.PaymentMethodDao;
import melsazo.dict.PaymentMethod;
import melsazo.ui2.TableStyler;

public class PaymentMethodPanel extends javax.swing.JPanel implements ValueSource{

    /**
     * Creates new form PaymentMethodPanel
     */
    public PaymentMethodPanel(AppContext app, String initialPayment) {
        // initComponents never reads app, but reloadTable does, so the assignment must come
        // between the two calls.
        initComponents();
        this.app=app;
        // This removes the literal rows that initComponents put into the model and fills in the
        // stored methods.
        reloadTable();

        // Auswahl setzen
        try {
            // initialPayment is a description; when it is null, no row is preselected.
            if(initialPayment!=null){
                PaymentMethod payment=PaymentMethodDao.findByName(initialPayment);
                selectRow(payment);
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        
        // Auswahl-Änderungen behandeln
        table.getSelectionModel().addListSelectionListener(new SelectionForwarder(this));
        
        // Runs last: it overwrites the header values and button texts with texts from app, then
        // styles the table.
        updateTexts();
    }

    private void updateTexts() {

        // title is static, so this assignment changes what getLabel returns for every panel
        // instance.
        title=app.getText(221);
        addButton.setText(app.getText(6));
        editButton.setText(app.getText(34));
        deleteButton.setText(app.getText(7));
        defaultButton.setText(app.getText(346));
        
        
        // Column order is used everywhere: 0 is the default marker, 1 the description used as the
        // lookup key, 2 the bank data text.
        table.getColumnModel().getColumn(0).setHeaderValue(app.getText(3));
        table.getColumnModel().getColumn(1).setHeaderValue(app.getText(8));
        table.getColumnModel().getColumn(2).setHeaderValue(app.getText(605));

        TableStyler.styleTable(app, table);        
        
    }
    
    /**
     * Empties and refills the model, which drops any selection, so callers reselect with selectRow
     * afterwards.
     */
    public void reloadTable(){
        try {
            DefaultTableModel model=(DefaultTableModel)table.getModel();

            // Counting down keeps each index valid during removal; counting up over 4 rows with
            // removeRow(i) would remove rows 0 and 2 and leave two behind.
            for(int i=model.getRowCount()-1;i>=0;i--)
                model.removeRow(i);
        
            // Rows appear in the order that getAll returns them.
            for(PaymentMethod payment:(List<PaymentMethod>) PaymentMethodDao.getAll()){
                Object[] row=new Object[3];
                
                // Column 0 holds a text from app only for the default method and an empty string
                // for every other one.
                if(payment.getDefaultFlag())
                    row[0]=app.getText(116);
                else
                    row[0]="";
                
                row[1]=payment.getDescription();
                                
                // Column 2 shows one of two texts from app, depending on the bank data flag.
                if(payment.getWithBankData())
                    row[2]=app.getText(679);
                else
                    row[2]=app.getText(680);

                model.addRow(row);
            }

            // Das erste auswählen, wenn Liste nur einen Eintrag hat
            if(table.getRowCount()==1){
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.scrollRectToVisible(table.getCellRect(0, 0, true));
            }
            
        } catch (AppException ex) {
            // The rows are removed before getAll is read, so a failure here can leave the table
            // empty or only partly filled.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        defaultButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddActionListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        // Edit, delete and default start disabled; handleTableClick enables them once exactly one
        // row is selected.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new DeleteActionListener2(this));

        defaultButton.setText("Standard festlegen");
        defaultButton.setEnabled(false);
        defaultButton.addActionListener(new DefaultActionListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.setEnabled(false);
        editButton.addActionListener(new EditActionListener3(this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(defaultButton)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(defaultButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                    )
                );

        // The constructor's reloadTable removes these initial rows, and updateTexts overwrites the
        // three header values.
        table.setModel(new PaymentTableModel(this,
            new Object [][]{

                    {null, "Überweisung auf eigenes Konto",null},
                    {"Standard", "Bar",null},
                    {null, null, null},
                    {null, null, null}

                },
                new String [] {
                "Status", "Zahlungmethode", "Mit Bankdaten"
                }
        ));
        // With auto resize off, the columns keep their preferred widths of 100, 500 and 100, and
        // the scroll pane scrolls horizontally.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // SINGLE_SELECTION limits getSelectedRows to zero or one index, which the row.length
        // checks below rely on.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // JTable.getValueAt takes view column indexes, so a fixed column order keeps index 1
        // pointing at the description.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseAdapter4(this));
        table.addKeyListener(new TableKeyAdapter3(this));
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(100);
            table.getColumnModel().getColumn(1).setPreferredWidth(500);
            table.getColumnModel().getColumn(2).setPreferredWidth(100);
        }

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Passing null opens the dialog in create mode; once the modal call returns, AddedCallback has
     * already reloaded the table and selected any saved method.
     */
    void openAddDialog(java.awt.event.ActionEvent evt) {
        PaymentMethodDialog dlg=new PaymentMethodDialog(app,null, new AddedCallback(this));
        dlg.setVisible(true);
    }

    /**
     * Looks up every selected row, shows their names for confirmation, then deletes them and
     * reloads the table.
     */
    final void deleteSelected(final java.awt.event.ActionEvent evt) {
        try {
            int[] row=table.getSelectedRows();
            
            if(row.length==0) return;

            List<PaymentMethod> selection=new ArrayList<>();
            String names="";
            for(int i=0;i<row.length;i++){
                // Each selected row is resolved to its stored method by the description in column
                // 1.
                PaymentMethod method = PaymentMethodDao.findByName((String)table.getValueAt(row[i], 1)); // Name
                selection.add(method);
                // This builds one line per method for the message; for example, rows "A" and "B"
                // give "\nA\nB".
                names+="\n"+method.getDescription();
            }
            
            // Any answer other than Yes, including closing the prompt, returns before anything is
            // deleted.
            if(JOptionPane.showConfirmDialog(null, this.app.getText(681)+"\n"+names, this.app.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION){
                return;
            }

            // If a delete throws partway, the earlier deletes stay done and the cache clear and
            // reload are skipped.
            for(PaymentMethod method:selection){
                PaymentMethodDao.delete(method);
            }
            PaymentMethodDao.clearCache();
            reloadTable();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Makes the single selected method the only default: it clears the flag on every other default
     * method, then sets it on the selected one.
     */
    final void setDefaultSelected(final java.awt.event.ActionEvent evt) {
        try {
            int[] row=table.getSelectedRows();
            
            if(row.length!=1) return;

            PaymentMethod method = PaymentMethodDao.findByName((String)table.getValueAt(row[0], 1)); // Name
            
            for(PaymentMethod p:(List<PaymentMethod>) PaymentMethodDao.getAll()){
                // The selected method is skipped by comparing getValue, so only the other flagged
                // methods are cleared and updated.
                if(p.getDefaultFlag() && p.getValue()!=method.getValue()){
                    p.setDefaultFlag(false);
                    PaymentMethodDao.update(p);
                }
            }

            method.setDefaultFlag(true);
            PaymentMethodDao.update(method);
            
            PaymentMethodDao.clearCache();
            reloadTable();
            // reloadTable drops the selection, so the row is reselected by description and the
            // buttons are refreshed; for the new default, delete and default end up disabled.
            selectRow(method);
            handleTableClick(null);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Enter acts only after execute has stored an EntryDialog; otherwise key presses are ignored
     * here.
     */
    void handleKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER && onChoose!=null){
            onChoose.acceptEntry();
        }
    }  
    
    /**
     * Mouse presses call this with their event; selection changes and setDefaultSelected call it
     * with null, which only refreshes the buttons.
     */
    void handleTableClick(java.awt.event.MouseEvent evt) {

        try {
            // Buttons einschalten bzw ausschalten
            int[] row=table.getSelectedRows();
            
            if(row.length!=1){
                editButton.setEnabled(false);
                deleteButton.setEnabled(false);
                defaultButton.setEnabled(false);
            }
            else{
                PaymentMethod method = PaymentMethodDao.findByName((String)table.getValueAt(row[0], 1)); // Name
                // The default method cannot be deleted or set as default again through the
                // buttons; only edit stays enabled.
                if(method.getDefaultFlag()){
                    deleteButton.setEnabled(false);
                    defaultButton.setEnabled(false);
                }
                else{
                    deleteButton.setEnabled(true);
                    defaultButton.setEnabled(true);
                }
                
                editButton.setEnabled(true);
            }
            
            // A press with a click count of 2 accepts the entry in chooser mode; otherwise it
            // opens the edit dialog, which returns early unless one row is selected.
            if(evt!=null && evt.getClickCount()==2){
                if(this.onChoose!=null)
                    onChoose.acceptEntry();
                else
                    openEditDialog(null);                    
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }  
    
    /**
     * Does nothing unless exactly one row is selected; the modal dialog blocks, and SavedCallback
     * reloads and reselects after a save.
     */
    final void openEditDialog(java.awt.event.ActionEvent evt) {
        try {
            int[] row=table.getSelectedRows();
            if(row.length!=1) return;

            PaymentMethod method = PaymentMethodDao.findByName((String)table.getValueAt(row[0], 1)); // Name
            new PaymentMethodDialog(app, method, new SavedCallback(this)).setVisible(true);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
    
    // Variables declaration
    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton defaultButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;
    // End of variables declaration

    private static String title="Zahlungsmethoden";
    
    private AppContext app;
    /**
     * Null until execute is called; once it is set, Enter and double clicks accept the entry
     * instead of editing.
     */
    private EntryDialog onChoose;
    
    /**
     * Returns the selected PaymentMethod. It returns null when the number of selected rows is not
     * exactly one, or when the lookup throws, after the error has been shown.
     */
    @Override
    public Object getData(){
        
        // Auswahl in der Tabelle finden
        int[] row=table.getSelectedRows();
        if(row.length==1){
            try {
                return PaymentMethodDao.findByName((String)table.getValueAt(row[0], 1)); // Name
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
            
        return null;
    }
    
    @Override
    public String getLabel(){
        return title;
    }
    
    @Override
    public int  getCount(){
        return 0;
    }

    /**
     * Stores the chooser dialog that handleKeyPressed and handleTableClick hand accepted entries
     * to.
     */
    @Override
    public void execute(EntryDialog d) {
        onChoose=d;
    }

    /**
     * Accepts either a PaymentMethod or a description string; a PaymentMethod is reduced to its
     * description before matching.
     */
    void selectRow(Object payment) {
        
        // Die Tabelle enthaelt den Namen, daher mit der Bezeichnung vergleichen
        Object name = payment instanceof PaymentMethod ? ((PaymentMethod) payment).getDescription() : payment;
        int selectRow=-1;
        
        // Scans for the first row whose column 1 equals the name; Objects.equals also lets a null
        // name match a null cell.
        for(int i=0;i<table.getRowCount();i++){
            if(java.util.Objects.equals(table.getValueAt(i, 1), name)){ // Zahlung: Name
                selectRow=i;
                break;
            }
        }
        
        // When nothing matches, the current selection is left unchanged.
        if(selectRow!=-1){
            table.getSelectionModel().setSelectionInterval(selectRow,selectRow);
            table.scrollRectToVisible(table.getCellRect(selectRow, 0, true));
        }
    }
}
