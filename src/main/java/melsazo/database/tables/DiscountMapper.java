/*
 * Turns Discount fields into display text by column name and loads a Discount from a ResultSet one
 * named column at a time. Both formatters share the same five branches and send the amount and
 * percent through Money.format, while id, description and type are concatenated into strings.
 * readColumn stores the two numeric columns through Money.fromDouble and skips them on SQL NULL,
 * but sets id and type even when they are NULL. Unknown names go to an AppContext exit routine.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.Discount;
import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

public class DiscountMapper implements ValueFormatter {

	/**
	 * Used only by the formatters to report an unknown column; readColumn is static and uses
	 * AppContext.exitApp.
	 */
	private AppContext appContext;

	public DiscountMapper(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public String formatWith(Object object, Column column) {
        // An exact, case-sensitive match is needed; a null column or column name throws
        // NullPointerException before any branch is taken.
        if(column.getName().equals("id")) {
            return "" + ((Discount)object).getId();

        } else if(column.getName().equals("bez")) {
            return "" + ((Discount)object).getDescription();

        } else if(column.getName().equals("typ")) {
            return "" + ((Discount)object).getType();

        } else if(column.getName().equals("betrag")) {
			// betrag and prozent both go through Money.format, matching readColumn, which stores
			// both through Money.fromDouble.
			return Money.format(((Discount)object).getAmount());

        } else if(column.getName().equals("prozent")) {
            return Money.format(((Discount)object).getPercent());

		} else {
            // If exitWithMessage returns, the method ends with an empty string.
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        }

		return "";
	}

	@Override
	public String formatWithPattern(Object object, String columnName) {
        // Mirrors formatWith branch for branch, taking the name as a plain string.
        if(columnName.equals("id")) {
            return "" + ((Discount)object).getId();

        } else if(columnName.equals("bez")) {
            return "" + ((Discount)object).getDescription();

        } else if(columnName.equals("typ")) {
            return "" + ((Discount)object).getType();

        } else if(columnName.equals("betrag")) {
            return Money.format(((Discount)object).getAmount());

        } else if(columnName.equals("prozent")) {
            return Money.format(((Discount)object).getPercent());

        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
        }

		return "";
	}
	
	// Copies the named result set column into the object.
	public static void readColumn(Discount o, String spaltenBez, ResultSet resultSet) throws SQLException {
		if(spaltenBez.equals("objid")) {
			o.setId(resultSet.getInt("objid"));

        } else if(spaltenBez.equals("bez")) {
            o.setDescription(resultSet.getString("bez"));

        } else if(spaltenBez.equals("typ")) {
            // getInt returns 0 for SQL NULL, so unlike betrag and prozent a NULL typ overwrites
            // the type with 0.
            o.setType(resultSet.getInt("typ"));

        } else if(spaltenBez.equals("betrag")) {
            // getDouble returns 0 on SQL NULL, and only the wasNull check directly after it tells
            // that apart from a stored zero. On NULL the amount keeps its previous value.
            final double amount = resultSet.getDouble("betrag");
            if (resultSet.wasNull() == false) {
                o.setAmount(Money.fromDouble(amount));
            }

        } else if(spaltenBez.equals("prozent")) {
            // Same NULL handling as betrag: a NULL prozent leaves the earlier percent in place, so
            // an object filled from several rows can keep a value from a previous one.
            final double percent = resultSet.getDouble("prozent");
            if (resultSet.wasNull() == false) {
                o.setPercent(Money.fromDouble(percent));
            }

        } else{
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
        }
	}

}
