/*
 * Column catalogue for the "hist_wert" table with four columns and none of the negative-argument
 * entries the other catalogues start with. Visible order and default row are each loaded once from
 * the stores. Loading that yields null or throws AppException is replaced by fixed picks, and the
 * lists are held in static fields until reset.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class HistoryValueColumns {
    // columns definitions START

    protected static String tableName = "hist_wert";
    protected static int scope = 0;
    protected static int startPage = 1;
    protected static boolean defaultVisible = true;

    protected static List allColumns = Arrays.asList(
            new Column(0, 100, "posnum", "sortierung", ""),
            new Column(0, 150, "wert_bez", "bezeichnung", ""),
            new Column(0, 200, "wert_alt", "Alter Wert", ""),
            new Column(0, 200, "wert_neu", "Neuer Wert", "")

    );

    protected static List visibleColumns;

    protected static List defaultColumns;

    protected static Boolean configured;

    // columns definitions END

    protected static void initVisibleColumns() {
        // Fallback order: bezeichnung, Alter Wert, Neuer Wert (indices 1 to 3); sortierung (0) is
        // left out.
        visibleColumns = new ArrayList();

        visibleColumns.add(allColumns.get(1));
        visibleColumns.add(allColumns.get(2));
        visibleColumns.add(allColumns.get(3));
    }

    protected static void initDefaultColumns() {
        defaultColumns = new ArrayList();
        // The default row falls back to posnum (sortierung), which the fallback visible list does
        // not contain.
        defaultColumns.add(allColumns.get(0));

        // defaultVisible is true here, so with no stored row isConfigured returns true.
        configured = defaultVisible;
    }

    public final static List getVisibleColumns() {
        if (visibleColumns == null) {
            try {
                // AppException is swallowed; a null visibleColumns after this leads to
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
                // If this throws after loadRow returned a list, that list stays and configured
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
        // configured is left as it is until getDefaultColumns assigns it again.
        defaultColumns = null;
    }

    public static boolean isConfigured() {
        // Requires getDefaultColumns to have run, the only place configured is assigned.
        return configured;
    }

}
