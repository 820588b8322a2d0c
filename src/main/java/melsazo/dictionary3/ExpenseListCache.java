/*
 * Supplies the column layout for the "ausgabe" table under mode 0, kept apart from ExpenseCache's
 * mode-1 layout by separate static fields and a different mode passed to the stores. Primary and
 * detail lists are loaded lazily from the column stores. If a store throws AppException or returns
 * null, they are replaced by hard-coded defaults taken from allColumns by index. Both lists stay
 * cached until clearCache sets them back to null.
 */
package melsazo.dictionary3;

import java.util.List;

public class ExpenseListCache {
	protected static String tableName = "ausgabe";
	protected static int mode = 0;
	protected static int version = 1;
	protected static boolean enabled = true;

	/**
	 * Same 22 entries in the same order as in ExpenseCache, differing only in the second numeric
	 * argument of several entries; the index-based defaults below rely on this order.
	 */
	protected static List allColumns = java.util.Arrays.asList(
		new melsazo.column.Column[] {
			new melsazo.column.Column(-1, 100, "-1", "createdt", ""),
			new melsazo.column.Column(-2, 100, "-2", "createtime", ""),
			new melsazo.column.Column(-3, 100, "-3", "updatedt", ""),
			new melsazo.column.Column(-4, 100, "-4", "updatetime", ""),
			new melsazo.column.Column(-5, 120, "-5", "nummer", ""),
			new melsazo.column.Column(0, 100, "create_ben", "Ersteller", ""),
			new melsazo.column.Column(0, 100, "update_ben", "Letzter Bearbeiter", ""),
			new melsazo.column.Column(3, 120, "datum", "rechnungsdatum", ""),
			new melsazo.column.Column(0, 200, "bez", "bezeichnung", ""),
			new melsazo.column.Column(0, 80, "landIso2", "land", ""),
			new melsazo.column.Column(7, 80, "betragNetto", "netto-preis", ""),
			new melsazo.column.Column(7, 80, "mwstSatz", "ust.-satz", ""),
			new melsazo.column.Column(7, 80, "betragMwst", "ust.", ""),
			new melsazo.column.Column(7, 120, "betragBrutto", "betrag_brutto", ""),
			new melsazo.column.Column(0, 100, "ausgabenkontoNummer", "nummer", "konto"),
			new melsazo.column.Column(0, 200, "ausgabenkontoBez", "bezeichnung", "konto"),
			new melsazo.column.Column(5, 100, "wirtschaftsgut", "wirtschaftsgut", ""),
			new melsazo.column.Column(0, 80, "nutzdauer", "nutzdauer", ""),
			new melsazo.column.Column(0, 80, "geldkonto", "geldkonto", ""),
			new melsazo.column.Column(5, 100, "manuell", "manuell", ""),
			new melsazo.column.Column(0, 80, "extnummer", "extnummer", ""),
			new melsazo.column.Column(0, 120, "empName1", "ersteller", "rechnung")});

	protected static List primaryColumns;
	protected static List detailColumns;
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// Thirteen defaults: 7 "datum", 4 "-5", 8 "bez", 15 "ausgabenkontoBez", 10 "betragNetto",
		// 9 "landIso2", 11 "mwstSatz", 12 "betragMwst", 13 "betragBrutto", 17 "nutzdauer", 18
		// "geldkonto", 21 "empName1", 20 "extnummer".
		primaryColumns.add(allColumns.get(7));
		primaryColumns.add(allColumns.get(4));
		primaryColumns.add(allColumns.get(8));
		primaryColumns.add(allColumns.get(15));
		primaryColumns.add(allColumns.get(10));
		primaryColumns.add(allColumns.get(9));
		primaryColumns.add(allColumns.get(11));
		primaryColumns.add(allColumns.get(12));
		primaryColumns.add(allColumns.get(13));
		primaryColumns.add(allColumns.get(17));
		primaryColumns.add(allColumns.get(18));
		primaryColumns.add(allColumns.get(21));
		primaryColumns.add(allColumns.get(20));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		// The detail default holds only index 0, the "-1" entry. Setting loaded here means the
		// flag comes from enabled whenever no stored detail row is found.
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
