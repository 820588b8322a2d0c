/*
 * Formats DocumentText objects as text and fills them from a JDBC row, one column key per call.
 * formatWith and formatWithPattern map the same five keys to the same getters: id, bez, def, txt1
 * and txt2. fillFromResultSet reads the identifier under "objid" instead of "id". Keys outside the
 * table are reported through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.DocumentText;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class TextTemplateMapper implements ValueFormatter {
	
	private AppContext log;
	
	public TextTemplateMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// The object must be a DocumentText or the cast throws. The first matching key returns,
		// and equals is case-sensitive.
		if (spalte.getName().equals("id")) {
			return "" + ((DocumentText)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((DocumentText)instanz).getDescription();
		}
		// The flag prints as "true" or "false".
		if (spalte.getName().equals("def")) {
			return "" + ((DocumentText)instanz).isDefault();
		}
		if (spalte.getName().equals("txt1")) {
			return "" + ((DocumentText)instanz).getText1();
		}
		if (spalte.getName().equals("txt2")) {
			return "" + ((DocumentText)instanz).getText2();
		}
		// The empty string below is returned only if exitWithMessage returns.
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {

		if (spaltenBez.equals("id")) {
			return "" + ((DocumentText)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((DocumentText)instanz).getDescription();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((DocumentText)instanz).isDefault();
		}
		if (spaltenBez.equals("txt1")) {
			return "" + ((DocumentText)instanz).getText1();
		}
		if (spaltenBez.equals("txt2")) {
			return "" + ((DocumentText)instanz).getText2();
		}
		
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(DocumentText instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// Each call fills one field from the current row, so the caller repeats it per key before
		// moving the cursor.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setDescription(r.getString("bez"));
			return;
		}
		// A NULL def is read as false by getBoolean.
		if (spaltenBez.equals("def")) {
			instanz.setDefault(r.getBoolean("def"));
			return;
		}
		// getString keeps NULL text as null, and it later formats as "null".
		if (spaltenBez.equals("txt1")) {
			instanz.setText1(r.getString("txt1"));
			return;
		}
		if (spaltenBez.equals("txt2")) {
			instanz.setText2(r.getString("txt2"));
			return;
		}
		
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
}
