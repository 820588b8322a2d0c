/*
 * Opens every list the program defines against the portal test database and checks what each one
 * shows. Each entry of LISTS is split into a table name and a variant number, and the two build an
 * ObjectTableModel on one shared context. Filters are set before anything is read. Each list must
 * have at least one column, no empty column header and no null cell. Tables in SEEDED must also
 * have at least one row.
 */
package melsazo.database.tables;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.ui.AppContext;
import melsazo.ui.ObjectTableModel;

class ListViewTest {

    /** Every list the program defines, as table and variant. */
    private static final String[] LISTS = { "kunde 0", "kunde 1", "dokument 0", "benutzer 0", "hist_wert 0",
            "rechnung 0", "rechnung 1", "benutzer_login 0", "transaktion 0", "dict_ustsatz 0", "dict_ustsatz 1",
            "hist 0", "hist 1", "dummy 0", "dict_geldkonto 0", "dict_geldkonto 1", "dict_einheit 0",
            "dict_einheit 1", "dict_land 0", "dict_land 1", "dict_vertragsart 0", "dict_vertragsart 1",
            "dict_vertragskuendgr 0", "dict_vertragskuendgr 1", "dict_meineadresse 0", "dict_meineadresse 1",
            "dict_bankdaten 0", "dict_bankdaten 1", "dict_mailvorlage 0", "dict_mailvorlage 1", "dict_footer 0",
            "dict_footer 1", "dict_kundenland 0", "dict_kundenland 1", "cache_einstellungen 0",
            "dict_rechnungstext 0", "dict_dokumententext 0", "dict_rabatt 0", "dict_zahlungsmethode 0",
            "dict_ausgabenkonto 0", "dict_euerausgabenkonto 0", "dict_dokumentstatus 0", "dict_rechnungsvorlage 0",
            "dict_dokumentenart 0", "dict_rechnungsart 0", "rechnungsposition 0", "dokumentenposition 0",
            "dict_position 0", "dict_rpgruppe 0", "dict_rpgruppepos 0", "ausgabe 0", "ausgabe 1", "dict_anrede 0",
            "dict_anrede 1", "dict_benutzer_gruppe 0", "dict_benutzer_gruppe 1" };

    /**
     * These tables must have rows once the portal database is prepared. Any other table may be
     * empty and still pass the row check.
     */
    private static final List<String> SEEDED = List.of("benutzer", "benutzer_login", "dict_anrede",
            "dict_ausgabenkonto", "dict_bankdaten", "dict_dokumentenart", "dict_dokumententext",
            "dict_dokumentstatus", "dict_euerausgabenkonto", "dict_footer", "dict_geldkonto", "dict_land",
            "dict_mailvorlage", "dict_meineadresse", "dict_rechnungsart", "dict_rechnungstext",
            "dict_rechnungsvorlage", "dict_zahlungsmethode");

    @Test
    void everyListShowsItsRowsAsText() throws Exception {
        // The context is fetched once, before the loop, and every model built in the loop uses it.
        AppContext ctx = TestSupport.portal();
        for (String list : LISTS) {
            // Each entry has exactly one space, so "dict_land 1" gives table dict_land and variant
            // 1.
            String table = list.split(" ")[0];
            ObjectTableModel model = new ObjectTableModel(ctx, table, Integer.parseInt(list.split(" ")[1]), null);
            model.setFilters(null, 0);
            // The list entry is passed as the failure message, so a failing assertion names the
            // list it came from.
            assertTrue(model.getColumnCount() > 0, list);
            // The check passes when rows exist or when the table is not seeded. An empty dummy
            // passes, while an empty benutzer fails.
            assertTrue(model.getRowCount() > 0 || !SEEDED.contains(table), list);
            for (int col = 0; col < model.getColumnCount(); col++) {
                assertFalse(model.getColumnName(col).isEmpty(), list);
            }
            for (int row = 0; row < model.getRowCount(); row++) {
                for (int col = 0; col < model.getColumnCount(); col++) {
                    // Only null fails here; an empty string passes, so this checks that every cell
                    // yields a value, not that the value has text.
                    assertNotNull(model.getValueAt(row, col), list);
                }
            }
        }
    }
}
