/*
 * Saves a unit record through TransactionActions in two flows. In the first, a save without a lock
 * inserts the row, loadRecord takes a lock, and a save with that lock writes the edit and releases
 * it. In the second, a colleague's lock row is inserted directly and loadRecord returns it. That
 * row is then deleted, and refreshRecord plus save still store the edit and leave no lock row.
 * Guard stands in for a form whose commit copies values into the record.
 */
package melsazo.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.b.settings.TransactionManager;
import melsazo.dict.LockRecord;
import melsazo.dict.Unit;
import melsazo.dictionary.TableDispatcher;
import melsazo.mail.journal.DialogCloser;

/**
 * Saving a record through TransactionActions: a new row is inserted, an existing one is locked,
 * written with the edits and its lock released.
 */
class TransactionActionsTest {

    @Test
    void savesEditsOfLockedRecordAndReleasesLock() throws Exception {
        AppContext app = TestSupport.portal();
        Unit unit = new Unit();
        String name = "core-" + System.nanoTime();
        // The name reaches the record only through commit, which save calls.
        Guard guard = new Guard(() -> unit.setDescription(name));

        // A null lock makes this an insert.
        assertTrue(TransactionActions.save(app, guard, null, unit, null, "dict_einheit", false));
        // Insertion assigns the record's id to value.
        assertTrue(unit.getValue() > 0);

        LockRecord lock = TransactionActions.loadRecord(app, guard, unit, "dict_einheit", new JButton());
        assertNotNull(lock);
        Guard edit = new Guard(() -> unit.setDescription(name + "-edited"));
        assertTrue(TransactionActions.save(app, edit, lock, unit, null, "dict_einheit", false));

        // A fresh object carrying only the id, filled from the table, proves the edit was written.
        Unit stored = new Unit();
        stored.setValue(unit.getValue());
        TableDispatcher.refresh("dict_einheit", stored);
        assertEquals(name + "-edited", stored.getDescription());
        // Saving with the lock must have released it.
        assertFalse(TransactionManager.isLockValid(lock));
    }

    @Test
    void editAfterAColleaguesLockIsGoneIsSavedAndReleased() throws Exception {
        AppContext app = TestSupport.portal();
        Unit unit = new Unit();
        String name = "taken-" + System.nanoTime();
        assertTrue(TransactionActions.save(app, new Guard(() -> unit.setDescription(name)), null, unit,
                null, "dict_einheit", false));
        LockRecord colleague = new LockRecord();
        colleague.setCreatedDate(new java.util.Date());
        // A login id that differs from the current user's, so the lock counts as someone else's.
        colleague.setLoginId(app.getUser().getLoginId() + 1000);
        colleague.setUserName("colleague");
        colleague.setTableName("dict_einheit");
        // Table name and record id match the unit, so loadRecord finds this lock.
        colleague.setObjectLockId(unit.getValue());
        colleague.setId(TableDispatcher.insert("transaktion", colleague));

        Guard edit = new Guard(() -> unit.setDescription(name + "-edited"));
        LockRecord lock = TransactionActions.loadRecord(app, edit, unit, "dict_einheit", new JButton());
        // loadRecord returns the existing foreign lock rather than taking a new one.
        assertEquals(colleague.getId(), lock.getId());
        // Deleting the row makes the colleague's lock gone before the edit is saved.
        TableDispatcher.delete("transaktion", colleague);
        // Answers any dialog that refreshing or saving shows about the lock.
        try (DialogCloser dialogs = new DialogCloser()) {
            TransactionActions.refreshRecord(app, edit, lock, unit, "dict_einheit", new JButton());
            assertTrue(TransactionActions.save(app, edit, lock, unit, null, "dict_einheit", false));
        }

        Unit stored = new Unit();
        stored.setValue(unit.getValue());
        TableDispatcher.refresh("dict_einheit", stored);
        assertEquals(name + "-edited", stored.getDescription());
        // No lock row for this unit may remain in the lock table.
        assertTrue(TableDispatcher.load("transaktion", 0,
                java.util.List.of("tab='dict_einheit'", "objid_lock=" + unit.getValue()), 0).isEmpty());
    }

    /** A form whose commit copies its fields into the record. */
    static class Guard implements ActionGuard {
        final Runnable commit;

        Guard(Runnable commit) {
            this.commit = commit;
        }

        /**
         * The UI hooks do nothing, and isAllowed always permits the action.
         */
        public void setActive(boolean b) {
        }

        public boolean isAllowed() {
            return true;
        }

        public void begin() {
        }

        public void commit() {
            commit.run();
        }
    }
}
