/*
 * Holds the column catalogue of the "kunde" table for scope 0 and caches two selections of it in
 * static fields: the visible column order and the default row. getVisibleColumns and
 * getDefaultColumns each load their list once from ColumnOrderStore or ColumnStore. When the load
 * yields null or throws AppException, they use fixed picks from allColumns instead. Each then
 * returns its cached list until reset clears it.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class CustomerColumns {
    // columns definitions START

    protected static String tableName = "kunde";
    protected static int scope = 0;
    protected static int startPage = 1;
    protected static boolean defaultVisible = false;

    /**
     * initVisibleColumns and initDefaultColumns pick entries by position, so inserting or removing
     * one here shifts what they pick. Arrays.asList makes the list fixed-size: add or remove on it
     * throws UnsupportedOperationException.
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
        // Fallback order: index 4 (nummer), then 7 (empfaenger1) and 9 through 16; index 8 (c/o),
        // the audit columns and the bank columns stay out. The entries are the same Column objects
        // as in allColumns.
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
        defaultColumns.add(allColumns.get(4));

        // defaultVisible is false here, so a table without a stored row reports isConfigured
        // false.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // A swallowed AppException leaves visibleColumns null, so the check below falls
                // back to initVisibleColumns.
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
                // If loadRow returns a list but loadFlag throws, the list is kept and configured
                // keeps its earlier value.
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
        visibleColumns = null;
        // configured is not cleared here; it changes only when getDefaultColumns assigns it again.
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Unboxes configured, which only getDefaultColumns assigns, so that call has to come
        // first.
        return configured;
    }

}
