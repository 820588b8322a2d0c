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
        Guard guard = new Guard(() -> unit.setDescription(name));

        assertTrue(TransactionActions.save(app, guard, null, unit, null, "dict_einheit", false));
        assertTrue(unit.getValue() > 0);

        LockRecord lock = TransactionActions.loadRecord(app, guard, unit, "dict_einheit", new JButton());
        assertNotNull(lock);
        Guard edit = new Guard(() -> unit.setDescription(name + "-edited"));
        assertTrue(TransactionActions.save(app, edit, lock, unit, null, "dict_einheit", false));

        Unit stored = new Unit();
        stored.setValue(unit.getValue());
        TableDispatcher.refresh("dict_einheit", stored);
        assertEquals(name + "-edited", stored.getDescription());
        assertFalse(TransactionManager.isLockValid(lock));
    }

    /** A form whose commit copies its fields into the record. */
    static class Guard implements ActionGuard {
        final Runnable commit;

        Guard(Runnable commit) {
            this.commit = commit;
        }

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
