/*
 * Holds the column layout for the "cache_einstellungen" table in static state: a fixed two-entry
 * list of every column, plus a primary and a detail list that are filled lazily on first request.
 * Each getter first asks the column stores for a saved layout, passing the table name, mode and
 * version. When a store throws AppException or returns null, the getter falls back to hard-coded
 * defaults. clearCache drops both lists, so the next getter call loads again.
 */
package melsazo.dictionary3;

import java.util.List;

public class CacheSettings {
	protected static String tableName = "cache_einstellungen";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(0, 200, "bez", "bezeichnung", ""),
			new melsazo.column.Column(0, 200, "wert", "wert", "")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		primaryColumns.add(allColumns.get(0));
		primaryColumns.add(allColumns.get(1));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		detailColumns.add(allColumns.get(0));
		// Only this default path sets loaded from enabled; a stored detail layout sets it from
		// ColumnStore.loadFlag instead.
		loaded = enabled;
	}

	public static final List getPrimaryColumns() {
		if (primaryColumns == null) {
			try {
				primaryColumns = melsazo.column.ColumnOrderStore.loadOrder(tableName, mode, version);
			} catch (melsazo.ui.AppException ex) {
				// no stored layout; the defaults below are used
			}
		}
		if (primaryColumns == null) {
			loadDefaultPrimary();
		}
		return primaryColumns;
	}

	public static final List getDetailColumns() {
		if (detailColumns == null) {
			try {
				detailColumns = melsazo.column.ColumnStore.loadRow(tableName, mode, version);
				loaded = melsazo.column.ColumnStore.loadFlag(tableName, mode, version);
			} catch (melsazo.ui.AppException ex) {
				// no stored layout; the defaults below are used
			}
		}
		if (detailColumns == null) {
			loadDefaultDetail();
		}
		return detailColumns;
	}

	public static List getAllColumns() {
		return allColumns;
	}

	public static int getVersion() {
		return version;
	}

	public static void clearCache() {
		primaryColumns = null;
		detailColumns = null;
	}

	public static boolean isLoaded() {
		return loaded;
	}

}
