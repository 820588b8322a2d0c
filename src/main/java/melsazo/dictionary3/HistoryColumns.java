/*
 * Column catalogue for the "hist" table under scope 0 with six columns. getVisibleColumns and
 * getDefaultColumns each load a static list once from ColumnOrderStore or ColumnStore. When the
 * load yields null or throws AppException, they put fixed picks from allColumns in its place. The
 * cached list is returned until reset.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class HistoryColumns {
    // columns definitions START

    protected static String tableName = "hist";
    protected static int scope = 0;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    /**
     * Only two entries carry a negative first argument here; the rest start at index 2, which the
     * fallback lists below rely on.
     */
    protected static List allColumns = Arrays.asList(
            new Column(-1, 100, "-1", "createdt", ""),
            new Column(-2, 90, "-2", "createtime", ""),

            new Column(0, 100, "tab_bez", "typ", ""),
            new Column(0, 100, "obj_nr", "nummer", ""),
            new Column(0, 160, "ben_bez", "benutzer", ""),
            new Column(0, 100, "typ_bez", "Aktion", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order: createdt (0), createtime (1), benutzer (4), Aktion (5); typ (2) and
        // nummer (3) are left out.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(0));
        visibleColumns.add(allColumns.get(1));
        visibleColumns.add(allColumns.get(4));
        visibleColumns.add(allColumns.get(5));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        defaultColumns.add(allColumns.get(0));

        // defaultVisible is true, so with no stored row isConfigured returns true; the row itself
        // falls back to createdt.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // A thrown AppException is ignored and visibleColumns stays null for the fallback
                // check.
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
                // If this throws after loadRow returned a list, the list stays and configured is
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
        visibleColumns = null;
        // configured is left as it is until the next getDefaultColumns reassigns it.
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Needs getDefaultColumns to have run, since configured is only assigned there.
        return configured;
    }

}
