/*
 * Formats CustomerCountry objects as text and fills them from a JDBC row, one column key per call.
 * The two format methods share a table of three keys, checked in the same order. fillFromResultSet
 * reads the identifier under "objid" rather than "id". Unknown keys are reported through
 * AppContext with the key in the message.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.CustomerCountry;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class FlagMapper implements ValueFormatter {
	
	private AppContext log;
	
	public FlagMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		
		// "bez" reads getName and "def" reads isStandard, so a standard entry formats as "true".
		// The object must be a CustomerCountry or the cast throws.
		if (spalte.getName().equals("id")) {
			return "" + ((CustomerCountry)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((CustomerCountry)instanz).getName();
		}
		if (spalte.getName().equals("def")) {
			return "" + ((CustomerCountry)instanz).isStandard();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
		if (spaltenBez.equals("id")) {
			return "" + ((CustomerCountry)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((CustomerCountry)instanz).getName();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((CustomerCountry)instanz).isStandard();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(CustomerCountry instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// A NULL objid arrives as 0 and a NULL def as false, because of how JDBC getInt and
		// getBoolean treat SQL NULL.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setName(r.getString("bez"));
			return;
		}
		if (spaltenBez.equals("def")) {
			instanz.setStandard(r.getBoolean("def"));
			return;
		}
		
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
