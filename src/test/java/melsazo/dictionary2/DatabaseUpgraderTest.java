/*
 * Checks the database upgrade on the live connection and on a fresh database. The first test
 * counts rows in every table that "show tables" reports, and expects exactly the listed tables,
 * rows in each seeded dictionary and db_version 1. It then runs the upgrade again and expects the
 * same counts and version. The second test creates a separate database, switches the translator to
 * Italian and creates two seeded tables there. It compares their stored texts with the
 * translations, one of which contains an apostrophe. In finally it restores the language and drops
 * that database.
 */
package melsazo.dictionary2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;

class DatabaseUpgraderTest {

    /**
     * The list is in alphabetical order because countRows collects table names in a TreeMap, whose
     * key set is sorted, and the comparison is by list order.
     */
    private static final List<String> TABLES = List.of("ausgabe", "benutzer", "benutzer_login", "cache_einstellungen",
            "dict_anrede", "dict_ausgabenkonto", "dict_bankdaten", "dict_benutzer_gruppe", "dict_dokumentenart",
            "dict_dokumententext", "dict_dokumentstatus", "dict_einheit", "dict_euerausgabenkonto", "dict_footer",
            "dict_geldkonto", "dict_kundenland", "dict_land", "dict_mailvorlage", "dict_meineadresse", "dict_position",
            "dict_rabatt", "dict_rechnungsart", "dict_rechnungstext", "dict_rechnungsvorlage", "dict_rpgruppe",
            "dict_rpgruppepos", "dict_ustsatz", "dict_vertragsart", "dict_vertragskuendgr", "dict_zahlungsmethode",
            "dokument", "dokumentenposition", "dummy", "einstellungen", "hist", "hist_wert", "kunde", "rechnung",
            "rechnungsposition", "transaktion");

    private static final List<String> SEEDED = List.of("dict_anrede", "dict_ausgabenkonto", "dict_bankdaten",
            "dict_dokumentenart", "dict_dokumententext", "dict_dokumentstatus", "dict_euerausgabenkonto", "dict_footer",
            "dict_geldkonto", "dict_land", "dict_mailvorlage", "dict_meineadresse", "dict_rechnungsart",
            "dict_rechnungstext", "dict_rechnungsvorlage", "dict_zahlungsmethode");

    @Test
    void upgradeCreatesAndSeedsEveryTableAndASecondRunKeepsThem() throws Exception {
        AppContext ctx = TestSupport.portal();
        Map<String, Integer> rows = countRows();
        // List.copyOf keeps the sorted key order, so the test fails on an extra table or a missing
        // one, not only on a different name.
        assertEquals(TABLES, List.copyOf(rows.keySet()));
        for (String table : SEEDED) {
            assertTrue(rows.get(table) > 0, table);
        }
        assertEquals("1", dbVersion());

        // The upgrade runs a second time on an already populated database. The whole count map and
        // the version must stay exactly as before, so a repeated seed would show up as a changed
        // count.
        DatabaseUpgrader.upgrade(ctx);
        assertEquals(rows, countRows());
        assertEquals("1", dbVersion());
    }

    @Test
    void translatedSeedTextsKeepTheirApostrophes() throws Exception {
        TestSupport.portal();
        String database = TestSupport.createDatabase("data_it");
        Translator.setLanguage("it");
        // The new database is reached by appending its name to the server address, logging in as
        // root with an empty password.
        try (Connection con = DriverManager.getConnection(TestSupport.SERVER + database, "root", "")) {
            ExpenseAccountTable.createTable(con);
            MailTemplateSeeder.createTable(con);
            assertEquals(Translator.translate("rv_ausg_konto_4"),
                    single(con, "select bez from dict_ausgabenkonto where nummer=1040"));
            // Without an apostrophe in the translation, the equality above would say nothing about
            // how quotes in seed texts are stored.
            assertTrue(Translator.translate("rv_ausg_konto_4").contains("'"));
            assertEquals(Translator.translate("rv_mail_1_txt"), single(con, "select txt from dict_mailvorlage where def=1"));
        } finally {
            // The language of the local context is restored and the extra database is dropped even
            // when an assertion fails. Later tests see neither the Italian texts nor the database.
            Translator.setLanguage(TestSupport.local().getLanguage());
            try (Connection con = DriverManager.getConnection(TestSupport.SERVER, "root", "");
                 Statement st = con.createStatement()) {
                st.executeUpdate("drop database " + database);
            }
        }
    }

    private static Map<String, Integer> countRows() throws Exception {
        Map<String, Integer> rows = new TreeMap<>();
        Connection con = DbConnection.getInstance().getConnection();
        // The names are gathered first, each with a count of 0. The result set is closed before
        // the count queries run on the same connection.
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("show tables")) {
            while (rs.next()) {
                rows.put(rs.getString(1), 0);
            }
        }
        for (String table : rows.keySet()) {
            // Only values of existing keys are replaced, so the map's structure does not change
            // while its key set is being iterated.
            rows.put(table, Integer.parseInt(single(con, "select count(*) from " + table)));
        }
        return rows;
    }

    private static String dbVersion() throws Exception {
        return single(DbConnection.getInstance().getConnection(), "select wert from einstellungen where bez='db_version'");
    }

    /**
     * Reads column 1 of the first row only; each query passed here returns one row with one value.
     */
    private static String single(Connection con, String sql) throws Exception {
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }
}
