/*
 * Formats UserGroup objects as text for the keys "id" and "bez" and fills them from a JDBC row,
 * one key per call. Both format methods share the same key table. The identifier is read under
 * "objid" when filling. Any other key is reported through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.UserGroup;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class CategoryMapper implements ValueFormatter {
	
	private AppContext log;
	
	public CategoryMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// The object must be a UserGroup or the cast throws; a null description is rendered as the
		// text "null".
		if (spalte.getName().equals("id")) {
			return "" + ((UserGroup)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((UserGroup)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
		if (spaltenBez.equals("id")) {
			return "" + ((UserGroup)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((UserGroup)instanz).getDescription();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(UserGroup instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// Only "objid" and "bez" are accepted here, so passing the format key "id" reaches
		// exitApp.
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
