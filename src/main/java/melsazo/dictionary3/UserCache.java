/*
 * Keeps the column layout for the "benutzer" table under mode 0 in static fields shared by every
 * caller. getPrimaryColumns and getDetailColumns ask the column stores with table name, mode and
 * version on first use. If a store throws AppException or returns null, they build defaults by
 * index from the 17-entry fixed list. Results are cached until clearCache, and isLoaded reports
 * the flag set during the last detail load.
 */
package melsazo.dictionary3;

import java.util.List;

public class UserCache {
	protected static String tableName = "benutzer";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	/**
	 * Seventeen fixed entries; the default builders address them by index, so inserting one shifts
	 * what they select.
	 */
	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(-1, 100, "-1", "createdt", ""),
			new melsazo.column.Column(-2, 100, "-2", "createtime", ""),
			new melsazo.column.Column(-3, 100, "-3", "updatedt", ""),
			new melsazo.column.Column(-4, 100, "-4", "updatetime", ""),
			new melsazo.column.Column(-5, 100, "-5", "nummer", ""),
			new melsazo.column.Column(0, 100, "loginname", "Login-Name", ""),
			new melsazo.column.Column(5, 50, "aktiv", "aktiv", ""),
			new melsazo.column.Column(0, 200, "anzeigename", "Anzeigename", ""),
			new melsazo.column.Column(5, 100, "admin", "administrator", ""),
			new melsazo.column.Column(0, 100, "anrede", "anrede", ""),
			new melsazo.column.Column(0, 100, "name1", "name1", ""),
			new melsazo.column.Column(0, 100, "name2", "name2", ""),
			new melsazo.column.Column(0, 100, "name3", "name3", ""),
			new melsazo.column.Column(0, 100, "email", "E-Mail", ""),
			new melsazo.column.Column(0, 100, "tel", "telefon", ""),
			new melsazo.column.Column(0, 100, "bes", "beschreibung", ""),
			new melsazo.column.Column(0, 100, "ben_gruppe", "benutzergruppe", "")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// Default primary order by index: 4 "-5", 7 "anzeigename", 9 "anrede", 10 "name1", 6
		// "aktiv"; 6 comes last although it sits earlier in the fixed list.
		primaryColumns.add(allColumns.get(4));
		primaryColumns.add(allColumns.get(7));
		primaryColumns.add(allColumns.get(9));
		primaryColumns.add(allColumns.get(10));
		primaryColumns.add(allColumns.get(6));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		// The "-5" entry at index 4 is the sole default detail column, the same entry that leads
		// the primary defaults.
		detailColumns.add(allColumns.get(4));
		loaded = enabled;
	}

	public static final List getPrimaryColumns() {
		if (primaryColumns == null) {
			try {
				// An AppException leaves the field null so the defaults below apply; an empty
				// stored list is kept.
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
