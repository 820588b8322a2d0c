/*
 * Caches the column layout for the "rechnungsposition" table under mode 0 in static fields. A
 * seven-entry fixed list feeds index-based defaults. These are used whenever the column stores
 * throw AppException or return null for the primary or detail view. Loaded results stay until
 * clearCache.
 */
package melsazo.dictionary3;

import java.util.List;

public class InvoicePositionCache {
	protected static String tableName = "rechnungsposition";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(0, 100, "pos", "position", ""),
			new melsazo.column.Column(0, 100, "kennung", "kennung", ""),
			new melsazo.column.Column(0, 200, "bez", "bezeichnung", ""),
			new melsazo.column.Column(0, 100, "einheit", "einheit", ""),
			new melsazo.column.Column(7, 100, "preis", "preis", ""),
			new melsazo.column.Column(7, 100, "faktor", "faktor", ""),
			new melsazo.column.Column(7, 100, "summe", "summe", "")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// The defaults put index 2, the "bez" entry, before index 0, the "pos" entry, so the fixed
		// list's order is not the display order.
		primaryColumns.add(allColumns.get(2));
		primaryColumns.add(allColumns.get(0));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		// The detail view falls back to the "pos" entry alone and takes loaded from enabled.
		detailColumns.add(allColumns.get(0));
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
		// Both lists are nulled together; the fixed list and loaded survive the reset.
		primaryColumns = null;
		detailColumns = null;
	}

	public static boolean isLoaded() {
		return loaded;
	}

}
