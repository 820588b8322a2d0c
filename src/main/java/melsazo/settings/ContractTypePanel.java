/*
 * Shows all contract types in a read-only two-column table and lets the user add, edit and delete
 * them through ContractTypeDialog. The panel also serves as a ValueSource: getData returns the
 * type in the selected row, found by its description. The table is refilled from ContractTypeDao
 * after every change. When a listener has been given through execute, a double click accepts the
 * entry instead of opening the editor.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.dict.ContractType;
import melsazo.dictionary.ContractTypeDao;
import melsazo.ui.AppException;
import melsazo.ui2.TableStyler;

/**
 * Lists the contract types with their default marker; add, edit and delete go through
 * ContractTypeDialog.
 */
public class ContractTypePanel extends JPanel implements ValueSource {

    /**
     * This field is static, so every instance shares one title and the most recent updateTexts
     * call sets it; it stays null until updateTexts has run.
     */
    private static String title;
    private AppContext app;
    /**
     * This stays null until execute is called; while it is null, a double click opens the edit
     * dialog.
     */
    private EntryDialog listener;

    private final JButton addButton = new JButton(new ImageIcon(ContractTypePanel.class.getResource("/add 24-24.png")));
    private final JButton editButton = new JButton(new ImageIcon(ContractTypePanel.class.getResource("/Edit 24-24.png")));
    private final JButton deleteButton = new JButton(new ImageIcon(ContractTypePanel.class.getResource("/delete_24-24.png")));
    /**
     * Column 0 holds the default marker text or an empty string, and column 1 holds the
     * description, which serves as the lookup key. Overriding isCellEditable to false stops
     * in-place editing, so changes can only be made through the dialog.
     */
    private final JTable table = new JTable(new DefaultTableModel(new Object[0][], new String[] { "Standard", "Bezeichnung" }) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    });

    public ContractTypePanel(AppContext app, String preset) {
        this.app = app;
        setLayout(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(addButton);
        buttons.add(editButton);
        buttons.add(deleteButton);
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // Passing a null item puts the dialog into create mode; the dialog refreshes this panel
        // itself after a successful save.
        addButton.addActionListener(e -> new ContractTypeDialog(app, null, this).setVisible(true));
        editButton.addActionListener(e -> editSelected());
        deleteButton.addActionListener(e -> deleteSelected());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // The click count is checked on press, so the second press of a double click
                // triggers the action.
                if (e.getClickCount() == 2) {
                    if (listener != null) {
                        listener.acceptEntry();
                    } else {
                        editSelected();
                    }
                }
            }
        });
        // updateTexts ends with refreshTable, so the rows exist before the preset description is
        // searched for.
        updateTexts();
        selectRow(preset);
    }

    public void updateTexts() {
        title = app.getText(717);
        addButton.setText(app.getText(6));
        editButton.setText(app.getText(34));
        deleteButton.setText(app.getText(7));
        table.getColumnModel().getColumn(0).setHeaderValue(app.getText(116));
        table.getColumnModel().getColumn(1).setHeaderValue(app.getText(8));
        TableStyler.styleTable(app, table);
        refreshTable();
    }

    /**
     * The model is emptied first, so a load that fails partway leaves only the rows added before
     * the error.
     */
    public void refreshTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        try {
            for (ContractType type : (List<ContractType>) ContractTypeDao.getAll()) {
                model.addRow(new Object[] { type.getDefaultFlag() ? app.getText(116) : "", type.getDescription() });
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Each row whose description equals the argument replaces the selection, so with duplicate
     * names the last match stays selected. A null or unknown description selects nothing and
     * leaves the current selection as it is.
     */
    public void selectRow(String description) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (table.getValueAt(row, 1).equals(description)) {
                table.getSelectionModel().setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 0, true));
            }
        }
    }

    /**
     * Nothing happens when no row is selected or the lookup fails, because getData then returns
     * null.
     */
    private void editSelected() {
        ContractType type = (ContractType) getData();
        if (type != null) {
            new ContractTypeDialog(app, type, this).setVisible(true);
        }
    }

    /**
     * The confirmation shows text 342 followed by the description on a new line; any answer other
     * than yes, including closing the box, cancels.
     */
    private void deleteSelected() {
        ContractType type = (ContractType) getData();
        if (type == null || JOptionPane.showConfirmDialog(null, app.getText(342) + "\n" + type.getDescription(),
                app.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            ContractTypeDao.delete(type);
            ContractTypeDao.clearCache();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // The table is rebuilt even after a failed delete, so it shows what the store currently
        // holds.
        refreshTable();
    }

    /**
     * The type is looked up again by the description in column 1 rather than kept per row, so this
     * depends on descriptions being unique, which the dialog's duplicate check enforces.
     */
    @Override
    public Object getData() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return null;
        }
        try {
            return ContractTypeDao.findByName((String) table.getValueAt(row, 1));
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
            return null;
        }
    }

    /**
     * Returns the shared static title, which is null until updateTexts has run.
     */
    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void execute(EntryDialog listener) {
        this.listener = listener;
    }
}
