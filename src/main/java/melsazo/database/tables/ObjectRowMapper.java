/*
 * Converts Dummy objects to display strings and fills them from JDBC rows, covering a description
 * plus the id, timestamp and object-number keys. formatWith formats timestamps through DateHelper
 * and DateFormats, formatWithPattern concatenates them raw, and the static readFromResultSet
 * copies one column per call. Unknown keys end in an AppContext exit call.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.column.Column;
import melsazo.dict.Dummy;
import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.ValueFormatter;

public class ObjectRowMapper implements ValueFormatter {
	private AppContext logger;

	public ObjectRowMapper(AppContext logger) {
		this.logger = logger;
	}

	@Override
	public String formatWith(Object object, Column column) {
		if (column.getName().equals("id")) {
			return "" + ((Dummy) object).getId();
		}
		// Keys -1 and -2 render createdAt, and -3 and -4 render updatedAt. The odd key goes
		// through DateHelper.formatDate2 with the stored context, and the even key goes through
		// DateFormats.formatTime.
		if (column.getName().equals("-1")) {
			Date localTimestamp = ((Dummy) object).getCreatedAt();
			return DateHelper.formatDate2(logger, localTimestamp);
		}
		if (column.getName().equals("-2")) {
			return DateFormats.formatTime(((Dummy) object).getCreatedAt());
		}
		if (column.getName().equals("-3")) {
			Date localTimestamp = ((Dummy) object).getUpdatedAt();
			return DateHelper.formatDate2(logger, localTimestamp);
		}
		if (column.getName().equals("-4")) {
			return DateFormats.formatTime(((Dummy) object).getUpdatedAt());
		}
		if (column.getName().equals("-5")) {
			return "" + ((Dummy) object).getObjectNumber();
		}
		if (column.getName().equals("bez")) {
			return "" + ((Dummy) object).getDescription();
		}

		// If exitWithMessage returns, an unmatched column yields an empty string.
		logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		return "";
	}

	/**
	 * Timestamp keys return the Date's toString text, so -1 and -2 give identical strings, as do
	 * -3 and -4. Here -5 and objnummer are aliases.
	 */
	@Override
	public String formatWithPattern(Object object, String pattern) {
		if (pattern.equals("id")) {
			return "" + ((Dummy) object).getId();
		}
		if (pattern.equals("-1")) {
			return "" + ((Dummy) object).getCreatedAt();
		}
		if (pattern.equals("-2")) {
			return "" + ((Dummy) object).getCreatedAt();
		}
		if (pattern.equals("-3")) {
			return "" + ((Dummy) object).getUpdatedAt();
		}
		if (pattern.equals("-4")) {
			return "" + ((Dummy) object).getUpdatedAt();
		}
		if (pattern.equals("-5")) {
			return "" + ((Dummy) object).getObjectNumber();
		}
		if (pattern.equals("objnummer")) {
			return "" + ((Dummy) object).getObjectNumber();
		}
		if (pattern.equals("bez")) {
			return "" + ((Dummy) object).getDescription();
		}

		logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + pattern);
		return "";
	}

	/**
	 * Sets one field per call from the current row. The pairs -6/createdt and -7/updatedt are
	 * aliases, and -5 reads the objnummer column. For SQL NULL, getInt gives 0 and getTimestamp
	 * gives null.
	 */
	public static void readFromResultSet(Dummy object, String pattern, ResultSet rs) throws SQLException {
		if (pattern.equals("objid")) {
			object.setId(rs.getInt("objid"));
			return;
		}
		if (pattern.equals("-6")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("createdt")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("-7")) {
			object.setUpdatedAt(rs.getTimestamp("updatedt"));
			return;
		}
		if (pattern.equals("updatedt")) {
			object.setUpdatedAt(rs.getTimestamp("updatedt"));
			return;
		}
		if (pattern.equals("-5")) {
			object.setObjectNumber(rs.getString("objnummer"));
			return;
		}
		if (pattern.equals("objnummer")) {
			object.setObjectNumber(rs.getString("objnummer"));
			return;
		}
		if (pattern.equals("bez")) {
			object.setDescription(rs.getString("bez"));
			return;
		}

		// Unknown patterns leave the object unchanged before the AppContext exit call.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + pattern);
	}
}
