/*
 * Formats InvoicePosition2 fields for display by column name and fills an InvoicePosition2 from a
 * ResultSet one named column at a time. The text columns kennung, bez and einheit are
 * concatenated, while preis, faktor and summe go through Money.format when shown and through
 * Money.fromDouble when read. When read, each of the three numeric columns is skipped on SQL NULL,
 * so it keeps whatever value the object held before. The two formatters share the same seven
 * branches, and any name outside them is handed to an AppContext exit routine.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.InvoicePosition2;
import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

public class PositionMapper2 implements ValueFormatter {

	/**
	 * Used only to report unknown column names from the formatters.
	 */
	private AppContext appContext;

	public PositionMapper2(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public String formatWith(Object object, Column column) {
        // Names are compared exactly and case-sensitively, and the cast throws ClassCastException
        // if object is not an InvoicePosition2.
        if(column.getName().equals("id")) {
            return "" + ((InvoicePosition2)object).getId();

        } else if(column.getName().equals("kennung")) {
            return "" + ((InvoicePosition2)object).getIdentifier();

        } else if(column.getName().equals("bez")) {
            return "" + ((InvoicePosition2)object).getDescription();

        } else if(column.getName().equals("einheit")) {
            return "" + ((InvoicePosition2)object).getUnit();

        } else if(column.getName().equals("preis")) {
			// The three numeric columns use Money.format; the other columns are shown by string
			// concatenation.
			return Money.format(((InvoicePosition2)object).getPrice());

        } else if(column.getName().equals("faktor")) {
            return Money.format(((InvoicePosition2)object).getFactor());

        } else if(column.getName().equals("summe")) {
            // summe is shown as stored on the object; this class never derives it from preis and
            // faktor.
            return Money.format(((InvoicePosition2)object).getTotal());

		} else {
            // If exitWithMessage returns, the method falls through and returns an empty string.
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        }

		return "";
	}

	@Override
	public String formatWithPattern(Object object, String columnName) {
        // Same branches as formatWith, with the name passed as a plain string.
        if(columnName.equals("id")) {
            return "" + ((InvoicePosition2)object).getId();

        } else if(columnName.equals("kennung")) {
            return "" + ((InvoicePosition2)object).getIdentifier();

        } else if(columnName.equals("bez")) {
            return "" + ((InvoicePosition2)object).getDescription();

        } else if(columnName.equals("einheit")) {
            return "" + ((InvoicePosition2)object).getUnit();

        } else if(columnName.equals("preis")) {
            return Money.format(((InvoicePosition2)object).getPrice());

        } else if(columnName.equals("faktor")) {
            return Money.format(((InvoicePosition2)object).getFactor());

        } else if(columnName.equals("summe")) {
            return Money.format(((InvoicePosition2)object).getTotal());

        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
        }

		return "";
	}
	
	// Copies the named result set column into the object.
	public static void readColumn(InvoicePosition2 o, String spaltenBez, ResultSet resultSet) throws SQLException {
		if(spaltenBez.equals("objid")) {
			// getInt gives 0 for SQL NULL, so a NULL objid yields id 0 with no NULL check.
			o.setId(resultSet.getInt("objid"));

        } else if(spaltenBez.equals("kennung")) {
            // getString returns null for SQL NULL; the formatters then render it as "null".
            o.setIdentifier(resultSet.getString("kennung"));

        } else if(spaltenBez.equals("bez")) {
            o.setDescription(resultSet.getString("bez"));

        } else if(spaltenBez.equals("einheit")) {
            o.setUnit(resultSet.getString("einheit"));

        } else if(spaltenBez.equals("preis")) {
            // The value is read as double and rounded to the nearest cent.
            final double price = resultSet.getDouble("preis");
            // wasNull must directly follow getDouble, since it reports on the last getter. On SQL
            // NULL the price keeps its previous value rather than becoming 0.
            if(resultSet.wasNull() == false) {
                o.setPrice(Money.fromDouble(price));
            }

        } else if(spaltenBez.equals("faktor")) {
            // faktor and summe use the same wasNull pattern as preis: a NULL leaves the earlier
            // value untouched instead of writing 0.
            final double factor = resultSet.getDouble("faktor");
            if(resultSet.wasNull() == false) {
                o.setFactor(Money.fromDouble(factor));
            }

        } else if(spaltenBez.equals("summe")) {
            final double total = resultSet.getDouble("summe");
            if(resultSet.wasNull() == false) {
                o.setTotal(Money.fromDouble(total));
            }

        } else{
            // Unknown names reach the static exitApp, because this static method has no
            // appContext.
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
        }
	}

}
