/*
 * Runs the edit cycle of a record that is guarded by a row lock. loadRecord acquires the lock when
 * a record is opened, refreshRecord acquires it again and reloads the row before editing begins,
 * save writes the row and releases the lock, and finishTransaction releases it when editing ends
 * without saving. A record whose value is 0 counts as new: no lock is taken and save inserts
 * instead of updating. Writes go through TableDispatcher and are logged by HistoryLogic with
 * before- and after-images, and each save may trigger a login-count check.
 */
package melsazo.ui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

import melsazo.format.HistoryLogic;
import melsazo.dict.LockRecord;
import melsazo.dictionary.TableDispatcher;
import melsazo.b.settings.TransactionManager;

public class TransactionActions {

    /**
     * Set when the class loads, so the first login check runs only once ten minutes have passed
     * since then.
     */
    private static Date lastCheck = new Date();

    /**
     * Both overloads save with no before-image and with isParent false, so the lock row is deleted
     * after the update.
     */
    public static boolean saveRecord(AppContext app, ActionGuard dlg,
            LockRecord transaktion, DataRow customer, String listName,
            JButton scanButton) {
        return save(app, dlg, transaktion, customer, null, listName, false);
    }

    public static boolean saveRecord(AppContext app, ActionGuard dlg,
            LockRecord transaktion, DataRow customer, String listName) {
        return save(app, dlg, transaktion, customer, null, listName, false);
    }

    public static boolean save(AppContext app, ActionGuard dlg,
            LockRecord transaktion, DataRow customer, DataRow oldRecord, String listName,
            boolean isParent) {
        // A guard that refuses stops the save before anything is checked or written.
        if (!dlg.isAllowed()) {
            return false;
        }
        checkConnectionLimit();

        if (customer.getValue() != 0) {
            // The lock must belong to this login; otherwise the lock dialog is shown and nothing
            // is written.
            if (transaktion.getLoginId() != app.getUser().getLoginId()) {
                TransactionManager.showLockDialog(transaktion);
                return false;
            }
            try {
                DataRow oldCustomer = null;
                if (oldRecord == null) {
                    // Without an old record, the history before-image is a copy taken before
                    // commit, so anything commit changes on the row appears only in the
                    // after-image.
                    oldCustomer = customer.duplicate();
                } else {
                    oldCustomer = oldRecord;
                }
                dlg.commit();
                // The lock is checked again after commit, just before the update; a lock that is
                // no longer valid aborts with a message and leaves the row unwritten.
                if (TransactionManager.isLockValid(transaktion)) {
                    TableDispatcher.update(listName, customer);
                    // When isParent is true, the lock row is left in place.
                    if (!isParent) {
                        TableDispatcher.delete("transaktion", transaktion);
                    }
                    HistoryLogic.log(listName, oldCustomer, customer);
                    return true;
                } else {
                    TransactionManager.showDeletedMessage(transaktion);
                    return false;
                }
            } catch (AppException ex) {
                app.showError(ex);
                return false;
            }
        }

        try {
            // Only rows with value 0 get here, so a new row needs no lock check.
            dlg.commit();
            // The new row gets its value from TableDispatcher.insert, and the history entry has no
            // before-image.
            customer.setValue(TableDispatcher.insert(listName, customer));
            HistoryLogic.log(listName, null, customer);
            return true;
        } catch (AppException ex) {
            app.showError(ex);
            return false;
        }
    }

    private static void checkConnectionLimit() {
        int maxCount = maxConnections();
        // Elapsed seconds since the last check: 601 is over 10 * 60 and triggers a count, while
        // 600 does not.
        long diff = (new Date().getTime() - lastCheck.getTime()) / 1000;
        if (diff > 10 * 60) {//Alle 10mil wird es geprüft
            lastCheck = new Date();
            boolean isError = false;
            try {
                // A count above maxConnections, a count of zero, or any exception while counting
                // all show the message and exit with status 0.
                int loginCount = countActiveLogins();
                if (loginCount > maxCount) {
                    isError = true;
                } else if (loginCount == 0) {
                    isError = true;
                }
            } catch (Exception ex) {
                isError = true;
            }
            if (isError) {
                AppContext.getInstance().showErrorMessage("Maximale Anzahl der Verbindgunen ist erreicht: " + maxCount);
                System.exit(0);
            }
        }
    }

    private static int countActiveLogins() throws ClassNotFoundException, SQLException {
        int ret = 0;
        // Counts login rows whose objid is not below the current login id, so a user must be set.
        String sql = "select count(*) as ct from benutzer_login where objid>="
                + AppContext.getInstance().getUser().getLoginId();
        Statement st = DbConnection.getInstance().getConnection().createStatement();
        ResultSet rs = st.executeQuery(sql);
        // The aggregate row sets ret to its count; if no row comes back, ret stays 0.
        while (rs.next()) {
            ret = rs.getInt("ct");
        }
        st.close();
        return ret;
    }

    private static int maxConnections() {
        return 3;
    }

    /**
     * Releases the lock record only for an existing row whose lock is owned by this login; a row
     * whose lock could not be loaded has none to release. Always returns true unless that release
     * fails.
     */
    public static boolean finishTransaction(AppContext app, ActionGuard dlg,
            LockRecord transaktion, DataRow customer) {
        if (customer.getValue() != 0 && transaktion != null) {
            if (transaktion.getLoginId() == app.getUser().getLoginId()) {
                try {
                    TableDispatcher.delete("transaktion", transaktion);
                } catch (AppException ex) {
                    app.showError(ex);
                    return false;
                }
            }
        }
        return true;
    }

    public static void refreshRecord(AppContext app, ActionGuard dlg,
            LockRecord transaktion, DataRow customer, String listName,
            JButton scanButton) {
        try {
            LockRecord t = TransactionManager.acquireLock(app, listName, customer.getValue());
            // A missing lock, or one held by another login, shows the lock dialog for the passed
            // transaktion and starts no editing.
            if (t == null || t.getLoginId() != app.getUser().getLoginId()) {
                TransactionManager.showLockDialog(transaktion);
                return;
            }

            try {
                TableDispatcher.refresh(listName, customer);
            } catch (AppException ex) {
                app.showError(ex);
                return;
            }

            // Editing begins only after the lock and the reload have succeeded. The lock's id and
            // login are then copied into the caller's transaktion, which must not be null, and the
            // scan button is disabled.
            dlg.begin();
            transaktion.setId(t.getId());
            transaktion.setCreatedDate(new Date());
            transaktion.setLoginId(t.getLoginId());
            transaktion.setUserName(app.getUser().getDisplayName());
            transaktion.setTableName(listName);
            transaktion.setObjectLockId(customer.getValue());
            scanButton.setEnabled(false);
            dlg.setActive(true);
        } catch (AppException ex) {
            app.showError(ex);
        }
    }

    public static LockRecord loadRecord(AppContext app, ActionGuard dlg,
            DataRow customer, String listName, JButton scanButton) {
        // Returns what acquireLock gave, even a lock held by another login, and null for a new
        // record or an error. The guard is deactivated when the lock is missing, foreign or
        // failed, and the scan button is hidden when this login holds the lock or the record is
        // new.
        LockRecord t = null;
        if (customer.getValue() != 0) {
            try {
                t = TransactionManager.acquireLock(app, listName, customer.getValue());
                if (t == null || t.getLoginId() != app.getUser().getLoginId()) {
                    dlg.setActive(false);
                } else {
                    scanButton.setVisible(false);
                }
            } catch (AppException ex) {
                app.showError(ex);
                dlg.setActive(false);
            }
        } else {
            scanButton.setVisible(false);
        }
        return t;
    }

    /**
     * Logs each row before deleting it and stops at the first failure, so the rows before it stay
     * deleted. The cursor is reset there because the caller may have set a wait cursor.
     */
    @SuppressWarnings("unchecked")
    public static boolean saveAll(String sTable, List rows, RecordView masterView) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            DataRow row = (DataRow) it.next();
            try {
                HistoryLogic.log(sTable, row, null);
                TableDispatcher.delete(sTable, row);
                if (masterView != null) {
                    masterView.deleteRecord(row);
                }
            } catch (AppException ex) {
                AppContext.getInstance().showError(ex);
                AppContext.getInstance().showDefaultCursor();
                return false;
            }
        }
        return true;
    }
}
