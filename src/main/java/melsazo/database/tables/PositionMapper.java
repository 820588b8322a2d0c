/*
 * Formats ExpenseAccount2 objects as text and fills them from a JDBC row, one column key per call.
 * The format methods share a table of four keys: id, oid, zeile and bez. fillFromResultSet takes
 * the same keys, except that the identifier is "objid". The object holds two integers, id and oid,
 * read from separate columns. Unknown keys are reported through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.ExpenseAccount2;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class PositionMapper implements ValueFormatter {
	
	private AppContext log;
	
	public PositionMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// The object must be an ExpenseAccount2 or the cast throws. Integers print as decimal
		// text, so oid 12 yields "12".
		if (spalte.getName().equals("id")) {
			return "" + ((ExpenseAccount2)instanz).getId();
		}
		if (spalte.getName().equals("oid")) {
			return "" + ((ExpenseAccount2)instanz).getOid();
		}
		if (spalte.getName().equals("zeile")) {
			return "" + ((ExpenseAccount2)instanz).getRow();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((ExpenseAccount2)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {

		if (spaltenBez.equals("id")) {
			return "" + ((ExpenseAccount2)instanz).getId();
		}
		if (spaltenBez.equals("oid")) {
			return "" + ((ExpenseAccount2)instanz).getOid();
		}
		if (spaltenBez.equals("zeile")) {
			return "" + ((ExpenseAccount2)instanz).getRow();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((ExpenseAccount2)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(ExpenseAccount2 instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// objid and oid both use getInt, so a SQL NULL in either becomes 0.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("oid")) {
			instanz.setOid(r.getInt("oid"));
			return;
		}
		// zeile is read with getString, not getInt, so its value keeps the stored text and a NULL
		// stays null.
		if (spaltenBez.equals("zeile")) {
			instanz.setRow(r.getString("zeile"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setDescription(r.getString("bez"));
			return;
		}
		
		// Reached for any key not listed above, including "id".
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
