/*
 * Reads and writes rows of the prefixed hist_wert table as HistoryValue objects, which hold
 * hist_id, posnum, a value name and old and new values. Each public method gets the shared
 * DbConnection, delegates to a private helper and resets the connection in a finally block. Any
 * Exception from a helper is logged with the inputs and turned into an AppException for the user.
 * search combines the variant's select columns, the caller's conditions, the variant's order and a
 * row limit into one SQL string.
 */
package melsazo.dictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.database.tables.HistoryRowMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.HistoryValue;
import melsazo.locale.Translator;
import melsazo.column.Column;

public class HistoryValueDao {

	private static final List ALL_COLUMNS = Arrays.asList("objid", "hist_id",
			"posnum", "wert_bez", "wert_alt", "wert_neu");

	/**
	 * Always selected ahead of the variant's columns, so each result carries its objid and
	 * hist_id.
	 */
	private static final List BASE_COLUMNS = Arrays.asList("objid", "hist_id");

	/**
	 * When maxres is above zero the returned list may hold maxres plus one HistoryValue entries.
	 */
	public static List search(final int variant, final List bedingungen,
			final int maxres) throws AppException {
		final DbConnection db = DbConnection.getInstance();
		final List ret;
		try {
			ret = queryRows(db.getConnection(), variant, bedingungen, maxres);
		} catch (final Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(
					e.toString() + "\nvariante=" + variant + "\nbedingungen="
							+ bedingungen + "\nmaxres=" + maxres);
			throw new AppException(
					"Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		} finally {
			db.reset();
		}
		return ret;
	}

	private static List queryRows(final Connection connection,
			final int variant, final List bedingungen, final int maxres)
			throws SQLException {
		final List rows = new ArrayList();
		final List selectedColumns = buildSelectColumns(variant);
		// Example: columns objid,hist_id,posnum, condition "hist_id=7", order on posnum for a
		// variant that is not upgradeable and maxres 5 give "select objid,hist_id,posnum from
		// <prefix>hist_wert where hist_id=7 order by posnum DESC limit 6".
		final String query = "select " + joinColumnNames(selectedColumns)
				+ " from " + AppContext.getInstance().getPrefix()
				+ "hist_wert" + " " + buildWhereClause(bedingungen)
				+ buildOrderClause(variant) + buildLimitClause(maxres);
		final Statement stmt = connection.createStatement();
		final ResultSet rs = stmt.executeQuery(query);
		while (rs.next()) {
			final HistoryValue row = new HistoryValue();
			final Iterator iter = selectedColumns.iterator();
			while (iter.hasNext()) {
				// Names reach the mapper in select-list order and still in pseudo form, such as -6
				// or -7.
				HistoryRowMapper.readFromResultSet(row, (String) iter.next(),
						rs);
			}
			rows.add(row);
		}
		stmt.close();
		return rows;
	}

	// Pseudo columns: -1/-2 stand for the creation date (-6), -3/-4 for the update date (-7)
	private static List buildSelectColumns(final int variant) {
		// Copied because the fixed-size list from Arrays.asList would reject the added names.
		final List selectedColumns = new ArrayList(BASE_COLUMNS);
		final List columns = TableDefinitions.getColumns("hist_wert", variant);
		final Iterator columnsIter = columns.iterator();
		while (columnsIter.hasNext()) {
			String colName = ((Column) columnsIter.next()).getName();
			if (colName.equals("-1") || colName.equals("-2")) {
				colName = "-6";
			} else if (colName.equals("-3") || colName.equals("-4")) {
				colName = "-7";
			}
			if (!columns.contains(colName)) {
				selectedColumns.add(colName);
			}
		}
		return selectedColumns;
	}

	/**
	 * Turns pseudo codes into SQL names (-6 createdt, -7 updatedt, -5 objnummer) and puts a comma
	 * before every name but the first.
	 */
	private static String joinColumnNames(final List selectedColumns) {
		String ret = "";
		final Iterator iter = selectedColumns.iterator();
		while (iter.hasNext()) {
			String columnName = (String) iter.next();
			if (!ret.isEmpty()) {
				ret += ",";
			}
			if (columnName.equals("-6")) {
				columnName = "createdt";
			} else if (columnName.equals("-7")) {
				columnName = "updatedt";
			} else if (columnName.equals("-5")) {
				columnName = "objnummer";
			}
			ret += columnName;
		}
		return ret;
	}

	/**
	 * Each condition is pasted into the SQL as written and joined with " and "; a null or empty
	 * list yields an empty string and no where clause.
	 */
	private static String buildWhereClause(final List bedingungen) {
		String where = "";
		if (bedingungen != null && !bedingungen.isEmpty()) {
			where = null;
			for (final Iterator iter = bedingungen.iterator(); iter.hasNext();) {
				final String bedingung = (String) iter.next();
				if (where == null) {
					where = bedingung;
				} else {
					where = where + " and " + bedingung;
				}
			}
			if (where != null) {
				where = "where " + where;
			}
		}
		return where;
	}

	// One row more than requested, so callers can tell whether more results exist
	private static String buildLimitClause(final int maxres) {
		String limit = "";
		// Example: maxres 5 yields " limit 6"; zero or less yields no limit.
		if (maxres > 0) {
			limit = " limit " + (maxres + 1);
		}
		return limit;
	}

	/**
	 * The entry gets the generated objid only after a successful insert; a failed cast or SQL
	 * error becomes an AppException.
	 */
	public static int insert(final DataRow obj) throws AppException {
		final DbConnection db = DbConnection.getInstance();
		int insertId;
		try {
			final Connection connection = db.getConnection();
			final HistoryValue row = (HistoryValue) obj;
			insertId = insertRow(connection, row);
			row.setId(insertId);
		} catch (final Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(
					Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			db.reset();
		}
		return insertId;
	}

	/**
	 * posnum is bound from getPosition and objid is left to the database.
	 */
	private static int insertRow(final Connection connection,
			final HistoryValue row) {
		int insertId;
		try {
			final String query = "insert into "
					+ AppContext.getInstance().getPrefix()
					+ "hist_wert"
					+ "(hist_id,posnum,wert_bez,wert_alt,wert_neu) values (?,?,?,?,?)";
			final PreparedStatement stmt = connection.prepareStatement(query,
					Statement.RETURN_GENERATED_KEYS);
			stmt.setInt(1, row.getHistoryId());
			stmt.setInt(2, row.getPosition());
			stmt.setString(3, row.getValueName());
			stmt.setString(4, row.getOldValue());
			stmt.setString(5, row.getNewValue());
			stmt.executeUpdate();
			final ResultSet rs = stmt.getGeneratedKeys();
			insertId = 0;
			if (rs.next()) {
				insertId = rs.getInt(1);
			}
			rs.close();
			stmt.close();
			// A missing or zero generated key is treated as a failure, so the returned id is never
			// 0.
			if (insertId == 0) {
				throw new Exception("insert into hist_wert: objid ist 0.");
			}
		} catch (final Throwable t) {
			// rethrow passes the SQLException or Exception on without a throws clause, to be
			// caught in insert.
			throw rethrow(t);
		}
		return insertId;
	}

	/**
	 * Rewrites all five data columns of the row with the entry's objid; an unknown id changes no
	 * row and raises no error, and delete acts alike.
	 */
	public static void update(final DataRow obj) throws AppException {
		final DbConnection db = DbConnection.getInstance();
		try {
			final Connection connection = db.getConnection();
			final HistoryValue row = (HistoryValue) obj;
			updateRow(connection, row);
		} catch (final Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(
					Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			db.reset();
		}
	}

	private static void updateRow(final Connection connection,
			final HistoryValue row) throws SQLException {
		final String query = "update " + AppContext.getInstance().getPrefix()
				+ "hist_wert"
				+ " set hist_id=?,posnum=?,wert_bez=?,wert_alt=?,wert_neu=? where objid=?";
		final PreparedStatement stmt = connection.prepareStatement(query);
		stmt.setInt(1, row.getHistoryId());
		stmt.setInt(2, row.getPosition());
		stmt.setString(3, row.getValueName());
		stmt.setString(4, row.getOldValue());
		stmt.setString(5, row.getNewValue());
		stmt.setInt(6, row.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	public static void delete(final DataRow obj) throws AppException {
		final DbConnection db = DbConnection.getInstance();
		try {
			final Connection connection = db.getConnection();
			final HistoryValue row = (HistoryValue) obj;
			deleteRow(connection, row);
		} catch (final Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(
					"Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
		} finally {
			db.reset();
		}
	}

	private static void deleteRow(final Connection connection,
			final HistoryValue row) throws SQLException {
		final String query = "delete from "
				+ AppContext.getInstance().getPrefix()
				+ "hist_wert" + " where objid=?";
		final PreparedStatement stmt = connection.prepareStatement(query);
		stmt.setInt(1, row.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	public static void refresh(final DataRow obj) throws AppException {
		final DbConnection db = DbConnection.getInstance();
		try {
			final Connection connection = db.getConnection();
			final HistoryValue row = (HistoryValue) obj;
			loadRow(connection, row);
		} catch (final Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(
					"Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		} finally {
			db.reset();
		}
	}

	/**
	 * found turns true for any returned row, while fields are taken only from a row whose objid
	 * equals the id; no rows raise an AppException.
	 */
	private static void loadRow(final Connection connection,
			final HistoryValue row) throws SQLException, AppException {
		final String query = "select " + "objid,hist_id,posnum,wert_bez,wert_alt,wert_neu" + " from "
				+ AppContext.getInstance().getPrefix()
				+ "hist_wert" + "  where objid = " + row.getId();
		final Statement stmt = connection.createStatement();
		final ResultSet rs = stmt.executeQuery(query);
		boolean found = false;
		while (rs.next()) {
			if (rs.getInt("objid") == row.getId()) {
				row.setHistoryId(rs.getInt("hist_id"));
				row.setPosition(rs.getInt("posnum"));
				row.setValueName(rs.getString("wert_bez"));
				row.setOldValue(rs.getString("wert_alt"));
				row.setNewValue(rs.getString("wert_neu"));
			}
			found = true;
		}
		if (!found) {
			throw new AppException("Objekt existiert nicht.");
		}
		stmt.close();
	}

	/**
	 * Example: constraints -1 then posnum on an upgradeable variant give " order by
	 * createdt,posnum ASC", where createdt relies on SQL's default ascending order.
	 */
	private static String buildOrderClause(final int variant) {
		String order = null;
		final List columns = TableDefinitions.getConstraints("hist_wert", variant);
		final Iterator iter = columns.iterator();
		while (iter.hasNext()) {
			String colName = ((Column) iter.next()).getName();
			if (colName.equals("-1") || colName.equals("-2")) {
				colName = "createdt";
			} else if (colName.equals("-3") || colName.equals("-4")) {
				colName = "updatedt";
			} else if (colName.equals("-5")) {
				colName = "length(objnummer),objnummer";
			}
			if (order == null) {
				order = colName;
			}
			else {
				order = order + "," + colName;
			}
		}
		String clause;
		if (order == null) {
			clause = "";
		} else if (TableDefinitions.isUpgradeable("hist_wert",
				variant)) {
			clause = " order by " + order + " ASC";
		} else {
			// Each comma becomes " DESC," so every key sorts descending; -5 expands to two keys,
			// both descending.
			clause = " order by " + order.replace(",", " DESC,") + " DESC";
		}
		return clause;
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		// Inferring T as RuntimeException removes the need for a throws clause while the throwable
		// keeps its real type.
		throw (T) t;
	}
}
