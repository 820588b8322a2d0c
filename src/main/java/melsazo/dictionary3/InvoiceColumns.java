/*
 * Column catalogue for the "rechnung" table: 61 column definitions plus a cached visible order and
 * a cached default row in static fields. getVisibleColumns reads the order from ColumnOrderStore,
 * and getDefaultColumns reads the row and the configured flag from ColumnStore, each only while
 * its cache is null. A null result or a swallowed AppException makes them build fixed picks from
 * allColumns instead. reset empties both caches so the next getter call loads again, and
 * isConfigured answers even before any load.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class InvoiceColumns {
    // columns definitions START

    protected static String tableName = "rechnung";
    protected static int scope = 0;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    /**
     * Indices run from 0 to 60, and initVisibleColumns and initDefaultColumns address them by
     * number, so inserting or removing an entry shifts their picks; for example betragNetto sits
     * at 45 and betragBrutto at 48. The twelve a_ entries are the only ones with a non-empty last
     * argument.
     */
    protected static List allColumns = Arrays.asList(
            new Column(-1, 100, "-1", "createdt", ""),
            new Column(-2, 100, "-2", "createtime", ""),
            new Column(-3, 100, "-3", "updatedt", ""),
            new Column(-4, 100, "-4", "updatetime", ""),
            new Column(-5, 120, "-5", "nummer", ""),
            new Column(0, 100, "create_ben", "Ersteller", ""),
            new Column(0, 100, "update_ben", "Letzter Bearbeiter", ""),

            new Column(0, 200, "rechnungsart", "rechnungsart", ""),
            new Column(3, 120, "datum", "rechnungsdatum", ""),
            new Column(3, 100, "leist_ab", "leistung_ab", ""),
            new Column(3, 100, "leist_bis", "leistung_bis", ""),
            new Column(0, 120, "rstatus_bez", "zahlungsstatus", ""),
            new Column(3, 100, "rstatus_bez_bis", "zu_zahlen_bis", ""),
            new Column(3, 120, "rstatus_bez_am", "bezahlt_am", ""),
            new Column(0, 100, "logoName", "logo", ""),
            new Column(0, 100, "notiz", "interne_notiz", ""),
            new Column(0, 120, "kunde_nr", "kundennummer", ""),
            new Column(0, 250, "kunde_adr1", "adresse", ""),
            new Column(0, 100, "kunde_adr2", "c/o", ""),
            new Column(0, 100, "kunde_adr3", "Stra\u00dfe", ""),
            new Column(0, 100, "kunde_adr4", "PLZ", ""),
            new Column(0, 100, "kunde_adr5", "ort", ""),
            new Column(0, 100, "kunde_adr6", "region", ""),
            new Column(0, 100, "kunde_adr7", "land", ""),
            new Column(0, 100, "kunde_anrede", "anrede", ""),
            new Column(0, 100, "kunde_name", "ansprechpartner", ""),
            new Column(0, 100, "kunde_mail", "e-mail", ""),
            new Column(0, 100, "kunde_tel", "telefon", ""),
            new Column(0, 100, "kunde_kat", "kundenkategorie", ""),
            new Column(0, 100, "kunde_ustid", "USt.-Id.", ""),

            new Column(0, 100, "a_bez", "bezeichnung", "eigene_adresse"),
            new Column(0, 100, "a_brief", "brieffenster", "eigene_adresse"),
            new Column(0, 100, "a_z1", "zeile_1", "eigene_adresse"),
            new Column(0, 100, "a_z2", "zeile_2", "eigene_adresse"),
            new Column(0, 100, "a_z3", "zeile_3", "eigene_adresse"),
            new Column(0, 100, "a_z4", "zeile_4", "eigene_adresse"),
            new Column(0, 100, "a_z5", "zeile_5", "eigene_adresse"),
            new Column(0, 100, "a_z6", "zeile_6", "eigene_adresse"),
            new Column(0, 100, "a_z7", "zeile_7", "eigene_adresse"),
            new Column(0, 100, "a_z8", "zeile_8", "eigene_adresse"),
            new Column(0, 100, "a_z9", "zeile_9", "eigene_adresse"),
            new Column(0, 100, "a_z10", "zeile_10", "eigene_adresse"),

            new Column(0, 100, "txt_bez", "Rechnungstext", ""),
            new Column(0, 100, "txt1", "Textblock 1", ""),
            new Column(0, 100, "txt2", "Textblock 2", ""),
            new Column(7, 120, "betragNetto", "Summe Netto", ""),
            new Column(7, 100, "betragMwstSatz", "USt.-Satz", ""),
            new Column(7, 120, "betragMwst", "Umsatzsteuer", ""),
            new Column(7, 120, "betragBrutto", "Summe Brutto", ""),
            new Column(0, 100, "zahlm", "zahlungsmethode", ""),
            new Column(5, 100, "zahlmMitBankdaten", "bankdaten", ""),
            new Column(0, 100, "bank_bez", "bankdaten", ""),
            new Column(0, 100, "bank_1", "kontoinhaber", ""),
            new Column(0, 100, "bank_2", "iban", ""),
            new Column(0, 100, "bank_3", "bic", ""),
            new Column(0, 100, "bank_4", "bankname", ""),
            new Column(0, 100, "verwz", "verwendungszweck", ""),
            new Column(0, 100, "geldkonto", "geldkonto", ""),
            new Column(0, 100, "f_bez", "Fu\u00dfzeile", ""),
            new Column(0, 100, "f_anz", "spaltenanzahl", ""),
            new Column(3, 100, "postversendet", "versanddatum", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    /**
     * Null until getDefaultColumns runs; until then isConfigured answers defaultVisible.
     */
    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order follows the add calls, not the indices: rechnungsdatum (8), bezahlt_am
        // (13), nummer (4), zahlungsstatus (11), rechnungsart (7), kundennummer (16), adresse
        // (17), then Summe Netto (45), Umsatzsteuer (47) and Summe Brutto (48). USt.-Satz (46)
        // sits between them but is left out.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(8));
        visibleColumns.add(allColumns.get(13));
        visibleColumns.add(allColumns.get(4));
        visibleColumns.add(allColumns.get(11));
        visibleColumns.add(allColumns.get(7));
        visibleColumns.add(allColumns.get(16));
        visibleColumns.add(allColumns.get(17));
        visibleColumns.add(allColumns.get(45));
        visibleColumns.add(allColumns.get(47));
        visibleColumns.add(allColumns.get(48));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        // The default row falls back to nummer alone.
        defaultColumns.add(allColumns.get(4));

        // defaultVisible is true, so a table with no stored row reports configured.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // A caught AppException leaves visibleColumns null so the check below installs the
                // fallback order.
                visibleColumns = ColumnOrderStore.loadOrder(tableName, scope, startPage);
            } catch (AppException ex) {
            }
        }
        if (visibleColumns == null) {
            initVisibleColumns();
        }
        return visibleColumns;
    }

    public final static List getDefaultColumns() {
        if (defaultColumns == null) {
            try {
                defaultColumns = ColumnStore.loadRow(tableName, scope, startPage);
                // When loadRow returns a list and this call throws, the list is kept and
                // configured keeps its previous value, possibly still null.
                configured = ColumnStore.loadFlag(tableName, scope, startPage);
            } catch (AppException ex) {
            }
        }
        if (defaultColumns == null) {
            initDefaultColumns();
        }
        return defaultColumns;
    }

    public static List getAllColumns() {
        // Returns the shared fixed-size list itself; add or remove on it throws
        // UnsupportedOperationException.
        return allColumns;
    }

    public static int getStartPage() {
        return startPage;
    }

    public static void reset() {
        // configured is left alone, so isConfigured keeps answering the last loaded or fallback
        // flag until getDefaultColumns runs again.
        visibleColumns = null;
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Example: before any getDefaultColumns call configured is null and the answer is true
        // from defaultVisible; after a load where loadFlag returned false the answer is false.
        return configured != null ? configured.booleanValue() : defaultVisible;
    }

}
