/*
 * Formats CashAccount objects as text and fills them from a JDBC row, one column key per call.
 * Both format methods map "id", "bez" and "bes" to the same getters in the same order.
 * fillFromResultSet reads the identifier under "objid" instead of "id". Any other key is reported
 * through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.CashAccount;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class NoteMapper implements ValueFormatter {
	
	private AppContext log;
	
	public NoteMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
	
		// The object must be a CashAccount or the cast throws. "bez" reads getName and "bes" reads
		// getDescription, so the two keys differ by one letter but not in meaning.
		if (spalte.getName().equals("id")) {
			return "" + ((CashAccount)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((CashAccount)instanz).getName();
		}
		if (spalte.getName().equals("bes")) {
			return "" + ((CashAccount)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
	
		if (spaltenBez.equals("id")) {
			return "" + ((CashAccount)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((CashAccount)instanz).getName();
		}
		if (spaltenBez.equals("bes")) {
			return "" + ((CashAccount)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(CashAccount instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// SQL NULL gives 0 for objid, while bez and bes stay null and later format as "null".
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setName(r.getString("bez"));
			return;
		}
		if (spaltenBez.equals("bes")) {
			instanz.setDescription(r.getString("bes"));
			return;
		}
		
		// Reached for any other key, such as "id", which only the format methods accept.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
