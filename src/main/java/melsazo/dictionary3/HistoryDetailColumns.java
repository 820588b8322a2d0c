/*
 * Column catalogue for the "hist" table under scope 1, so its store calls differ from
 * HistoryColumns only in scope. The six columns match HistoryColumns except that obj_nr has 50
 * instead of 100 as its second argument. Each getter loads its list once, and falls back to fixed
 * picks on a null result or a swallowed AppException. It then caches the list until reset.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class HistoryDetailColumns {
    // columns definitions START

    protected static String tableName = "hist";
    protected static int scope = 1;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    protected static List allColumns = Arrays.asList(
            new Column(-1, 100, "-1", "createdt", ""),
            new Column(-2, 90, "-2", "createtime", ""),

            new Column(0, 100, "tab_bez", "typ", ""),
            new Column(0, 50, "obj_nr", "nummer", ""),
            new Column(0, 160, "ben_bez", "benutzer", ""),
            new Column(0, 100, "typ_bez", "Aktion", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order shows all six columns: createdt, createtime, benutzer, Aktion, then typ
        // (2) and nummer (3) at the end. List order follows the add calls rather than the indices.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(0));
        visibleColumns.add(allColumns.get(1));
        visibleColumns.add(allColumns.get(4));
        visibleColumns.add(allColumns.get(5));
        visibleColumns.add(allColumns.get(2));
        visibleColumns.add(allColumns.get(3));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        defaultColumns.add(allColumns.get(0));

        // defaultVisible is true, so without a stored row isConfigured reports true.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // An AppException is caught and dropped; the null check below supplies
                // initVisibleColumns.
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
                // Skipped when loadRow throws, in which case initDefaultColumns assigns
                // configured; if this call itself throws, the loaded row stays and configured is
                // unchanged.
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
        // configured is left as it is until the next getDefaultColumns reassigns it.
        visibleColumns = null;
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Unboxes configured, so getDefaultColumns has to have run first.
        return configured;
    }

}
