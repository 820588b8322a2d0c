/*
 * Formats Footer objects as text and fills them from a JDBC row, one column key per call.
 * formatWith and formatWithPattern share the same eight-key table: id, name, standard flag, a
 * column count and four column strings. fillFromResultSet uses the same keys, except that the
 * identifier is "objid" there. Keys outside the table are reported through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.Footer;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class FormMapper implements ValueFormatter {
	
	private AppContext log;
	
	public FormMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// The object must be a Footer or the cast throws. Checks run in order, and equals is
		// case-sensitive, so "Col1" does not match.
		if (spalte.getName().equals("id")) {
			return "" + ((Footer)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((Footer)instanz).getName();
		}
		if (spalte.getName().equals("def")) {
			return "" + ((Footer)instanz).isStandard();
		}
		// The count is rendered as decimal text; a Footer with three columns formats as "3".
		if (spalte.getName().equals("anz")) {
			return "" + ((Footer)instanz).getColumnCount();
		}
		if (spalte.getName().equals("col1")) {
			return "" + ((Footer)instanz).getColumn1();
		}
		if (spalte.getName().equals("col2")) {
			return "" + ((Footer)instanz).getColumn2();
		}
	  if (spalte.getName().equals("col3")) {
			return "" + ((Footer)instanz).getColumn3();
		}
	  if (spalte.getName().equals("col4")) {
			return "" + ((Footer)instanz).getColumn4();
	  }
		// The return below is reached only if exitWithMessage returns, and it yields an empty
		// cell.
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {

		if (spaltenBez.equals("id")) {
			return "" + ((Footer)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((Footer)instanz).getName();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((Footer)instanz).isStandard();
		}
		if (spaltenBez.equals("anz")) {
			return "" + ((Footer)instanz).getColumnCount();
		}
		if (spaltenBez.equals("col1")) {
			return "" + ((Footer)instanz).getColumn1();
		}
		if (spaltenBez.equals("col2")) {
			return "" + ((Footer)instanz).getColumn2();
		}
		if (spaltenBez.equals("col3")) {
			return "" + ((Footer)instanz).getColumn3();
		}
		if (spaltenBez.equals("col4")) {
			return "" + ((Footer)instanz).getColumn4();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(Footer instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// Each call sets one field, so the caller must call once per wanted key while the
		// ResultSet stays on the same row.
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
		// A NULL anz is read as 0 by getInt, which cannot be told from a stored count of zero.
		if (spaltenBez.equals("anz")) {
			instanz.setColumnCount(r.getInt("anz"));
			return;
		}
		// getString keeps SQL NULL as null, so later formatting of that column shows "null".
		if (spaltenBez.equals("col1")) {
			instanz.setColumn1(r.getString("col1"));
			return;
		}
		if (spaltenBez.equals("col2")) {
			instanz.setColumn2(r.getString("col2"));
			return;
		}
		if (spaltenBez.equals("col3")) {
			instanz.setColumn3(r.getString("col3"));
			return;
		}
		if (spaltenBez.equals("col4")) {
			instanz.setColumn4(r.getString("col4"));
			return;
		}
		
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
