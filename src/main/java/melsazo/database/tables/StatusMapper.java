/*
 * Formats Unit objects as text for the keys "id" and "bez" and fills them from a JDBC row, one key
 * per call. Both format methods share the same order of checks. fillFromResultSet names the
 * identifier "objid". Unknown keys are reported through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.Unit;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class StatusMapper implements ValueFormatter {
	
	private AppContext log;
	
	public StatusMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		
		// The object must be a Unit or the cast throws; id 5 formats as "5", and a null
		// description as "null".
		if (spalte.getName().equals("id")) {
			return "" + ((Unit)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((Unit)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
		if (spaltenBez.equals("id")) {
			return "" + ((Unit)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((Unit)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(Unit instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// A NULL objid is read as 0 by getInt; passing "id" here reaches exitApp.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setDescription(r.getString("bez"));
			return;
		}
		
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
