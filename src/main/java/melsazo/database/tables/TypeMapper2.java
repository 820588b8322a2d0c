/*
 * Formats DocumentStatus objects as text and fills them from a JDBC row, one column key per call.
 * Both format methods map the keys "id", "bez" and "def" in the same order. fillFromResultSet uses
 * "objid" for the identifier. Unknown keys are reported through AppContext with the key in the
 * message.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.DocumentStatus;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class TypeMapper2 implements ValueFormatter {
	
	private AppContext log;
	
	public TypeMapper2 (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// The object must be a DocumentStatus or the cast throws; a default status formats "def"
		// as "true".
		if (spalte.getName().equals("id")) {
			return "" + ((DocumentStatus)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((DocumentStatus)instanz).getDescription();
		}
		if (spalte.getName().equals("def")) {
			return "" + ((DocumentStatus)instanz).isDefault();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {

		if (spaltenBez.equals("id")) {
			return "" + ((DocumentStatus)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((DocumentStatus)instanz).getDescription();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((DocumentStatus)instanz).isDefault();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(DocumentStatus instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// SQL NULL gives 0 for objid and false for def, while getString keeps a null description.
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
		
		// Reached for any other key, including "id", which only the format methods accept.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
}
