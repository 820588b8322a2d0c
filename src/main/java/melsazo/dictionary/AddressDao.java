/*
 * Reads and writes address records in the prefixed dict_meineadresse table, each holding a
 * description, a default flag and ten text lines, as AddressLines objects. Each public operation
 * takes the shared DbConnection and passes it to a private helper that builds and runs the SQL.
 * Any failure is printed and logged, then rethrown as an AppException, and the connection is reset
 * in a finally block. search builds its select from variant-dependent columns, caller conditions,
 * an ordering and a row limit. getAll keeps a static cache of all rows sorted by description,
 * which the name lookups and fillComboBox read; only search and invalidateCache clear it.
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

import javax.swing.JComboBox;

import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.column.Column;
import melsazo.database.tables.RowMapper;
import melsazo.dict.AddressLines;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

/**
 * DAO Klasse (Data Access Object) fuer die Adressen.
 * 
 */
public class AddressDao {

	private static final List DEFAULT_COLUMNS = Arrays.asList(new String[] {
			"objid", "bez", "def", "zeile1", "zeile2", "zeile3", "zeile4",
			"zeile5", "zeile6", "zeile7", "zeile8", "zeile9", "zeile10" });

	/**
	 * Starting column list for every search; buildColumns copies it and then appends the columns
	 * TableDefinitions gives for the variant.
	 */
	private static final List BASE_COLUMNS = Arrays.asList(new String[] {
			"objid", "bez", "def", "zeile1", "zeile2", "zeile3", "zeile4",
			"zeile5", "zeile6", "zeile7", "zeile8", "zeile9", "zeile10" });

	/**
	 * Suche der Adressen.
	 * 
	 * @param variante
	 *            Die variante anhand welcher die Spalten bestimmt sein sollen.
	 * @param bedingungen
	 *            Die Liste von SQL Bedingungen anhand welcher die Datazeilen
	 *            gefiltert werden sollten. Dabei werden alle Bedingungen ineinander
	 *            per 'and' Befehl verlinkt.
	 * @param maxres
	 *            Anzahl von Datenzeilen in einem Ergebnis. Wenn <= 0 dann ist die
	 *            Anzahl unbegrenzt.
	 * @return Liste von AddressLines welche den Kriterien entsprechen.
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static List search(int variante, List bedingungen, int maxres) throws AppException {
		// Clears the static cache, so the next getAll, findByName or fillComboBox reloads all
		// addresses from the database.
		invalidateCache();
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection con = dbConnection.getConnection();
			return queryRows(con, variante, bedingungen, maxres);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nvariante=" + variante + "\nbedingungen=" + bedingungen + "\nmaxres=" + maxres);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			// Runs on success and on failure alike, so the shared connection is reset after every
			// search.
			dbConnection.reset();
		}
	}

	/**
	 * Builds the full select from the helpers: the columns, then a space, then the WHERE text
	 * (possibly empty), then the ORDER BY and LIMIT suffixes, each of which brings its own leading
	 * space when present.
	 */
	private static List queryRows(Connection con, int variante, List bedingungen, int maxres) throws SQLException {
		List resultset = new ArrayList();
		List spalten = buildColumns(variante);
		String where = buildWhere(bedingungen);
		String sql = "select " + joinColumns(spalten) + " from " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + " " + where + buildOrderBy(variante) + buildLimit(maxres);
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			AddressLines obj = new AddressLines();
			// The column list still holds the placeholder codes such as "-6". Only the SQL text is
			// translated by joinColumns, so RowMapper.readColumn receives the code, not createdt
			// or updatedt.
			for (Iterator j = spalten.iterator(); j.hasNext();) {
				String spaltenname = (String) j.next();
				RowMapper.readColumn(obj, spaltenname, rs);
			}
			resultset.add(obj);
		}
		stmt.close();
		return resultset;
	}

	/**
	 * Returns the base columns followed by the variant's columns. The codes -1 and -2 become -6,
	 * and -3 and -4 become -7, so joinColumns can later turn them into createdt and updatedt.
	 */
	private static List buildColumns(int variante) {
		List res = new ArrayList(BASE_COLUMNS);
		List columns = TableDefinitions.getColumns("dict_meineadresse", variante);
		for (Iterator i = columns.iterator(); i.hasNext();) {
			Column col = (Column) i.next();
			String name = col.getName();
			if (name.equals("-1") || name.equals("-2")) {
				name = "-6";
			} else if (name.equals("-3") || name.equals("-4")) {
				name = "-7";
			}
			if (!columns.contains(name)) {
				res.add(name);
			}
		}
		return res;
	}

	/**
	 * Joins the names with commas and no spaces, turning codes into SQL names: for example
	 * ["objid","-6","-5"] gives "objid,createdt,objnummer". Any other name is used as it stands.
	 */
	private static String joinColumns(List spalten) {
		String sql = "";
		for (Iterator j = spalten.iterator(); j.hasNext();) {
			String spaltenname = (String) j.next();
			if (!sql.isEmpty()) {
				sql = sql + ",";
			}
			if (spaltenname.equals("-6")) {
				spaltenname = "createdt";
			} else if (spaltenname.equals("-7")) {
				spaltenname = "updatedt";
			} else if (spaltenname.equals("-5")) {
				spaltenname = "objnummer";
			}
			sql = sql + spaltenname;
		}
		return sql;
	}

	/**
	 * Joins the conditions with " and " and prefixes "where ": for example ["a=1","b=2"] gives
	 * "where a=1 and b=2". A null or empty list gives an empty string, so the query has no filter.
	 */
	private static String buildWhere(List bedingungen) {
		String where = null;
		if (bedingungen != null && !bedingungen.isEmpty()) {
			for (Iterator i = bedingungen.iterator(); i.hasNext();) {
				String wword = (String) i.next();
				if (where == null) {
					where = wword;
				} else {
					where = where + " and " + wword;
				}
			}
			if (where != null) {
				where = "where " + where;
			}
		} else {
			where = "";
		}
		return where;
	}

	/**
	 * With maxres 50 this returns " limit 51", so the list returned by search can hold up to
	 * maxres+1 entries. Zero or a negative value adds no limit.
	 */
	private static String buildLimit(int maxres) {
		if (maxres <= 0) {
			return "";
		}
		// eine Zeile mehr als maxres abfragen
		int tricky = maxres + 1;
		return " limit " + tricky;
	}

	/**
	 * Fuegt eine neue Adresse hinzu.
	 * 
	 * @param obj
	 *            Eine Adresse.
	 * @return Der dictKey von der neu eigefuegten Adresse.
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static int insert(DataRow obj) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		int objid = 0;
		try {
			Connection con = dbConnection.getConnection();
			AddressLines zei = (AddressLines) obj;
			objid = insertRow(con, zei);
			// Writes the generated key back into the caller's object, so later update, delete or
			// refresh calls on it address the new row.
			zei.setId(objid);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbConnection.reset();
		}
		return objid;
	}

	/*
	 * Fuegt eine neue Adresse in dict_meineadresse.
	 */
	private static int insertRow(Connection con, AddressLines obj) {
		try {
			// The second argument 1 is Statement.RETURN_GENERATED_KEYS, which lets
			// getGeneratedKeys below return the new objid. objid itself is not inserted.
			PreparedStatement stmn = con.prepareStatement("insert into " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + "(bez,def,zeile1,zeile2,zeile3,zeile4,zeile5,zeile6,zeile7,zeile8,zeile9,zeile10)" + " values (?,?,?,?,?,?,?,?,?,?,?,?)", 1);
			stmn.setString(1, obj.getDescription());
			stmn.setBoolean(2, obj.getStandard());
			stmn.setString(3, obj.getLine1());
			stmn.setString(4, obj.getLine2());
			stmn.setString(5, obj.getLine3());
			stmn.setString(6, obj.getLine4());
			stmn.setString(7, obj.getLine5());
			stmn.setString(8, obj.getLine6());
			stmn.setString(9, obj.getLine7());
			stmn.setString(10, obj.getLine8());
			stmn.setString(11, obj.getLine9());
			stmn.setString(12, obj.getLine10());
			stmn.executeUpdate();
			ResultSet rs = stmn.getGeneratedKeys();
			int objid = 0;
			if (rs.next()) {
				objid = rs.getInt(1);
			}
			stmn.close();
			// A missing generated key leaves objid at 0. That case is raised as an exception, so
			// insert never returns 0 without throwing.
			if (objid != 0) {
				return objid;
			} else {
				throw new Exception("insert into dict_meineadresse: objid ist 0.");
			}
		} catch (Throwable t) {
			// Passes the original exception on unchanged, even a checked one, without declaring
			// it. insert's catch block therefore still receives the SQLException or the "objid ist
			// 0" exception.
			throw AddressDao.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * Aktualisiert eine Adresse.
	 * 
	 * @param obj
	 *            Eine Adresse.
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static void update(DataRow obj) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection con = dbConnection.getConnection();
			updateRow(con, (AddressLines) obj);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbConnection.reset();
		}
	}

	/*
	 * Aktualisiert eine Adresse in dict_meineadresse.
	 */
	private static void updateRow(Connection con, AddressLines obj) throws SQLException {
		// Overwrites every stored field of the row whose objid equals obj.getId(). All twelve
		// values come from the object, so fields it leaves null are written as null.
		PreparedStatement stmt = con.prepareStatement("update " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + " set bez=?,def=?,zeile1=?,zeile2=?,zeile3=?,zeile4=?,zeile5=?,zeile6=?,zeile7=?,zeile8=?,zeile9=?,zeile10=?" + " where objid=?");
		stmt.setString(1, obj.getDescription());
		stmt.setBoolean(2, obj.getStandard());
		stmt.setString(3, obj.getLine1());
		stmt.setString(4, obj.getLine2());
		stmt.setString(5, obj.getLine3());
		stmt.setString(6, obj.getLine4());
		stmt.setString(7, obj.getLine5());
		stmt.setString(8, obj.getLine6());
		stmt.setString(9, obj.getLine7());
		stmt.setString(10, obj.getLine8());
		stmt.setString(11, obj.getLine9());
		stmt.setString(12, obj.getLine10());
		stmt.setInt(13, obj.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	/**
	 * Loeschen von einer Adresse.
	 * 
	 * @param zeile
	 *            Eine Adresse.
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static void delete(DataRow zeile) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection con = dbConnection.getConnection();
			deleteRow(con, (AddressLines) zeile);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + zeile);
			throw new AppException("Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
		} finally {
			dbConnection.reset();
		}
	}

	/*
	 * Loeschen von einer Adresse aus dict_meineadresse.
	 */
	private static void deleteRow(Connection con, AddressLines zeile) throws SQLException {
		// Removes only the row matching the object's id. The in-memory object and any cached copy
		// are left as they are.
		PreparedStatement stmt = con.prepareStatement("delete from " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + " where objid=?");
		stmt.setInt(1, zeile.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	/**
	 * Aktualisiert die Daten von einer Adresse.
	 * 
	 * @param obj
	 *            Eine Adresse.
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static void refresh(DataRow obj) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection con = dbConnection.getConnection();
			refreshRow(con, (AddressLines) obj);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			dbConnection.reset();
		}
	}

	/*
	 * Liest die Daten einer Adresse aus dict_meineadresse neu ein.
	 */
	private static void refreshRow(Connection con, AddressLines obj) throws SQLException, AppException {
		String sql = "select objid,bez,def,zeile1,zeile2,zeile3,zeile4,zeile5,zeile6,zeile7,zeile8,zeile9,zeile10" + " from " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + "  where objid = " + obj.getId();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		boolean found = false;
		// Copies the columns into the caller's object only when the returned objid matches. found
		// is set for any returned row, and an empty result ends in the "Objekt existiert nicht."
		// exception.
		while (rs.next()) {
			if (rs.getInt("objid") == obj.getId()) {
				obj.setDescription(rs.getString("bez"));
				obj.setStandard(rs.getBoolean("def"));
				obj.setLine1(rs.getString("zeile1"));
				obj.setLine2(rs.getString("zeile2"));
				obj.setLine3(rs.getString("zeile3"));
				obj.setLine4(rs.getString("zeile4"));
				obj.setLine5(rs.getString("zeile5"));
				obj.setLine6(rs.getString("zeile6"));
				obj.setLine7(rs.getString("zeile7"));
				obj.setLine8(rs.getString("zeile8"));
				obj.setLine9(rs.getString("zeile9"));
				obj.setLine10(rs.getString("zeile10"));
			}
			found = true;
		}
		if (!found) {
			throw new AppException("Objekt existiert nicht.");
		}
		stmt.close();
	}

	/*
	 * Gibt die SQL 'order by' Bedingung fuer AddressLines DAO zurueck.
	 */
	private static String buildOrderBy(int variante) {
		// Uses one direction for every sort column: ASC when TableDefinitions reports the variant
		// as upgradeable, DESC otherwise. With no constraint columns it returns an empty string,
		// and the database order applies.
		String orderby = null;
		List spalten = TableDefinitions.getConstraints("dict_meineadresse", variante);
		String sord = null;
		if (TableDefinitions.isUpgradeable("dict_meineadresse", variante)) {
			sord = " ASC";
		} else {
			sord = " DESC";
		}
		for (Iterator i = spalten.iterator(); i.hasNext();) {
			Column spalte = (Column) i.next();
			String spaltenname = spalte.getName();
			if (spaltenname.equals("-1") || spaltenname.equals("-2")) {
				spaltenname = "createdt";
			} else if (spaltenname.equals("-3") || spaltenname.equals("-4")) {
				spaltenname = "updatedt";
			} else if (spaltenname.equals("-5")) {
				// Sorts by length first and then by text, so digit strings sort numerically. With
				// ASC, "9" comes before "10" because length 1 < 2, whereas a plain text sort would
				// put "10" first.
				spaltenname = "length(objnummer)" + sord + ",objnummer";
			}
			if (orderby == null) {
				orderby = spaltenname + sord;
			} else {
				orderby = orderby + "," + spaltenname + sord;
			}
		}
		if (orderby == null) {
			return "";
		}
		return " order by " + orderby;
	}

	/**
	 * Shared by all callers of the static methods. Null means not loaded; otherwise it holds the
	 * list loadAll returned, and findByName hands out those same objects.
	 */
	private static List cache = null;

	/**
	 * Appends each cached description in description order. Existing items in the combo box are
	 * kept, so calling it twice lists every address twice.
	 */
	public static void fillComboBox(JComboBox combobox) throws AppException {
		List list = getAll();
		for (Iterator i = list.iterator(); i.hasNext();) {
			AddressLines obj = (AddressLines) i.next();
			combobox.addItem(obj.getDescription());
		}
	}

	/**
	 * Liefert alle vorhandenen Addresslines.
	 * 
	 * @throws AppException
	 *             Bei technischen oder logischen Fehlern auf der
	 *             Applikationsebene.
	 */
	public static List getAll() throws AppException {
		// Loads lazily on the first call. If loadAll throws, cache stays null and the next call
		// tries the database again.
		if (cache == null) {
			cache = loadAll();
		}
		return cache;
	}

	/**
	 * Zuruecksetzt den Speicher von AddressDao.
	 */
	public static void invalidateCache() {
		cache = null;
	}

	/*
	 * Liefert alle vorhandenen Addresslines aus der Datenbank.
	 */
	private static List loadAll() throws AppException {
		List results;
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection con = dbConnection.getConnection();
			results = readAll(con);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString());
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			dbConnection.reset();
		}
		return results;
	}

	/*
	 * Liefert alle vorhandenen Addresslines aus der Datenbank.
	 */
	private static List readAll(Connection con) throws SQLException {
		List results = new ArrayList();
		// Sorting by bez here fixes the order of getAll, fillComboBox and which entry the name
		// lookups find first when descriptions repeat.
		String sql = "select objid,bez,def,zeile1,zeile2,zeile3,zeile4,zeile5,zeile6,zeile7,zeile8,zeile9,zeile10 from " + AppContext.getInstance().getPrefix() + "dict_meineadresse" + "  order by bez";
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			AddressLines obj = new AddressLines();
			obj.setId(rs.getInt("objid"));
			obj.setDescription(rs.getString("bez"));
			obj.setStandard(rs.getBoolean("def"));
			obj.setLine1(rs.getString("zeile1"));
			obj.setLine2(rs.getString("zeile2"));
			obj.setLine3(rs.getString("zeile3"));
			obj.setLine4(rs.getString("zeile4"));
			obj.setLine5(rs.getString("zeile5"));
			obj.setLine6(rs.getString("zeile6"));
			obj.setLine7(rs.getString("zeile7"));
			obj.setLine8(rs.getString("zeile8"));
			obj.setLine9(rs.getString("zeile9"));
			obj.setLine10(rs.getString("zeile10"));
			results.add(obj);
		}
		stmt.close();
		return results;
	}

	/**
	 * Liefert die erste Adresse dessen Name dem gegebenen Namen
	 * entspricht ansonsten AppException().
	 */
	public static AddressLines findByName(String name) throws AppException {
		// Compares with equals, so the match is exact and case-sensitive. The first cached entry
		// wins, and a name not in the cache raises an AppException whose message contains the
		// name.
		List list = getAll();
		for (Iterator i = list.iterator(); i.hasNext();) {
			AddressLines obj = (AddressLines) i.next();
			if (obj.getDescription().equals(name)) {
				return obj;
			}
		}
		String text = "Das Objekt mit der Bezeichnung \"" + name + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gel\u00f6scht oder umbenannt wurde.";
		throw new AppException(text);
	}

	/**
	 * Liefert die erste Adresse dessen Name dem gegebenen Namen entspricht.
	 * Wenn bleibt es erfolglos dann wird null zurueckgegeben.
	 */
	public static AddressLines findByNameOrNull(String name) {
		// Does the same lookup as findByName, but a failure to load the cache also yields null, so
		// a caller cannot tell "not found" from "database unavailable".
		try {
			List list = getAll();
			for (Iterator i = list.iterator(); i.hasNext();) {
				AddressLines obj = (AddressLines) i.next();
				if (obj.getDescription().equals(name)) {
					return obj;
				}
			}
			return null;
		} catch (AppException e) {
			return null;
		}
	}

	/*
	 * Wirft die gegebene Ausnahme unveraendert weiter, auch wenn sie geprueft ist.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the original Throwable is thrown as it
		// is. The declared return type only lets callers write "throw sneakyThrow(t)".
		throw (T) thrown;
	}
}
