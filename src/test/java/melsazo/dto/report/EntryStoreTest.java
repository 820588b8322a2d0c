package melsazo.dto.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;

class EntryStoreTest {

    @Test
    void aCampaignKeepsItsStatusFlagsAcrossARestart() {
        TestSupport.local();
        String code = "data-" + System.nanoTime();
        ReportEntry entry = new ReportEntry();
        entry.setCode(code);
        entry.setArchived(true);
        entry.setPrintable(false);
        boolean archived = entry.isArchived();
        boolean printable = entry.isPrintable();
        EntryStore store = new EntryStore();
        store.add(entry);
        store.save();

        ReportEntry reloaded = new EntryStore().find(code);
        assertEquals(archived, reloaded.isArchived());
        assertEquals(printable, reloaded.isPrintable());
        assertTrue(reloaded.isArchived());
    }
}
