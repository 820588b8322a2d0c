/*
 * Checks that diffing two customer records of table "kunde" gives one history value for each
 * changed field, with its old text, new text and position, and nothing for an unchanged copy.
 */
package melsazo.dict;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;

class HistoryDiffTest {

    @Test
    void aChangedFieldGivesOneHistoryRowWithBothValues() {
        TestSupport.portal();
        Customer before = new Customer();
        before.setId(7);
        before.setNumber("K-1");
        before.setCity("Bonn");
        // The copy differs from the original only after its city is changed from Bonn to Köln, so
        // exactly one difference is expected.
        Customer after = (Customer) before.duplicate();
        after.setCity("Köln");

        List<HistoryValue> changes = TableDispatcher.diffByTable("kunde", before, after);
        assertEquals(1, changes.size());
        assertEquals("Bonn", changes.get(0).getOldValue());
        assertEquals("Köln", changes.get(0).getNewValue());
        assertEquals(1, changes.get(0).getPosition());
        assertEquals(0, TableDispatcher.diffByTable("kunde", before, before.duplicate()).size());
    }
}
