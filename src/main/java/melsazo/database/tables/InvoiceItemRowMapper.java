/*
 * Converts InvoicePosition objects to display strings and fills them from JDBC rows, one key per
 * column. Identifiers and text fields are rendered by string concatenation, while price, factor
 * and total go through Money.format. Reading goes the other way and converts the stored doubles
 * with Money.fromDouble. formatWith and formatWithPattern accept the same keys, and
 * readFromResultSet differs only in keying the id as objid.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.InvoicePosition;
import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

public class InvoiceItemRowMapper implements ValueFormatter {
	private AppContext logger;

	public InvoiceItemRowMapper(AppContext logger) {
		this.logger = logger;
	}

	/**
	 * Checks keys in order and returns on the first match; an object that is not an
	 * InvoicePosition fails the cast.
	 */
	@Override
	public String formatWith(Object object, Column column) {
		if (column.getName().equals("id")) {
			return "" + ((InvoicePosition) object).getId();
		}
		if (column.getName().equals("idRechnung")) {
			return "" + ((InvoicePosition) object).getInvoiceId();
		}
		if (column.getName().equals("pos")) {
			return "" + ((InvoicePosition) object).getPosition();
		}
		if (column.getName().equals("kennung")) {
			return "" + ((InvoicePosition) object).getCode();
		}
		if (column.getName().equals("bez")) {
			return "" + ((InvoicePosition) object).getDescription();
		}
		if (column.getName().equals("einheit")) {
			return "" + ((InvoicePosition) object).getUnit();
		}
		// Amount keys go through Money.format rather than concatenation, so their text follows
		// Money's formatting instead of the value's own toString.
		if (column.getName().equals("preis")) {
			return Money.format(((InvoicePosition) object).getPrice());
		}
		if (column.getName().equals("faktor")) {
			return Money.format(((InvoicePosition) object).getFactor());
		}
		if (column.getName().equals("summe")) {
			return Money.format(((InvoicePosition) object).getTotal());
		}

		// If exitWithMessage returns, an unmatched column yields an empty string.
		logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		return "";
	}

	@Override
	public String formatWithPattern(Object object, String pattern) {
		if (pattern.equals("id")) {
			return "" + ((InvoicePosition) object).getId();
		}
		if (pattern.equals("idRechnung")) {
			return "" + ((InvoicePosition) object).getInvoiceId();
		}
		if (pattern.equals("pos")) {
			return "" + ((InvoicePosition) object).getPosition();
		}
		if (pattern.equals("kennung")) {
			return "" + ((InvoicePosition) object).getCode();
		}
		if (pattern.equals("bez")) {
			return "" + ((InvoicePosition) object).getDescription();
		}
		if (pattern.equals("einheit")) {
			return "" + ((InvoicePosition) object).getUnit();
		}
		if (pattern.equals("preis")) {
			return Money.format(((InvoicePosition) object).getPrice());
		}
		if (pattern.equals("faktor")) {
			return Money.format(((InvoicePosition) object).getFactor());
		}
		if (pattern.equals("summe")) {
			return Money.format(((InvoicePosition) object).getTotal());
		}

		logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + pattern);
		return "";
	}

	/**
	 * Sets one field per call from the current row. Integer keys use getInt, which turns SQL NULL
	 * into 0 instead of keeping the old value. Only the three amount keys keep an existing value
	 * on NULL; for example, a NULL pos sets position 0.
	 */
	public static void readFromResultSet(InvoicePosition object, String pattern, ResultSet rs) throws SQLException {
		if (pattern.equals("objid")) {
			object.setId(rs.getInt("objid"));
			return;
		}
		// Pattern idRechnung reads the lowercase label idrechnung. JDBC matches labels
		// case-insensitively, while the pattern itself must match exactly.
		if (pattern.equals("idRechnung")) {
			object.setInvoiceId(rs.getInt("idrechnung"));
			return;
		}
		if (pattern.equals("pos")) {
			object.setPosition(rs.getInt("pos"));
			return;
		}
		if (pattern.equals("kennung")) {
			object.setCode(rs.getString("kennung"));
			return;
		}
		if (pattern.equals("bez")) {
			object.setDescription(rs.getString("bez"));
			return;
		}
		if (pattern.equals("einheit")) {
			object.setUnit(rs.getString("einheit"));
			return;
		}
		// NULL amounts leave the current value untouched
		if (pattern.equals("preis")) {
			// getDouble returns 0 for SQL NULL; wasNull must be checked right after this call,
			// before any other column is read.
			double number = rs.getDouble("preis");
			if (!rs.wasNull()) {
				object.setPrice(Money.fromDouble(number));
			}
			return;
		}
		if (pattern.equals("faktor")) {
			double number = rs.getDouble("faktor");
			if (!rs.wasNull()) {
				object.setFactor(Money.fromDouble(number));
			}
			return;
		}
		if (pattern.equals("summe")) {
			double number = rs.getDouble("summe");
			if (!rs.wasNull()) {
				object.setTotal(Money.fromDouble(number));
			}
			return;
		}

		// Unknown patterns leave the position unchanged before the AppContext exit call.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + pattern);
	}
}
