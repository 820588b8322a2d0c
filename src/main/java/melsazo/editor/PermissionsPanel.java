/*
 * Tab panel that shows and edits a user's administrator role as a single check-box row. fillTable
 * rebuilds the table from a record, and saveRecord copies the check box back into the User.
 * confirmLeave refuses to leave when the user with login name "admin" has lost the role. Starting
 * or ending a check-box edit is reported to the parent tab source through TableEditListener, which
 * reads the handler and initialized fields.
 */
package melsazo.editor;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.dict.User;
import melsazo.fromTemplate.table.TableStyler;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.TabSource;
import melsazo.ui.ValidationErrors;

public class PermissionsPanel extends javax.swing.JPanel {
    
    public static String caption;

    private AppContext context;
    TabSource handler;
    private DataRow record;
    /**
     * Stays false until the constructor has filled the table, so TableEditListener ignores editor
     * changes made during setup.
     */
    boolean initialized = false;

    public PermissionsPanel(AppContext context, TabSource parent, DataRow record) {
        initComponents();
        this.context = context;
        this.handler = parent;
        this.record = record;
        setupHeaders();
        addListeners();
        fillTable(this.record);
        initialized = true;
    }

    private void setupHeaders() {
        // caption is static and shared by all instances; each construction sets it again.
        caption = Translator.translate("rollen");
        table.getColumnModel().getColumn(0).setHeaderValue(Translator.translate("objekt"));
        table.getColumnModel().getColumn(1).setHeaderValue(Translator.translate("lesen/aendern"));
        TableStyler.style(context, table);
    }

    public void fillTable(DataRow record) {
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged; this also clears the four placeholder rows from initComponents.
        for (int i = model.getRowCount() - 1; i >= 0; i--)
            model.removeRow(i);

        // A record with value 0 is not cast to User and gets an unticked administrator row.
        if(record.getValue() == 0) {
            addRow(model, Translator.translate("administrator"), false);
        } else {
            User user = (User)record;
            addRow(model, Translator.translate("administrator"), user.isAdmin());
        }
    }
    
    private void addRow(DefaultTableModel model, String name, boolean perm) {
        Object[] row = new Object[2];
        row[0] = name;
        row[1] = perm;
        model.addRow(row);
    }

    public void saveRecord(DataRow record) {
        this.record = record;
        User user = (User)record;
        // Row 0, column 1 is the administrator check box added by fillTable, so the table must be
        // filled before saving.
        if((Boolean)table.getValueAt(0, 1)) 
            user.setAdmin(true);
        else
            user.setAdmin(false);
    }

    public boolean confirmLeave() {
        ValidationErrors errors = new ValidationErrors(context);
        // Checks the record stored last, either by the constructor or by saveRecord, against the
        // live check-box value; the login name "admin" must keep the role.
        if(((User)record).getLoginName().equals("admin") && !((Boolean)table.getValueAt(0, 1)))
            errors.addOtherError("Die Rolle \"Administrator\" kann diesem Benutzer nicht entzogen werden.");
        if(errors.hasErrors()) { 
            errors.showErrors(); 
            return false; 
        } 
        return true;
    }
    
    private void addListeners() {
        final TabSource source = handler;
        // The listener watches the table's cell-editor property, so starting or ending a check-box
        // edit calls handler.setIndex(0).
        table.addPropertyChangeListener(new TableEditListener(this));
    }
    
    public void setTableEnabled(boolean value) {
        table.setEnabled(value);
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new JScrollPane();
        table = new JTable();

        // The four empty rows and the fixed headers are placeholders; setupHeaders and fillTable
        // replace them with translated headers and the single administrator row.
        table.setModel(new PermissionTableModel(
            this, new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Objekt", "Lesen/\u00c4ndern"
            }
        ));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(24);
        // Row selection is turned off. The preferred widths below hold because automatic column
        // resizing is off.
        table.setRowSelectionAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(300);
            table.getColumnModel().getColumn(1).setPreferredWidth(150);
        }

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JScrollPane scrollPane;
    private JTable table;
}
