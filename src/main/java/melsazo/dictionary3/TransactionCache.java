/*
 * Caches the column layout for the "transaktion" table under mode 0. Primary and detail lists are
 * fetched lazily from the column stores with table name, mode and version. When a store throws
 * AppException or returns null, defaults are built from a six-entry fixed list. The lists stay
 * cached until clearCache.
 */
package melsazo.dictionary3;

import java.util.List;

public class TransactionCache {
	protected static String tableName = "transaktion";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(-1, 100, "-1", "createdt", ""),
			new melsazo.column.Column(-2, 100, "-2", "createtime", ""),
			new melsazo.column.Column(0, 100, "loginid", "loginid", ""),
			new melsazo.column.Column(0, 100, "benutzer", "benutzer", ""),
			new melsazo.column.Column(0, 100, "tab", "tabelle", ""),
			new melsazo.column.Column(0, 100, "objid_lock", "objid_lock", "")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// All six entries, in the fixed list's own order, form the default primary view.
		primaryColumns.add(allColumns.get(0));
		primaryColumns.add(allColumns.get(1));
		primaryColumns.add(allColumns.get(2));
		primaryColumns.add(allColumns.get(3));
		primaryColumns.add(allColumns.get(4));
		primaryColumns.add(allColumns.get(5));
	}

	protected static void loadDefaultDetail() {
		// The default detail list is empty, not null, so getDetailColumns caches it and does not
		// ask the stores again until clearCache; callers get zero detail columns.
		detailColumns = new java.util.ArrayList();
		// loaded still takes enabled on this path even though no columns were added.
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
				// If loadFlag throws after loadRow succeeded, the stored row stays and loaded
				// keeps its earlier value.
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
