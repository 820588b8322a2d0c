/*
 * Provides the column layout for the "ausgabe" table with mode 1 through static, lazily filled
 * lists. getPrimaryColumns and getDetailColumns each try the column stores with the table name,
 * mode and version. When a store throws AppException or hands back null, they build hard-coded
 * defaults from allColumns, and the result is cached until clearCache. ExpenseListCache asks the
 * stores for the same table name with mode 0, so the two classes hold separate layouts in their
 * own static fields.
 */
package melsazo.dictionary3;

import java.util.List;

public class ExpenseCache {
	protected static String tableName = "ausgabe";
	protected static int mode = 1;
	protected static int version = 1;
	protected static boolean enabled = true;

	/**
	 * Fixed-size list from Arrays.asList: entries may be replaced with set, but add or remove
	 * throw UnsupportedOperationException. The default builders pick from it by position, so
	 * inserting or reordering entries shifts every index they use.
	 */
	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(-1, 100, "-1", "createdt", ""),
			new melsazo.column.Column(-2, 100, "-2", "createtime", ""),
			new melsazo.column.Column(-3, 100, "-3", "updatedt", ""),
			new melsazo.column.Column(-4, 100, "-4", "updatetime", ""),
			new melsazo.column.Column(-5, 100, "-5", "nummer", ""),
			new melsazo.column.Column(0, 100, "create_ben", "Ersteller", ""),
			new melsazo.column.Column(0, 100, "update_ben", "Letzter Bearbeiter", ""),
			new melsazo.column.Column(3, 100, "datum", "rechnungsdatum", ""),
			new melsazo.column.Column(0, 100, "bez", "bezeichnung", ""),
			new melsazo.column.Column(0, 100, "landIso2", "land", ""),
			new melsazo.column.Column(7, 100, "betragNetto", "netto-preis", ""),
			new melsazo.column.Column(7, 100, "mwstSatz", "ust.-satz", ""),
			new melsazo.column.Column(7, 100, "betragMwst", "ust.", ""),
			new melsazo.column.Column(7, 100, "betragBrutto", "betrag_brutto", ""),
			new melsazo.column.Column(0, 100, "ausgabenkontoNummer", "nummer", "konto"),
			new melsazo.column.Column(0, 100, "ausgabenkontoBez", "bezeichnung", "konto"),
			new melsazo.column.Column(5, 100, "wirtschaftsgut", "wirtschaftsgut", ""),
			new melsazo.column.Column(0, 100, "nutzdauer", "nutzdauer", ""),
			new melsazo.column.Column(0, 100, "geldkonto", "geldkonto", ""),
			new melsazo.column.Column(5, 100, "manuell", "manuell", ""),
			new melsazo.column.Column(0, 100, "extnummer", "extnummer", ""),
			new melsazo.column.Column(0, 100, "empName1", "ersteller", "rechnung")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// Defaults in display order by index: 7 is the "datum" entry, 4 the "-5" entry, 8 "bez",
		// 18 "geldkonto", then 10 to 13 the entries from "betragNetto" to "betragBrutto".
		primaryColumns.add(allColumns.get(7));
		primaryColumns.add(allColumns.get(4));
		primaryColumns.add(allColumns.get(8));
		primaryColumns.add(allColumns.get(18));
		primaryColumns.add(allColumns.get(10));
		primaryColumns.add(allColumns.get(11));
		primaryColumns.add(allColumns.get(12));
		primaryColumns.add(allColumns.get(13));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		detailColumns.add(allColumns.get(7));
		loaded = enabled;
	}

	public static final List getPrimaryColumns() {
		if (primaryColumns == null) {
			try {
				// An AppException leaves the field null, so the check below still installs the
				// defaults; a non-null but empty list from the store is kept as is and never
				// replaced.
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
				// If loadRow succeeds but loadFlag throws, the stored list is kept and loaded
				// keeps whatever value it had before.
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
