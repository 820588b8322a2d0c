/*
 * Formats DocumentType objects as text and fills them from a JDBC row, one column key per call.
 * The two format methods share a table of nine camel-case keys, tested in the same order.
 * fillFromResultSet accepts the same keys, except that it uses "objid" for the identifier, and
 * reads each value under the lowercase form of its key. Unknown keys are reported through
 * AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.DocumentType;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class InvoiceTypeMapper implements ValueFormatter {
	
	private AppContext log;
	
	public InvoiceTypeMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		
		// The object must be a DocumentType or the cast throws. A getter returning null, such as
		// an unset initial email, is rendered as the text "null".
		if (spalte.getName().equals("id")) {
			return "" + ((DocumentType)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((DocumentType)instanz).getDescription();
		}
		if (spalte.getName().equals("def")) {
			return "" + ((DocumentType)instanz).isDefault();
		}
		// The key comparison is case-sensitive, so only the exact spelling "statusListe" matches,
		// not "statusliste".
		if (spalte.getName().equals("statusListe")) {
			return "" + ((DocumentType)instanz).getStatusList();
		}
		if (spalte.getName().equals("statusInitial")) {
			return "" + ((DocumentType)instanz).getInitialStatus();
		}
		if (spalte.getName().equals("dokumententextListe")) {
			return "" + ((DocumentType)instanz).getDocumentTextList();
		}
		if (spalte.getName().equals("dokumententextInitial")) {
			return "" + ((DocumentType)instanz).getInitialDocumentText();
		}
		if (spalte.getName().equals("emailInitial")) {
			return "" + ((DocumentType)instanz).getInitialEmail();
		}
		if (spalte.getName().equals("rechnungsart")) {
			return "" + ((DocumentType)instanz).getInvoiceType();
		}
		
		// The empty string below is returned only if exitWithMessage returns.
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	}

	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
		if (spaltenBez.equals("id")) {
			return "" + ((DocumentType)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((DocumentType)instanz).getDescription();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((DocumentType)instanz).isDefault();
		}
		if (spaltenBez.equals("statusListe")) {
			return "" + ((DocumentType)instanz).getStatusList();
		}
		if (spaltenBez.equals("statusInitial")) {
			return "" + ((DocumentType)instanz).getInitialStatus();
		}
		if (spaltenBez.equals("dokumententextListe")) {
			return "" + ((DocumentType)instanz).getDocumentTextList();
		}
		if (spaltenBez.equals("dokumententextInitial")) {
			return "" + ((DocumentType)instanz).getInitialDocumentText();
		}
		if (spaltenBez.equals("emailInitial")) {
			return "" + ((DocumentType)instanz).getInitialEmail();
		}
		if (spaltenBez.equals("rechnungsart")) {
			return "" + ((DocumentType)instanz).getInvoiceType();
		}
		
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(DocumentType instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// SQL NULL becomes 0 for objid and false for def; getString keeps null for the text
		// columns.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setDescription(r.getString("bez"));
			return;
		}
		if (spaltenBez.equals("def")) {
			instanz.setDefault(r.getBoolean("def"));
			return;
		}
		// The caller's key is camel-case, but the value is read under the lowercase label
		// "statusliste". JDBC getter methods match column labels case-insensitively, so both
		// spellings find the same column.
		if (spaltenBez.equals("statusListe")) {
			instanz.setStatusList(r.getString("statusliste"));
			return;
		}
		if (spaltenBez.equals("statusInitial")) {
			instanz.setInitialStatus(r.getString("statusinitial"));
			return;
		}
		if (spaltenBez.equals("dokumententextListe")) {
			instanz.setDocumentTextList(r.getString("dokumententextliste"));
			return;
		}
		if (spaltenBez.equals("dokumententextInitial")) {
			instanz.setInitialDocumentText(r.getString("dokumententextinitial"));
			return;
		}
		if (spaltenBez.equals("emailInitial")) {
			instanz.setInitialEmail(r.getString("emailinitial"));
			return;
		}
		// The invoice type is stored as a string, and a NULL stays null.
		if (spaltenBez.equals("rechnungsart")) {
			instanz.setInvoiceType(r.getString("rechnungsart"));
			return;
		}
		
		// Reached for any key not handled above, including the format-only key "id".
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
