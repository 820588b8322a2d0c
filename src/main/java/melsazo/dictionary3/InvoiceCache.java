/*
 * Keeps the column layout for the "rechnung" table under mode 1 as static state shared by all
 * callers. A fixed 61-entry column list backs two lazily filled views. getPrimaryColumns asks
 * ColumnOrderStore for a stored order, and getDetailColumns asks ColumnStore for a stored row and
 * flag. Either one falls back to defaults picked from the fixed list by index when its store
 * throws AppException or returns null. The views persist until clearCache nulls them, after which
 * the next getter call consults the stores again.
 */
package melsazo.dictionary3;

import java.util.List;

public class InvoiceCache {
	protected static String tableName = "rechnung";
	protected static int mode = 1;
	protected static int version = 1;
	protected static boolean enabled = true;

	/**
	 * Positions matter: the default builders address entries by index 0 to 60, so adding a column
	 * anywhere but the end moves the entries they pick. The list is fixed-size (Arrays.asList), so
	 * add and remove throw UnsupportedOperationException. The third-argument strings are all
	 * distinct, while the fourth argument "bankdaten" appears twice, on "zahlmMitBankdaten" and
	 * "bank_bez".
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
			new melsazo.column.Column(0, 100, "rechnungsart", "rechnungsart", ""),
			new melsazo.column.Column(3, 100, "datum", "rechnungsdatum", ""),
			new melsazo.column.Column(3, 100, "leist_ab", "leistung_ab", ""),
			new melsazo.column.Column(3, 100, "leist_bis", "leistung_bis", ""),
			new melsazo.column.Column(0, 100, "rstatus_bez", "zahlungsstatus", ""),
			new melsazo.column.Column(3, 100, "rstatus_bez_bis", "zu_zahlen_bis", ""),
			new melsazo.column.Column(3, 100, "rstatus_bez_am", "bezahlt_am", ""),
			new melsazo.column.Column(0, 100, "logoName", "logo", ""),
			new melsazo.column.Column(0, 100, "notiz", "interne_notiz", ""),
			new melsazo.column.Column(0, 100, "kunde_nr", "kundennummer", ""),
			new melsazo.column.Column(0, 100, "kunde_adr1", "adresse", ""),
			new melsazo.column.Column(0, 100, "kunde_adr2", "c/o", ""),
			new melsazo.column.Column(0, 100, "kunde_adr3", "Straße", ""),
			new melsazo.column.Column(0, 100, "kunde_adr4", "PLZ", ""),
			new melsazo.column.Column(0, 100, "kunde_adr5", "ort", ""),
			new melsazo.column.Column(0, 100, "kunde_adr6", "region", ""),
			new melsazo.column.Column(0, 100, "kunde_adr7", "land", ""),
			new melsazo.column.Column(0, 100, "kunde_anrede", "anrede", ""),
			new melsazo.column.Column(0, 100, "kunde_name", "ansprechpartner", ""),
			new melsazo.column.Column(0, 100, "kunde_mail", "e-mail", ""),
			new melsazo.column.Column(0, 100, "kunde_tel", "telefon", ""),
			new melsazo.column.Column(0, 100, "kunde_kat", "kundenkategorie", ""),
			new melsazo.column.Column(0, 100, "kunde_ustid", "USt.-Id.", ""),
			new melsazo.column.Column(0, 100, "a_bez", "bezeichnung", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_brief", "brieffenster", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z1", "zeile_1", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z2", "zeile_2", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z3", "zeile_3", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z4", "zeile_4", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z5", "zeile_5", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z6", "zeile_6", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z7", "zeile_7", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z8", "zeile_8", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z9", "zeile_9", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "a_z10", "zeile_10", "eigene_adresse"),
			new melsazo.column.Column(0, 100, "txt_bez", "Rechnungstext", ""),
			new melsazo.column.Column(0, 100, "txt1", "Textblock 1", ""),
			new melsazo.column.Column(0, 100, "txt2", "Textblock 2", ""),
			new melsazo.column.Column(7, 100, "betragNetto", "Summe Netto", ""),
			new melsazo.column.Column(7, 100, "betragMwstSatz", "USt.-Satz", ""),
			new melsazo.column.Column(7, 100, "betragMwst", "Umsatzsteuer", ""),
			new melsazo.column.Column(7, 100, "betragBrutto", "Summe Brutto", ""),
			new melsazo.column.Column(0, 100, "zahlm", "zahlungsmethode", ""),
			new melsazo.column.Column(5, 100, "zahlmMitBankdaten", "bankdaten", ""),
			new melsazo.column.Column(0, 100, "bank_bez", "bankdaten", ""),
			new melsazo.column.Column(0, 100, "bank_1", "kontoinhaber", ""),
			new melsazo.column.Column(0, 100, "bank_2", "iban", ""),
			new melsazo.column.Column(0, 100, "bank_3", "bic", ""),
			new melsazo.column.Column(0, 100, "bank_4", "bankname", ""),
			new melsazo.column.Column(0, 100, "verwz", "verwendungszweck", ""),
			new melsazo.column.Column(0, 100, "geldkonto", "geldkonto", ""),
			new melsazo.column.Column(0, 100, "f_bez", "Fußzeile", ""),
			new melsazo.column.Column(0, 100, "f_anz", "spaltenanzahl", ""),
			new melsazo.column.Column(3, 100, "postversendet", "versanddatum", "")});

	protected static List primaryColumns;
	protected static List detailColumns;
	/**
	 * Set only by loadDefaultDetail or ColumnStore.loadFlag; getPrimaryColumns never touches it,
	 * so loading the primary view alone leaves it unset.
	 */
	protected static Boolean loaded;

	protected static void loadDefaultPrimary() {
		primaryColumns = new java.util.ArrayList();
		// Default primary order: 13 "rstatus_bez_am", 7 "rechnungsart", 57 "geldkonto", 45 to 48
		// the "betragNetto" through "betragBrutto" entries, and 4, the "-5" entry, last.
		primaryColumns.add(allColumns.get(13));
		primaryColumns.add(allColumns.get(7));
		primaryColumns.add(allColumns.get(57));
		primaryColumns.add(allColumns.get(45));
		primaryColumns.add(allColumns.get(46));
		primaryColumns.add(allColumns.get(47));
		primaryColumns.add(allColumns.get(48));
		primaryColumns.add(allColumns.get(4));
	}

	protected static void loadDefaultDetail() {
		detailColumns = new java.util.ArrayList();
		// Index 8 is the "datum" entry, the only default detail column.
		detailColumns.add(allColumns.get(8));
		loaded = enabled;
	}

	public static final List getPrimaryColumns() {
		if (primaryColumns == null) {
			try {
				// An AppException skips the assignment and leaves the field null, so the null
				// check below installs the defaults; an empty list returned by the store is kept.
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
				// If loadRow returns null while loadFlag returns a value, that value is stored
				// first and then overwritten with enabled by loadDefaultDetail below.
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
		// loaded is left as is, so isLoaded keeps reporting the last detail load until
		// getDetailColumns runs again.
		primaryColumns = null;
		detailColumns = null;
	}

	public static boolean isLoaded() {
		return loaded;
	}

}
