/*
 * Holds the same "kunde" column catalogue as CustomerColumns, but asks ColumnOrderStore and
 * ColumnStore for scope 1 and has its own fallback default row and flag. Each getter loads its
 * static list once and caches it until reset sets it back to null. A null result or a swallowed
 * AppException is replaced with the fixed picks from allColumns.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class CustomerListColumns {
    // columns definitions START

    protected static String tableName = "kunde";
    /**
     * tableName and startPage match CustomerColumns, so scope is the only argument that differs in
     * the store calls.
     */
    protected static int scope = 1;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    /**
     * initVisibleColumns and initDefaultColumns address entries by index; inserting or removing an
     * entry changes which columns they pick. The list from Arrays.asList is fixed-size.
     */
    protected static List allColumns = Arrays.asList(
            new Column(-1, 100, "-1", "createdt", ""),
            new Column(-2, 100, "-2", "createtime", ""),
            new Column(-3, 100, "-3", "updatedt", ""),
            new Column(-4, 100, "-4", "updatetime", ""),
            new Column(-5, 80, "-5", "nummer", ""),
            new Column(0, 100, "create_ben", "Ersteller", ""),
            new Column(0, 100, "update_ben", "Letzter Bearbeiter", ""),

            new Column(0, 150, "empfaenger1", "empfaenger", ""),
            new Column(0, 100, "empfaenger2", "c/o", ""),
            new Column(0, 150, "strasse", "Stra\u00dfe, Hausnummer", ""),
            new Column(0, 80, "plz", "PLZ", ""),
            new Column(0, 80, "ort", "Ort", ""),
            new Column(0, 80, "land", "Land", ""),
            new Column(0, 80, "kundenAnrede", "Anrede", ""),
            new Column(0, 120, "kundenAnsprechpartner", "Ansprechpartner", ""),
            new Column(0, 80, "kundenMail", "E-Mail", ""),
            new Column(0, 80, "kundenTelefon", "Telefon", ""),
            new Column(0, 100, "notiz", "notiz", ""),
            new Column(0, 100, "bankInhaber", "Kontoinhaber", ""),
            new Column(0, 100, "bankIBAN", "IBAN", ""),
            new Column(0, 100, "bankBIC", "BIC", ""),
            new Column(0, 100, "bankBankname", "Bankname", ""),
            new Column(0, 100, "kunde_kat", "kundenkategorie", ""),
            new Column(0, 100, "kunde_ustid", "USt.-Id.", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order: nummer (4), empfaenger1 (7), then indices 9 through 16 from strasse to
        // kundenTelefon; c/o (8), the audit columns and the bank columns are not shown.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(4));
        visibleColumns.add(allColumns.get(7));
        visibleColumns.add(allColumns.get(9));
        visibleColumns.add(allColumns.get(10));
        visibleColumns.add(allColumns.get(11));
        visibleColumns.add(allColumns.get(12));
        visibleColumns.add(allColumns.get(13));
        visibleColumns.add(allColumns.get(14));
        visibleColumns.add(allColumns.get(15));
        visibleColumns.add(allColumns.get(16));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        // Falls back to index 7, empfaenger1, where CustomerColumns uses nummer.
        defaultColumns.add(allColumns.get(7));

        // defaultVisible is true, so a table without a stored row reports isConfigured true.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // A caught AppException leaves visibleColumns null, which the check below turns
                // into the fallback list.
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
                // Runs only after loadRow returned. If loadRow throws, initDefaultColumns sets
                // configured instead. If this call throws, a list already loaded stays and
                // configured is not updated.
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
        return allColumns;
    }

    public static int getStartPage() {
        return startPage;
    }

    public static void reset() {
        // configured is not cleared; the next getDefaultColumns call assigns it again on every
        // path except a loadFlag failure after a loaded row.
        visibleColumns = null;
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Unboxing configured needs getDefaultColumns to have run at least once.
        return configured;
    }

}
