/*
 * Renders Country fields as text for a given column name and fills a Country from one named
 * ResultSet column at a time. formatWith and formatWithPattern check the same five names in the
 * same order and differ only in where the name comes from. readColumn is static and reads the id
 * under "objid", while both formatters expect "id". Any name not handled is passed to an
 * AppContext exit routine rather than skipped.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.Country;
import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

public class CountryMapper  implements ValueFormatter {

	/**
	 * Used only to report an unhandled column name; the static readColumn cannot reach it and
	 * calls AppContext.exitApp instead.
	 */
	private AppContext appContext;

	public CountryMapper(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public String formatWith(Object object, Column column) {
        // Names match case-sensitively, so "Bez" falls to the else branch. The cast throws
        // ClassCastException for a non-Country object, and "" + value turns a null field into the
        // text "null".
        if(column.getName().equals("id")) {
            return "" + ((Country)object).getId();

        } else if(column.getName().equals("bez")) {
            return "" + ((Country)object).getName();

        } else if(column.getName().equals("iso2")) {
            return "" + ((Country)object).getIso2();

        } else if(column.getName().equals("ustsatz")) {
			return Money.format(((Country)object).getVatRate());

		} else if(column.getName().equals("vorauswahl")) {
			return  "" + ((Country)object).isPreselected();

		} else {
            // If exitWithMessage returns, control reaches the final return and the caller gets an
            // empty string.
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        }

		return "";
	}

	@Override
	public String formatWithPattern(Object object, String columnName) {
        // Same mapping as formatWith, keyed on the bare name; no pattern is applied here.
        if(columnName.equals("id")) {
            return "" + ((Country)object).getId();

        } else if(columnName.equals("bez")) {
            return "" + ((Country)object).getName();

        } else if(columnName.equals("iso2")) {
            return "" + ((Country)object).getIso2();

        } else if(columnName.equals("ustsatz")) {
            return Money.format(((Country)object).getVatRate());

        } else if(columnName.equals("vorauswahl")) {
            return "" + ((Country)object).isPreselected();

        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
        }

		return "";
	}
	
	// Copies the named result set column into the object.
	public static void readColumn(Country o, String spaltenBez, ResultSet resultSet) throws SQLException {
		if(spaltenBez.equals("objid")) {
			// getInt yields 0 for SQL NULL, so a NULL objid sets the id to 0.
			o.setId(resultSet.getInt("objid"));

        } else if(spaltenBez.equals("bez")) {
            o.setName(resultSet.getString("bez"));

        } else if(spaltenBez.equals("iso2")) {
            o.setIso2(resultSet.getString("iso2"));

        } else if(spaltenBez.equals("ustsatz")) {
            // wasNull reports on the last getter, so it must follow getDouble directly. On SQL NULL
            // the setter is skipped and the object keeps its previous VAT rate instead of 0.
            final double vatRate = resultSet.getDouble("ustsatz");
            if (resultSet.wasNull() == false) {
                o.setVatRate(Money.fromDouble(vatRate));
            }

        } else if(spaltenBez.equals("vorauswahl")) {
            // getBoolean yields false for SQL NULL, so a NULL vorauswahl clears the flag.
            o.setPreselected(resultSet.getBoolean("vorauswahl"));

        } else{
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
        }
	}

}
