/*
 * Column catalogue for the "dummy" table: six columns, a cached visible order and a cached default
 * row. Both getters read their list once from the stores, and use the fixed picks below when that
 * gives null or throws AppException. The result stays in static fields until reset.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DummyColumns {
    // columns definitions START

    protected static String tableName = "dummy";
    protected static int scope = 0;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    /**
     * Five entries with negative first arguments followed by "bez"; the fallback lists below
     * address entries by index, up to index 5.
     */
    protected static List allColumns = Arrays.asList(
            new Column(-1, 100, "-1", "createdt", ""),
            new Column(-2, 100, "-2", "createtime", ""),
            new Column(-3, 100, "-3", "updatedt", ""),
            new Column(-4, 100, "-4", "updatetime", ""),
            new Column(-5, 100, "-5", "nummer", ""),

            new Column(0, 100, "bez", "bezeichnung", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order: createdt (0), updatetime (3) and bez (5); createtime, updatedt and
        // nummer are left out.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(0));
        visibleColumns.add(allColumns.get(3));
        visibleColumns.add(allColumns.get(5));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        defaultColumns.add(allColumns.get(0));

        // The default row falls back to createdt alone, and defaultVisible is true, so
        // isConfigured then returns true.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // Any AppException is dropped here; the null check after it supplies the fallback.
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
                // If this throws after loadRow returned a list, that list stays and configured is
                // not reassigned.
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
        // Only the two lists are cleared; configured keeps its value until getDefaultColumns
        // assigns it again.
        visibleColumns = null;
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Requires a prior getDefaultColumns call, the only place configured is assigned.
        return configured;
    }

}
