/*
 * Converts HistoryEntry objects to display strings and fills them from JDBC rows, keyed by column
 * name or pattern. HistoryEntry has only a creation timestamp, so the timestamp keys stop at -1/-2
 * and -6/createdt. There is no -5 number key; the object number is keyed obj_nr. The id is keyed
 * id for formatting and objid for reading, and unknown keys end in an AppContext exit call.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.column.Column;
import melsazo.dict.HistoryEntry;
import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.ValueFormatter;

public class TypedRefRowMapper implements ValueFormatter {
	private AppContext logger;

	public TypedRefRowMapper(AppContext logger) {
		this.logger = logger;
	}

	/**
	 * The first matching key wins. Concatenation renders a null value as the text null, and an
	 * object that is not a HistoryEntry fails the cast.
	 */
	@Override
	public String formatWith(Object object, Column column) {
		if (column.getName().equals("id")) {
			return "" + ((HistoryEntry) object).getId();
		}
		// Key -1 renders createdAt with DateHelper.formatDate2 and the stored context; -2 renders
		// the same timestamp with DateFormats.formatTime.
		if (column.getName().equals("-1")) {
			Date localTimestamp = ((HistoryEntry) object).getCreatedAt();
			return DateHelper.formatDate2(logger, localTimestamp);
		}
		if (column.getName().equals("-2")) {
			return DateFormats.formatTime(((HistoryEntry) object).getCreatedAt());
		}
		if (column.getName().equals("tab_bez")) {
			return "" + ((HistoryEntry) object).getTableName();
		}
		if (column.getName().equals("obj_id")) {
			return "" + ((HistoryEntry) object).getObjectId();
		}
		if (column.getName().equals("obj_nr")) {
			return "" + ((HistoryEntry) object).getObjectNumber();
		}
		if (column.getName().equals("ben_id")) {
			return "" + ((HistoryEntry) object).getUserId();
		}
		if (column.getName().equals("ben_bez")) {
			return "" + ((HistoryEntry) object).getUserName();
		}
		if (column.getName().equals("typ")) {
			return "" + ((HistoryEntry) object).getType();
		}
		if (column.getName().equals("typ_bez")) {
			return "" + ((HistoryEntry) object).getTypeName();
		}

		// If exitWithMessage returns, an unmatched column yields an empty string.
		logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		return "";
	}

	@Override
	public String formatWithPattern(Object object, String pattern) {
		if (pattern.equals("id")) {
			return "" + ((HistoryEntry) object).getId();
		}
		// Keys -1 and -2 both return createdAt's toString text, so they give identical strings in
		// this method.
		if (pattern.equals("-1")) {
			return "" + ((HistoryEntry) object).getCreatedAt();
		}
		if (pattern.equals("-2")) {
			return "" + ((HistoryEntry) object).getCreatedAt();
		}
		if (pattern.equals("tab_bez")) {
			return "" + ((HistoryEntry) object).getTableName();
		}
		if (pattern.equals("obj_id")) {
			return "" + ((HistoryEntry) object).getObjectId();
		}
		if (pattern.equals("obj_nr")) {
			return "" + ((HistoryEntry) object).getObjectNumber();
		}
		if (pattern.equals("ben_id")) {
			return "" + ((HistoryEntry) object).getUserId();
		}
		if (pattern.equals("ben_bez")) {
			return "" + ((HistoryEntry) object).getUserName();
		}
		if (pattern.equals("typ")) {
			return "" + ((HistoryEntry) object).getType();
		}
		if (pattern.equals("typ_bez")) {
			return "" + ((HistoryEntry) object).getTypeName();
		}

		logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + pattern);
		return "";
	}

	/**
	 * Sets one field per call from the current row. The integer keys objid, obj_id, ben_id and typ
	 * use getInt, so SQL NULL becomes 0; for example, a row with a NULL ben_id yields user id 0.
	 */
	public static void readFromResultSet(HistoryEntry object, String pattern, ResultSet rs) throws SQLException {
		if (pattern.equals("objid")) {
			object.setId(rs.getInt("objid"));
			return;
		}
		// The keys -6 and createdt both read the createdt column, and SQL NULL gives a null
		// timestamp.
		if (pattern.equals("-6")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("createdt")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("tab_bez")) {
			object.setTableName(rs.getString("tab_bez"));
			return;
		}
		if (pattern.equals("obj_id")) {
			object.setObjectId(rs.getInt("obj_id"));
			return;
		}
		if (pattern.equals("obj_nr")) {
			object.setObjectNumber(rs.getString("obj_nr"));
			return;
		}
		if (pattern.equals("ben_id")) {
			object.setUserId(rs.getInt("ben_id"));
			return;
		}
		if (pattern.equals("ben_bez")) {
			object.setUserName(rs.getString("ben_bez"));
			return;
		}
		if (pattern.equals("typ")) {
			object.setType(rs.getInt("typ"));
			return;
		}
		if (pattern.equals("typ_bez")) {
			object.setTypeName(rs.getString("typ_bez"));
			return;
		}

		// Unknown patterns leave the entry unchanged before the AppContext exit call.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + pattern);
	}
}
