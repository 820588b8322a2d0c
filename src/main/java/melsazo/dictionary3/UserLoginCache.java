/*
 * Caches the column layout for the "benutzer_login" table under mode 0. A two-entry fixed list
 * supplies the defaults. These are used when the column stores throw AppException or return null
 * for the primary or detail view. Loaded lists stay until clearCache resets them.
 */
package melsazo.dictionary3;

import java.util.List;

public class UserLoginCache {
	protected static String tableName = "benutzer_login";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	/**
	 * Only two entries, so the defaults below may use indices 0 and 1 only; any other index throws
	 * IndexOutOfBoundsException.
	 */
	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(-1, 100, "-1", "createdt", ""),
			new melsazo.column.Column(-2, 100, "-2", "createtime", "")});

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
		// loaded comes from enabled here; a stored row takes it from ColumnStore.loadFlag instead.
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
