/*
 * Converts HistoryValue objects to display strings and fills them from JDBC rows. It uses one
 * branch per key in formatWith (Column name), formatWithPattern (raw string) and the static
 * readFromResultSet (one column per call). The keys match across all three except the id, which is
 * keyed id when formatting and objid when reading. Unknown keys end in an AppContext exit call.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.HistoryValue;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class HistoryRowMapper implements ValueFormatter {
	private AppContext logger;

	public HistoryRowMapper(AppContext logger) {
		this.logger = logger;
	}

	/**
	 * The first matching key wins. Concatenation renders a null value as the text null, and an
	 * object that is not a HistoryValue fails the cast.
	 */
	@Override
	public String formatWith(Object object, Column column) {
		if (column.getName().equals("id")) {
			return "" + ((HistoryValue) object).getId();
		}
		if (column.getName().equals("hist_id")) {
			return "" + ((HistoryValue) object).getHistoryId();
		}
		if (column.getName().equals("posnum")) {
			return "" + ((HistoryValue) object).getPosition();
		}
		if (column.getName().equals("wert_bez")) {
			return "" + ((HistoryValue) object).getValueName();
		}
		if (column.getName().equals("wert_alt")) {
			return "" + ((HistoryValue) object).getOldValue();
		}
		if (column.getName().equals("wert_neu")) {
			return "" + ((HistoryValue) object).getNewValue();
		}

		// If exitWithMessage returns, an unmatched column yields an empty string.
		logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		return "";
	}

	@Override
	public String formatWithPattern(Object object, String pattern) {
		if (pattern.equals("id")) {
			return "" + ((HistoryValue) object).getId();
		}
		if (pattern.equals("hist_id")) {
			return "" + ((HistoryValue) object).getHistoryId();
		}
		if (pattern.equals("posnum")) {
			return "" + ((HistoryValue) object).getPosition();
		}
		if (pattern.equals("wert_bez")) {
			return "" + ((HistoryValue) object).getValueName();
		}
		if (pattern.equals("wert_alt")) {
			return "" + ((HistoryValue) object).getOldValue();
		}
		if (pattern.equals("wert_neu")) {
			return "" + ((HistoryValue) object).getNewValue();
		}

		logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + pattern);
		return "";
	}

	/**
	 * Copies one column of the current row per call. getInt turns SQL NULL into 0 for objid,
	 * hist_id and posnum, while getString passes null through.
	 */
	public static void readFromResultSet(HistoryValue object, String pattern, ResultSet rs) throws SQLException {
		if (pattern.equals("objid")) {
			object.setId(rs.getInt("objid"));
			return;
		}
		if (pattern.equals("hist_id")) {
			object.setHistoryId(rs.getInt("hist_id"));
			return;
		}
		if (pattern.equals("posnum")) {
			object.setPosition(rs.getInt("posnum"));
			return;
		}
		if (pattern.equals("wert_bez")) {
			object.setValueName(rs.getString("wert_bez"));
			return;
		}
		if (pattern.equals("wert_alt")) {
			object.setOldValue(rs.getString("wert_alt"));
			return;
		}
		if (pattern.equals("wert_neu")) {
			object.setNewValue(rs.getString("wert_neu"));
			return;
		}

		// Unknown patterns leave the history value unchanged.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + pattern);
	}
}
