/*
 * Shows every row TransactionDao.find returns in a read-only table and releases the selected locks
 * through TransactionDao.delete. The model rows and the list locks are filled together by
 * refresh(), so a table row index is also the index of its LockRecord in locks. The constructor
 * builds the buttons only and leaves the table empty until refresh() is called; after a release
 * the list is loaded again.
 */
package melsazo.dto.transaction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.dict.LockRecord;
import melsazo.dictionary.TransactionDao;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;

/**
 * Lists the open record locks (table transaktion) and lets an administrator release the selected
 * ones.
 */
public class TransactionPanel extends JPanel {

    private final AppContext app = AppContext.getInstance();
    private final DefaultTableModel model = new DefaultTableModel(new Object[0][], new String[] {
            app.translate("createdt"), app.translate("loginid"), app.translate("benutzer"),
            app.translate("tabelle"), app.translate("objid_lock") }) {
        // Returning false for every cell keeps the table read-only, so the shown values cannot
        // drift from the LockRecord objects held in locks.
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    /**
     * Row i of model is built from locks.get(i); releaseSelected relies on this to map a selected
     * row back to its lock.
     */
    private List<LockRecord> locks = new ArrayList<>();

    public TransactionPanel() {
        super(new BorderLayout());
        JButton refreshButton = new JButton(app.translate("aktualisieren"), new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(e -> refresh());
        JButton deleteButton = new JButton(app.translate("loeschen"), new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.addActionListener(e -> releaseSelected());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(refreshButton);
        buttons.add(deleteButton);
        add(buttons, BorderLayout.NORTH);
        // Column reordering is switched off; no row sorter is set either, so view row indexes stay
        // equal to indexes into locks.
        table.getTableHeader().setReorderingAllowed(false);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void refresh() {
        // Clearing the rows first keeps refresh from appending duplicates when it is called again.
        model.setRowCount(0);
        try {
            locks = TransactionDao.find(0, null, 0);
        } catch (AppException ex) {
            app.showError(ex);
            // On a failed load the list is emptied as well, so the table and locks stay in step
            // with zero rows each.
            locks = new ArrayList<>();
        }
        for (LockRecord lock : locks) {
            model.addRow(new Object[] { lock.getCreatedDate(), lock.getLoginId(), lock.getUserName(),
                    lock.getTableName(), lock.getObjectLockId() });
        }
    }

    private void releaseSelected() {
        int[] rows = table.getSelectedRows();
        // With nothing selected the method returns before showing the confirmation dialog;
        // answering anything but Yes also ends it with nothing deleted.
        if (rows.length == 0 || JOptionPane.showConfirmDialog(this, app.translate("loeschen") + "?",
                app.translate("transaktionen"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            // Each selected view row is used directly as an index into locks, for example selected
            // rows 0 and 2 release locks.get(0) and locks.get(2).
            for (int row : rows) {
                TransactionDao.delete(locks.get(row));
            }
        } catch (AppException ex) {
            app.showError(ex);
        }
        // Reloading after the loop, even after an error, makes the table show which locks are
        // still open.
        refresh();
    }
}
