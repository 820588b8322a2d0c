/*
 * Maps an AddressLines record, made of an id, a description, a default flag and ten text lines, to
 * and from named columns. formatWith and formatWithPattern walk the same thirteen names in the
 * same order, id, bez, def, then zeile1 through zeile10, and render every field by string
 * concatenation. readColumn fills one field per call from a ResultSet, using "objid" for the id
 * and getString for every line, so the caller chooses which columns to read and in what order. A
 * name outside the handled set reaches an AppContext exit routine instead of being ignored.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.AddressLines;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class RowMapper implements ValueFormatter {

	/**
	 * Used only by the two formatters to report an unhandled column name.
	 */
	private AppContext appContext;

	public RowMapper(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public String formatWith(Object object, Column column) {
		// Names are tested one after another with exact equality, so "zeile10" is the thirteenth
		// comparison. Because equals is used rather than a prefix test, "zeile10" can never match
		// the "zeile1" branch.
		if(column.getName().equals("id")) {
			return "" + ((AddressLines)object).getId();
			
		} else if(column.getName().equals("bez")) {
			return "" + ((AddressLines)object).getDescription();

        } else if(column.getName().equals("def")) {
            // The default flag is read through getStandard here, while readColumn writes it
            // through setStandard from getBoolean.
            return "" + ((AddressLines)object).getStandard();

        } else if(column.getName().equals("zeile1")) {
            // A null line is rendered as the text "null" by the concatenation, not as an empty
            // string.
            return "" + ((AddressLines)object).getLine1();

        } else if(column.getName().equals("zeile2")) {
            return "" + ((AddressLines)object).getLine2();

        } else if(column.getName().equals("zeile3")) {
            return "" + ((AddressLines)object).getLine3();

        } else if(column.getName().equals("zeile4")) {
            return "" + ((AddressLines)object).getLine4();

        } else if(column.getName().equals("zeile5")) {
            return "" + ((AddressLines)object).getLine5();

        } else if(column.getName().equals("zeile6")) {
            return "" + ((AddressLines)object).getLine6();

        } else if(column.getName().equals("zeile7")) {
            return "" + ((AddressLines)object).getLine7();

        } else if(column.getName().equals("zeile8")) {
            return "" + ((AddressLines)object).getLine8();

        } else if(column.getName().equals("zeile9")) {
            return "" + ((AddressLines)object).getLine9();

        } else if(column.getName().equals("zeile10")) {
            return "" + ((AddressLines)object).getLine10();

		} else {
			// If exitWithMessage returns, control reaches the final return and the caller gets an
			// empty string.
			appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		}
		
		return "";
	}

	@Override
	public String formatWithPattern(Object object, String columnName) {
		// Same thirteen branches as formatWith, keyed on the plain name; no pattern is applied.
		if(columnName.equals("id")) {
			return "" + ((AddressLines)object).getId();
			
		} else if(columnName.equals("bez")) {
			return "" + ((AddressLines)object).getDescription();

        } else if(columnName.equals("def")) {
            return "" + ((AddressLines)object).getStandard();

        } else if(columnName.equals("zeile1")) {
            return "" + ((AddressLines)object).getLine1();

        } else if(columnName.equals("zeile2")) {
            return "" + ((AddressLines)object).getLine2();

        } else if(columnName.equals("zeile3")) {
            return "" + ((AddressLines)object).getLine3();

        } else if(columnName.equals("zeile4")) {
            return "" + ((AddressLines)object).getLine4();

        } else if(columnName.equals("zeile5")) {
            return "" + ((AddressLines)object).getLine5();

        } else if(columnName.equals("zeile6")) {
            return "" + ((AddressLines)object).getLine6();

        } else if(columnName.equals("zeile7")) {
            return "" + ((AddressLines)object).getLine7();

        } else if(columnName.equals("zeile8")) {
            return "" + ((AddressLines)object).getLine8();

        } else if(columnName.equals("zeile9")) {
            return "" + ((AddressLines)object).getLine9();

        } else if(columnName.equals("zeile10")) {
            return "" + ((AddressLines)object).getLine10();

        } else {
			appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
		}
		
		return "";
	}
	
	// Copies the named result set column into the object.
	public static void readColumn(AddressLines o, String spaltenBez, ResultSet resultSet) throws SQLException {
		if(spaltenBez.equals("objid")) {
            // getInt returns 0 for SQL NULL, so a NULL objid sets the id to 0.
            o.setId(resultSet.getInt("objid"));

		} else if(spaltenBez.equals("bez")) {
			o.setDescription(resultSet.getString("bez"));

        } else if(spaltenBez.equals("def")) {
            // getBoolean returns false for SQL NULL, so a NULL def clears the default flag.
            o.setStandard(resultSet.getBoolean("def"));

        } else if(spaltenBez.equals("zeile1")) {
            // Each zeile column is copied as returned by getString, so a NULL line becomes null on
            // the object and later displays as "null".
            o.setLine1(resultSet.getString("zeile1"));

        } else if(spaltenBez.equals("zeile2")) {
            o.setLine2(resultSet.getString("zeile2"));

        } else if(spaltenBez.equals("zeile3")) {
            o.setLine3(resultSet.getString("zeile3"));

        } else if(spaltenBez.equals("zeile4")) {
            o.setLine4(resultSet.getString("zeile4"));

        } else if(spaltenBez.equals("zeile5")) {
            o.setLine5(resultSet.getString("zeile5"));

        } else if(spaltenBez.equals("zeile6")) {
            o.setLine6(resultSet.getString("zeile6"));

        } else if(spaltenBez.equals("zeile7")) {
            o.setLine7(resultSet.getString("zeile7"));

        } else if(spaltenBez.equals("zeile8")) {
            o.setLine8(resultSet.getString("zeile8"));

        } else if(spaltenBez.equals("zeile9")) {
            o.setLine9(resultSet.getString("zeile9"));

        } else if(spaltenBez.equals("zeile10")) {
            o.setLine10(resultSet.getString("zeile10"));

        } else{
			// The static method has no appContext field, so unknown names go to the static
			// AppContext.exitApp.
			AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
		}
	}
}
