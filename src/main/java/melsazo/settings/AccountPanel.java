/*
 * Shows the document statuses from DocumentStatusDao in a two-column read-only table, lists below
 * it the document types that use the selected status, and lets the user add and delete statuses.
 * Small listener classes in the package forward button, key, mouse and selection events back into
 * this panel's package-private handlers. reload refills the table and ends in showUsages, which
 * also decides whether delete is enabled; once construction has attached SelectionHandler, every
 * selection change reaches showUsages as well. Through execute an EntryDialog can be registered,
 * which Enter or a double-click on the table notifies via acceptEntry, while getData hands out the
 * single selected status.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dict.DocumentStatus;
import melsazo.dict.DocumentType;
import melsazo.fromTemplate.Confirmable;
import melsazo.ui2.TableStyler;

public class AccountPanel extends JPanel implements ValueSource, Confirmable {

    /**
     * Column header text that getLabel returns. It starts as a fixed default and is overwritten in
     * localize; being static, the last panel to run localize sets it for every instance.
     */
    private static String statusHeader = "Status";

    private AppContext app;
    /**
     * Set by execute and null until then; while null, Enter and double-click accept nothing.
     */
    private EntryDialog listener;
    /**
     * Turns true only as the constructor's last step; isConfirmed reports it.
     */
    private boolean loaded = false;
    private JButton addButton;
    private JButton deleteButton;
    private JPanel buttonPanel;
    private JPanel usagePanel;
    private JScrollPane tableScroll;
    private JScrollPane usageScroll;
    private JTable table;
    private JTextArea usageText;
    
    /**
     * initComponents must run first because reload, localize and the listener setup all use the
     * table and buttons it creates. reload runs before the selection listener is attached, so its
     * automatic single-row selection does not go through SelectionHandler; reload calls showUsages
     * itself instead.
     */
    public AccountPanel(AppContext app, String key) {
        initComponents();
        this.app = app;
        reload();
        addSelectionListener();
        // When a key is given, the first status whose description equals it exactly is selected
        // and its usages shown; no match leaves the state reload produced. A load failure is shown
        // to the user and construction still finishes.
        if (key != null) {
            try {
                for (DocumentStatus status : (List<DocumentStatus>) DocumentStatusDao.getAll()) {
                    if (status.getDescription().equals(key)) {
                        selectRow(status);
                        showUsages();
                        break;
                    }
                }
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
        // localize runs after the data is loaded, and loaded is set last so isConfirmed only turns
        // true once everything above has run.
        localize();
        loaded = true;
    }

    /**
     * Replaces the default texts from initComponents with texts looked up by numeric key;
     * statusHeader and the first column header share key 3. The cast to TitledBorder holds because
     * initComponents gives usagePanel a titled border.
     */
    private void localize() {
        statusHeader = app.getText(3);
        table.getColumnModel().getColumn(0).setHeaderValue(app.getText(3));
        table.getColumnModel().getColumn(1).setHeaderValue(app.getText(116));
        
        addButton.setText(app.getText(6));
        deleteButton.setText(app.getText(7));
        ((TitledBorder) usagePanel.getBorder()).setTitle(app.getText(700));
        TableStyler.styleTable(app, table);
    }
    
    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new SelectionHandler(this));
    }

    /**
     * Reload the data in the list
     */
    public void reload() {
        try {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            // Rows are removed from the last index down so each removal leaves the indices still
            // to be removed in place; this also drops the four empty placeholder rows created in
            // initComponents, and removing every row clears the selection.
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Each status becomes one row: its description, then the text for key 679 when
            // isDefault is true or key 680 when it is false.
            for (DocumentStatus status : (List<DocumentStatus>) DocumentStatusDao.getAll()) {
                Object[] data = new Object[2];
                data[0] = status.getDescription();
                if (status.isDefault()) {
                    data[1] = app.getText(679);
                } else {
                    data[1] = app.getText(680);
                }
                model.addRow(data);
            }
            // A lone row is selected and scrolled into view; with zero or several rows no
            // selection is made here.
            if (table.getRowCount() == 1) {
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.scrollRectToVisible(table.getCellRect(0, 0, true));
            }
            // Brings the usage text and the delete button in line with the selection just made or
            // cleared.
            showUsages();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * With anything other than exactly one selected row, the usage text is cleared and delete
     * disabled. Otherwise the status is looked up by the description in column 0 and every
     * document type that uses it is listed, one description per line.
     */
    private void showUsages() {
        try {
            String usages = "";
            int[] selected = table.getSelectedRows();
            if (selected.length != 1) {
                usageText.setText("");
                deleteButton.setEnabled(false);
                return;
            }
            DocumentStatus status = DocumentStatusDao.findByName((String) table.getValueAt(selected[0], 0));
            // For example, with type X whose list is "A#B" and type Y whose list is "B", selecting
            // status B yields "X\nY"; the first match is added without a leading line break.
            for (DocumentType type : (List<DocumentType>) DocumentTypeDao.getAll()) {
                if (isUsedBy(type, status.getDescription())) {
                    if (usages.isEmpty()) {
                        usages = type.getDescription();
                    } else {
                        usages = usages + "\n" + type.getDescription();
                    }
                }
            }
            usageText.setText(usages);
            // The default status cannot be deleted.
            deleteButton.setEnabled(!status.isDefault());
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Creates and lays out the widgets with default texts that localize later replaces; the add
     * and delete buttons are wired to AddAction and DeleteAction.
     */
    private void initComponents() {

        buttonPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        usagePanel = new JPanel();
        usageScroll = new JScrollPane();
        usageText = new JTextArea();

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddAction(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteAction(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))));
        // The four empty rows are placeholders that reload removes; the model keeps both columns
        // read-only, and the header strings here are replaced by localize.
        table.setModel(new AccountTableModel(this,
                new Object[][]{
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Status", "Standard"
                }
        ));
        // With auto-resize off, the preferred widths of 300 and 100 set below are kept, and the
        // scroll pane scrolls sideways when the view is narrower.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Single selection means the selected-row arrays read elsewhere hold zero or one index.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseAdapter(this));
        table.addKeyListener(new TableKeyAdapter(this));
        tableScroll.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(300);
            table.getColumnModel().getColumn(1).setPreferredWidth(100);
        }

        usagePanel.setBorder(BorderFactory.createTitledBorder("Verwendung"));

        usageScroll.setBorder(null);

        // Read-only and painted in the panel background colour, so the usage list looks like part
        // of the panel rather than an input field.
        usageText.setEditable(false);
        usageText.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        usageText.setColumns(20);
        usageText.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        usageText.setLineWrap(true);
        usageText.setRows(2);
        usageText.setWrapStyleWord(true);
        usageText.setBorder(null);
        usageScroll.setViewportView(usageText);

        GroupLayout usagePanelLayout = new GroupLayout(usagePanel);
        usagePanel.setLayout(usagePanelLayout);
        usagePanelLayout.setHorizontalGroup(
                usagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(usagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(usageScroll)
                .addContainerGap())
        );
        usagePanelLayout.setVerticalGroup(
                usagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, usagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(usageScroll, GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(usagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 999, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(usagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

    }

    /**
     * Opens the modal new-status dialog with no existing status; after a successful save,
     * SelectionCallback reloads this table and selects the new row.
     */
    void onAdd(ActionEvent evt) {
        new NewAccountDialog(app, null, new SelectionCallback(this)).setVisible(true);
    }

    /**
     * Deletes only when no selected status appears in any document type's status list; otherwise
     * an error is shown and nothing is deleted. After the user confirms a dialog listing every
     * chosen description, each one is deleted, the DAO cache is cleared and the table reloaded,
     * which also refreshes usages and the delete button.
     */
    final void deleteSelected(ActionEvent evt) {
        try {
            int[] selected = table.getSelectedRows();
            if (selected.length == 0) {
                return;
            }
            boolean inUse = false;
            // The break leaves only the loop over types; the loop over rows keeps going, and inUse
            // stays true once set.
            for (int i = 0; i < selected.length; i++) {
                DocumentStatus status = DocumentStatusDao.findByName((String) table.getValueAt(selected[i], 0));
                for (DocumentType type : (List<DocumentType>) DocumentTypeDao.getAll()) {
                    if (isUsedBy(type, status.getDescription())) {
                        inUse = true;
                        break;
                    }
                }
            }
            if (inUse) {
                JOptionPane.showMessageDialog(this, app.getText(698), app.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Statuses are looked up again and collected before asking, so the confirmation lists
            // exactly what will be deleted; each description adds one line to message, starting
            // with a line break.
            List<DocumentStatus> toDelete = new ArrayList<>();
            String message = ""; // NOI18N
            for (int i = 0; i < selected.length; i++) {
                DocumentStatus status = DocumentStatusDao.findByName((String) table.getValueAt(selected[i], 0));
                toDelete.add(status);
                message += "\n" + status.getDescription();
            }
            int result = JOptionPane.showConfirmDialog(null, app.getText(699) + "\n" + message,
                    app.getText(60),
                    JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the dialog, cancels with nothing
            // deleted.
            if (result != JOptionPane.YES_OPTION) {
                return;
            }
            for (DocumentStatus t : toDelete) {
                DocumentStatusDao.delete(t);
            }
            // The cache is cleared before reload, so reload's call to getAll comes after the
            // clear.
            DocumentStatusDao.clearCache();
            reload();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }

    }

    /**
     * Enter hands the current entry to the registered EntryDialog; other keys, or a missing
     * listener, do nothing.
     */
    void onKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (listener != null) {
                listener.acceptEntry();
            }
        }
    }

    /**
     * Refreshes usages on every mouse press and on every selection change, where SelectionHandler
     * passes a null event; only a real double-click with a listener set accepts the entry.
     */
    void onMousePressed(MouseEvent evt) {
        showUsages();
        if (evt != null && evt.getClickCount() == 2) {
            if (listener != null) {
                listener.acceptEntry();
            }
        }
    }

    /**
     * Returns the DocumentStatus for the single selected row, or null when no row or several rows
     * are selected or the lookup fails; a failure is also shown to the user.
     */
    @Override
    public Object getData() {
        DocumentStatus ret = null;
        try {
            int[] selected = table.getSelectedRows();
            if (selected.length != 1) {
                return null;
            }
            return DocumentStatusDao.findByName((String) table.getValueAt(selected[0], 0));
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        return null;
    }

    @Override
    public String getLabel() {
        return statusHeader;
    }

    /**
     * Reports zero regardless of how many rows the table holds.
     */
    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Only stores the dialog that Enter and double-click notify through acceptEntry, replacing any
     * earlier one.
     */
    @Override
    public void execute(EntryDialog listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int result) {
        // Not used
    }

    /**
     * True once the constructor has finished, whatever is selected.
     */
    @Override
    public boolean isConfirmed() {
        return loaded;
    }

    /**
     * Selects the row whose description equals that of the given status; no match leaves the
     * selection unchanged.
     */
    void selectRow(Object toSelect) {
        int index = -1;
        for (int i = 0; i < table.getRowCount(); i++) {
            // The argument must be a DocumentStatus or the cast throws ClassCastException; the
            // comparison is an exact equals against column 0, and the first matching row wins.
            if (((DocumentStatus) toSelect).getDescription().equals(table.getValueAt(i, 0))) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // Once the selection listener is attached, this selection also refreshes the usages
            // through SelectionHandler.
            table.getSelectionModel().setSelectionInterval(index, index);
            table.scrollRectToVisible(table.getCellRect(index, 0, true));
        }
    }

    /**
     * Splits the type's status list on '#' and reports whether any part equals status exactly; for
     * the list "A#B", status "B" matches but "AB" and "b" do not.
     */
    private boolean isUsedBy(DocumentType type, String status) {
        boolean ret = false;
        String[] statuses = type.getStatusList().split("#");
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i].equals(status)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

}
