/*
 * Reads and writes rows of the prefixed dict_rechnungsart table as InvoiceSettings objects, using
 * static methods that share one DbConnection singleton. Each public entry point gets a JDBC
 * connection and hands it to a private worker that builds the SQL and binds or reads the fields.
 * If that fails, the entry point logs through AppContext and throws an AppException with a
 * user-facing message; either way it calls reset on the connection in a finally block. search
 * builds a dynamic select from TableDefinitions column and constraint data, while refresh and the
 * full load use a fixed column list. getAll keeps the full load in a static cache that search and
 * clearCache discard, and findByName, findByNameOrNull and fillComboBox all read through that
 * cache.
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

import melsazo.database.tables.TemplateRowMapper;
import melsazo.dict.InvoiceSettings;
import melsazo.dictionary3.TableDefinitions;
import melsazo.column.Column;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.locale.Translator;

public class InvoiceTypeDao
{
	private final static List allColumns = Arrays.asList(
			"objid", "bez", "def", "rechnungsvorlage", "rechnungstext", "verwendungszweck",
			"mailvorlage", "meineadresse", "footer",
			"spalteNummer", "spalteKennung", "spaltePosition", "spalteFaktor", "spalteEinheit", "spaltePreis", "spalteBetrag",
			"anzNummer", "anzKennung", "anzPosition", "anzFaktor", "anzEinheit", "anzPreis", "anzBetrag",
			"widthNummer", "widthKennung", "widthPosition", "widthFaktor", "widthEinheit", "widthPreis", "widthBetrag",
			"aligmentNummer", "aligmentKennung", "aligmentPosition", "aligmentFaktor", "aligmentEinheit", "aligmentPreis", "aligmentBetrag");

	/**
	 * Base column names that every search selects; buildColumnList copies this list before
	 * appending, so the shared fixed-size list itself is never extended.
	 */
	private final static List defaultColumns = Arrays.asList(
			"objid", "bez", "def", "rechnungsvorlage", "rechnungstext", "verwendungszweck",
			"mailvorlage", "meineadresse", "footer",
			"spalteNummer", "spalteKennung", "spaltePosition", "spalteFaktor", "spalteEinheit", "spaltePreis", "spalteBetrag",
			"anzNummer", "anzKennung", "anzPosition", "anzFaktor", "anzEinheit", "anzPreis", "anzBetrag",
			"widthNummer", "widthKennung", "widthPosition", "widthFaktor", "widthEinheit", "widthPreis", "widthBetrag",
			"aligmentNummer", "aligmentKennung", "aligmentPosition", "aligmentFaktor", "aligmentEinheit", "aligmentPreis", "aligmentBetrag");

	/**
	 * Full table contents in bez order, loaded lazily by getAll, with null meaning not loaded.
	 * Being static, it is one list shared by all callers, and it is reset only by clearCache,
	 * which search also calls.
	 */
	private static List cache = null;

	/**
	 * Runs a filtered select. variant picks extra columns and the sort order from
	 * TableDefinitions, conditions are raw SQL predicates joined with and, and a maxres of zero or
	 * less means no limit. The cache is dropped first, so the next getAll reloads from the
	 * database.
	 */
	public static List search(int variant , List conditions , int maxres) throws AppException {
		clearCache();
		DbConnection connection = DbConnection.getInstance();
		try {
			return queryTypes(connection.getConnection() , variant , conditions , maxres);
		}
		catch (Exception e) {
			e.printStackTrace();
			// The logged text carries the three inputs, so the log shows which query failed while
			// the caller only gets the generic message.
			AppContext.getInstance().printError(e.toString() + "\nvariante=" + variant + "\nbedingungen=" + conditions + "\nmaxres="
					+ maxres);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		}
		finally {
			// Runs after both the return and the thrown AppException, so every call ends with a
			// reset of the shared connection.
			connection.reset();
		}
	}

	private static List queryTypes(Connection con , int variant , List conditions , int maxres) throws SQLException {
		List result = new ArrayList();
		List columns = buildColumnList(variant);
		// With prefix p_, conditions [bez='A', def=1], no constraints and maxres 10 this yields
		// select objid,bez,... from p_dict_rechnungsart where bez='A' and def=1 limit 11. The
		// space after the table name is needed because buildWhere adds no leading space.
		String sql = "select "
				+ joinColumns(columns)
				+ " from " + AppContext.getInstance().getPrefix() + "dict_rechnungsart" + " "
				+ buildWhere(conditions)
				+ buildOrderBy(variant)
				+ buildLimit(maxres);
		Statement statement = con.createStatement();
		ResultSet set = statement.executeQuery(sql);
		while (set.next()) {
			InvoiceSettings article = new InvoiceSettings();
			// Every selected column name is passed with the current row to
			// TemplateRowMapper.fillTemplate. It is the raw list entry, not the SQL name, so an
			// appended -6 arrives as -6 although the select says createdt.
			for (Iterator iterator = columns.iterator(); iterator.hasNext();) {
				String columnName = (String) iterator.next();
				TemplateRowMapper.fillTemplate(article , columnName , set);
			}
			result.add(article);
		}
		statement.close();
		return result;
	}

	/**
	 * Starts from a copy of defaultColumns and appends names taken from the TableDefinitions
	 * column list for this variant. Definitions [-3] for example give s = -7, which is appended
	 * and later rendered by joinColumns as updatedt.
	 */
	private static List buildColumnList(int variant) {
		List requestedColumns = new ArrayList(defaultColumns);
		List columns = TableDefinitions.getColumns("dict_rechnungsart" , variant);
		for (Iterator iterator = columns.iterator(); iterator.hasNext();) {
			Column col = (Column) iterator.next();
			String s = col.getName();
			// -1 and -2 both collapse to -6, and -3 and -4 to -7, so either member of a pair ends
			// up as the same marker.
			if (s.equals("-1") || s.equals("-2"))
				s = "-6";
			else
				if (s.equals("-3") || s.equals("-4"))
					s = "-7";
			// The test is made against the definition list, not against requestedColumns, so a
			// remapped name is appended only when the definitions do not already hold it.
			if (!columns.contains(s))
				requestedColumns.add(s);
		}

		return requestedColumns;
	}

	/**
	 * Comma-joins the names and translates the markers -6 to createdt, -7 to updatedt and -5 to
	 * objnummer; every other name passes through unchanged and an empty list yields an empty
	 * string.
	 */
	private static String joinColumns(List columns) {
		String result = "";
		for (Iterator it = columns.iterator(); it.hasNext();) {
			String col = (String) it.next();
			// The comma goes before every name but the first, so [bez, -6] becomes bez,createdt.
			if (!result.isEmpty())
				result = result + ",";
			if (col.equals("-6"))
				col = "createdt";
			else
				if (col.equals("-7"))
					col = "updatedt";
				else
					if (col.equals("-5"))
						col = "objnummer";
			result = result + col;
		}

		return result;
	}

	/**
	 * Returns an empty string for null or empty input; otherwise each element is inserted
	 * verbatim, so each must already be a complete SQL predicate.
	 */
	private static String buildWhere(List conditions) {
		if (conditions == null || conditions.isEmpty())
			return "";
		String whereclause = null;
		for (Iterator iterator = conditions.iterator(); iterator.hasNext();) {
			String s = (String) iterator.next();
			if (whereclause == null)
				whereclause = s;
			else
				whereclause = whereclause + " and " + s;
		}

		// A non-empty list always leaves whereclause set, so this adds the keyword without a
		// leading space.
		if (whereclause != null)
			whereclause = "where " + whereclause;
		return whereclause;
	}


	/**
	 * Asks for one row more than maxres, so maxres 20 gives limit 21, and a result longer than
	 * maxres shows that more rows matched.
	 */
	private static String buildLimit(int maxres) {
		if (maxres <= 0)
			return "";
		else
			return " limit " + (maxres + 1);
	}

	/**
	 * Inserts req as a new row, stores the generated key in req through setId and returns it. req
	 * must be an InvoiceSettings, since any other DataRow fails the cast, which is caught and
	 * reported as a save failure. The cache is left as it was.
	 */
	public static int create(DataRow req) throws AppException {
		DbConnection connection = DbConnection.getInstance();
		int objid;
		try {
			objid=insertRow(connection.getConnection() , (InvoiceSettings)req);
			((InvoiceSettings)req).setId(objid);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + req);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}
		finally {
			connection.reset();
		}
		return objid;
	}
	
	/**
	 * objid is absent from the column list so the database supplies it. The 36 placeholders follow
	 * the column order: strings for the labels, texts and column captions, booleans for def and
	 * the anz flags, ints for the widths and alignments.
	 */
	private static int insertRow(Connection con, InvoiceSettings req) throws Exception {
		String s = "insert into "+AppContext.getInstance().getPrefix()+"dict_rechnungsart"
				+ "(bez,def,rechnungsvorlage,rechnungstext,verwendungszweck,mailvorlage,meineadresse,footer,spaltenummer,spaltekennung,spalteposition"
				+ ",spaltefaktor,spalteeinheit,spaltepreis,spaltebetrag,anznummer,anzkennung,anzposition,anzfaktor,anzeinheit"
				+ ",anzpreis,anzbetrag,widthnummer,widthkennung,widthposition,widthfaktor,widtheinheit,widthpreis,widthbetrag"
				+ ",aligmentnummer,aligmentkennung,aligmentposition,aligmentfaktor,aligmenteinheit,aligmentpreis,aligmentbetrag) "
				+ "values "
				+ "(?,?,?,?,?,?,?,?,?,?,?"
				+ ",?,?,?,?,?,?,?,?,?"
				+ ",?,?,?,?,?,?,?,?,?"
				+ ",?,?,?,?,?,?,?)";
		// RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the new objid.
		PreparedStatement statement = con.prepareStatement(s , Statement.RETURN_GENERATED_KEYS);
		statement.setString(1, req.getName());
		statement.setBoolean(2, req.isDefaultFlag());
		statement.setString(3, req.getInvoiceTemplate());
		statement.setString(4, req.getInvoiceText());
		statement.setString(5, req.getPurpose());
		statement.setString(6, req.getMailTemplate());
		statement.setString(7, req.getMyAddress());
		statement.setString(8, req.getFooter());
		statement.setString(9, req.getColumnNumber());
		statement.setString(10, req.getColumnCode());
		statement.setString(11, req.getColumnPosition());
		statement.setString(12, req.getColumnFactor());
		statement.setString(13, req.getColumnUnit());
		statement.setString(14, req.getColumnPrice());
		statement.setString(15, req.getColumnAmount());
		statement.setBoolean(16, req.isQuantityNumber());
		statement.setBoolean(17, req.isQuantityCode());
		statement.setBoolean(18, req.isQuantityPosition());
		statement.setBoolean(19, req.isQuantityFactor());
		statement.setBoolean(20, req.isQuantityUnit());
		statement.setBoolean(21, req.isQuantityPrice());
		statement.setBoolean(22, req.isQuantityAmount());
		statement.setInt(23, req.getWidthNumber());
		statement.setInt(24, req.getWidthCode());
		statement.setInt(25, req.getWidthPosition());
		statement.setInt(26, req.getWidthFactor());
		statement.setInt(27, req.getWidthUnit());
		statement.setInt(28, req.getWidthPrice());
		statement.setInt(29, req.getWidthAmount());
		statement.setInt(30, req.getAlignmentNumber());
		statement.setInt(31, req.getAlignmentCode());
		statement.setInt(32, req.getAlignmentPosition());
		statement.setInt(33, req.getAlignmentFactor());
		statement.setInt(34, req.getAlignmentUnit());
		statement.setInt(35, req.getAlignmentPrice());
		statement.setInt(36, req.getAlignmentAmount());
		statement.executeUpdate();
		ResultSet keys = statement.getGeneratedKeys();
		int objid = 0;
		if (keys.next())
			objid = keys.getInt(1);
		statement.close();
		// Both a missing key row and a key of 0 count as failure, and create turns this exception
		// into an AppException.
		if (objid == 0)
			throw new Exception("insert into dict_rechnungsart: objid ist 0.");
		return objid;	
	}

	/**
	 * Overwrites every column of the row whose objid equals req.getId(). An id that matches no row
	 * updates nothing and raises no error, because the update count is not checked.
	 */
	public static void update(DataRow req) throws AppException {
		DbConnection connection = DbConnection.getInstance();
		try {
			updateRow(connection.getConnection() , (InvoiceSettings)req);
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + req);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}
		finally {
			connection.reset();
		}
	}

	/**
	 * The bind order must follow the set list: 36 field values, then the id at position 37 for the
	 * where clause.
	 */
	private static void updateRow(Connection con, InvoiceSettings req) throws SQLException {
		
		String s = "update "+AppContext.getInstance().getPrefix()+"dict_rechnungsart"
				+ " set bez=?,def=?,rechnungsvorlage=?,rechnungstext=?,verwendungszweck=?,mailvorlage=?,meineadresse=?,footer=?"
				+ ",spaltenummer=?,spaltekennung=?,spalteposition=?,spaltefaktor=?,spalteeinheit=?,spaltepreis=?,spaltebetrag=?"
				+ ",anznummer=?,anzkennung=?,anzposition=?,anzfaktor=?,anzeinheit=?,anzpreis=?,anzbetrag=?"
				+ ",widthnummer=?,widthkennung=?,widthposition=?,widthfaktor=?,widtheinheit=?,widthpreis=?,widthbetrag=?"
				+ ",aligmentnummer=?,aligmentkennung=?,aligmentposition=?,aligmentfaktor=?,aligmenteinheit=?,aligmentpreis=?,aligmentbetrag=?"
				+ " where objid=?";
		 PreparedStatement statement = con.prepareStatement(s);
		 statement.setString(1, req.getName());
		 statement.setBoolean(2, req.isDefaultFlag());
		 statement.setString(3, req.getInvoiceTemplate());
		 statement.setString(4, req.getInvoiceText());
		 statement.setString(5, req.getPurpose());
		 statement.setString(6, req.getMailTemplate());
		 statement.setString(7, req.getMyAddress());
		 statement.setString(8, req.getFooter());
		 statement.setString(9, req.getColumnNumber());
		 statement.setString(10, req.getColumnCode());
		 statement.setString(11, req.getColumnPosition());
		 statement.setString(12, req.getColumnFactor());
		 statement.setString(13, req.getColumnUnit());
		 statement.setString(14, req.getColumnPrice());
		 statement.setString(15, req.getColumnAmount());
		 statement.setBoolean(16, req.isQuantityNumber());
		 statement.setBoolean(17, req.isQuantityCode());
		 statement.setBoolean(18, req.isQuantityPosition());
		 statement.setBoolean(19, req.isQuantityFactor());
		 statement.setBoolean(20, req.isQuantityUnit());
		 statement.setBoolean(21, req.isQuantityPrice());
		 statement.setBoolean(22, req.isQuantityAmount());
		 statement.setInt(23, req.getWidthNumber());
		 statement.setInt(24, req.getWidthCode());
		 statement.setInt(25, req.getWidthPosition());
		 statement.setInt(26, req.getWidthFactor());
		 statement.setInt(27, req.getWidthUnit());
		 statement.setInt(28, req.getWidthPrice());
		 statement.setInt(29, req.getWidthAmount());
		 statement.setInt(30, req.getAlignmentNumber());
		 statement.setInt(31, req.getAlignmentCode());
		 statement.setInt(32, req.getAlignmentPosition());
		 statement.setInt(33, req.getAlignmentFactor());
		 statement.setInt(34, req.getAlignmentUnit());
		 statement.setInt(35, req.getAlignmentPrice());
		 statement.setInt(36, req.getAlignmentAmount());
		 statement.setInt(37, req.getId());
		 statement.executeUpdate();
		 statement.close();
	}

	/**
	 * Removes the row with req's id; as with update, an id matching no row goes unreported.
	 */
	public static void delete(DataRow req) throws AppException {
		DbConnection connection = DbConnection.getInstance();
		try {
			deleteRow(connection.getConnection() , (InvoiceSettings)req);
		}
		
		catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + req);
			throw new AppException("Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
		}
		finally {
			connection.reset();
		}
	}

	private static void deleteRow(Connection con, InvoiceSettings req) throws SQLException {
		String s = "delete from "+AppContext.getInstance().getPrefix()+"dict_rechnungsart"
		+" where objid=?";
		PreparedStatement statement = con.prepareStatement(s);
		statement.setInt(1, req.getId());
		statement.executeUpdate();
		statement.close();
	}

	/**
	 * Reloads req's fields from the database by its id. The AppException that refreshRow throws
	 * for a missing row is also caught here, so callers get the generic portal message instead.
	 */
	public static void refresh(DataRow req) throws AppException {
		DbConnection connection = DbConnection.getInstance();
		try {
			refreshRow(connection.getConnection() , (InvoiceSettings)req);
		}
		 catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString() + "\nobj=" + req);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		}
		finally {
			connection.reset();
		}
	}

	/**
	 * The id is appended straight into the SQL text, and because getId returns an int this adds
	 * only digits.
	 */
	private static void refreshRow(Connection con, InvoiceSettings req) throws SQLException, AppException {
		
		String s = "select objid,bez,def,rechnungsvorlage,rechnungstext,verwendungszweck,mailvorlage,meineadresse,footer"
				+ ",spaltenummer,spaltekennung,spalteposition,spaltefaktor,spalteeinheit,spaltepreis,spaltebetrag"
				+ ",anznummer,anzkennung,anzposition,anzfaktor,anzeinheit,anzpreis,anzbetrag"
				+ ",widthnummer,widthkennung,widthposition,widthfaktor,widtheinheit,widthpreis,widthbetrag"
				+ ",aligmentnummer,aligmentkennung,aligmentposition,aligmentfaktor,aligmenteinheit,aligmentpreis,aligmentbetrag"
				+ " from "+AppContext.getInstance().getPrefix()+"dict_rechnungsart" 
				+ "  where objid = " + req.getId();
		Statement statement = con.createStatement();
		ResultSet set = statement.executeQuery(s);
		boolean found = false;
		while (set.next()){
			// Fields are copied only when the row's objid equals req's id, while found is set for
			// any returned row.
			if(set.getInt("objid")==req.getId()) {
				req.setName(set.getString("bez"));
				req.setDefaultFlag(set.getBoolean("def"));
				req.setInvoiceTemplate(set.getString("rechnungsvorlage"));
				req.setInvoiceText(set.getString("rechnungstext"));
				req.setPurpose(set.getString("verwendungszweck"));
				req.setMailTemplate(set.getString("mailvorlage"));
				req.setMyAddress(set.getString("meineadresse"));
				req.setFooter(set.getString("footer"));
				req.setColumnNumber(set.getString("spaltenummer"));
				req.setColumnCode(set.getString("spaltekennung"));
				req.setColumnPosition(set.getString("spalteposition"));
				req.setColumnFactor(set.getString("spaltefaktor"));
				req.setColumnUnit(set.getString("spalteeinheit"));
				req.setColumnPrice(set.getString("spaltepreis"));
				req.setColumnAmount(set.getString("spaltebetrag"));
				req.setQuantityNumber(set.getBoolean("anznummer"));
				req.setQuantityCode(set.getBoolean("anzkennung"));
				req.setQuantityPosition(set.getBoolean("anzposition"));
				req.setQuantityFactor(set.getBoolean("anzfaktor"));
				req.setQuantityUnit(set.getBoolean("anzeinheit"));
				req.setQuantityPrice(set.getBoolean("anzpreis"));
				req.setQuantityAmount(set.getBoolean("anzbetrag"));
				req.setWidthNumber(set.getInt("widthnummer"));
				req.setWidthCode(set.getInt("widthkennung"));
				req.setWidthPosition(set.getInt("widthposition"));
				req.setWidthFactor(set.getInt("widthfaktor"));
				req.setWidthUnit(set.getInt("widtheinheit"));
				req.setWidthPrice(set.getInt("widthpreis"));
				req.setWidthAmount(set.getInt("widthbetrag"));
				req.setAlignmentNumber(set.getInt("aligmentnummer"));
				req.setAlignmentCode(set.getInt("aligmentkennung"));
				req.setAlignmentPosition(set.getInt("aligmentposition"));
				req.setAlignmentFactor(set.getInt("aligmentfaktor"));
				req.setAlignmentUnit(set.getInt("aligmenteinheit"));
				req.setAlignmentPrice(set.getInt("aligmentpreis"));
				req.setAlignmentAmount(set.getInt("aligmentbetrag"));
			}
			
			found = true;
		}
		// An empty result raises an AppException, which refresh replaces with its own message.
		if(!found)
			throw new AppException("Objekt existiert nicht.");
		statement.close();
	}

	/**
	 * Joins the names from the TableDefinitions constraints for the variant, mapping -1 and -2 to
	 * createdt, -3 and -4 to updatedt and -5 to length(objnummer),objnummer. The length term puts
	 * shorter numbers first, so 9 sorts before 10.
	 */
	private static String buildOrderBy(int variant) {
		String orderBy = null;
		for (Iterator iterator = TableDefinitions.getConstraints("dict_rechnungsart" , variant).iterator(); iterator.hasNext();) {
			Column column = (Column) iterator.next();
			String colName = column.getName();
			if (colName.equals("-1") || colName.equals("-2"))
				colName = "createdt";
			else
				if (colName.equals("-3") || colName.equals("-4"))
					colName = "updatedt";
				else
					if (colName.equals("-5"))
						colName = "length(objnummer),objnummer";
			if (orderBy == null)
				orderBy = colName;
			else
				orderBy = orderBy + "," + colName;
		}

		// No constraints means no order by clause, which leaves the row order to the database.
		if (orderBy == null)
			return "";
		// Upgradeable variants get ASC once at the end, which covers only the last term. The
		// others get DESC after every term because each comma is replaced, so [-5, bez] becomes
		// length(objnummer) DESC,objnummer DESC,bez DESC.
		if (TableDefinitions.isUpgradeable("dict_rechnungsart" , variant))
			orderBy = " order by " + orderBy + " ASC";
		else
			orderBy = " order by " + orderBy.replace(",", " DESC,") + " DESC";
		return orderBy;
	}
	
	/**
	 * Appends the name of each cached entry to box in bez order. Existing items are kept, so a
	 * second call lists every name twice.
	 */
	public static void fillComboBox(JComboBox box) throws AppException {
			Iterator it=InvoiceTypeDao.getAll().iterator();
			while (it.hasNext()) {
				InvoiceSettings s=(InvoiceSettings)it.next();
				box.addItem(s.getName());
			}
		}
	
	/**
	 * Loads the table on first use and returns that same list object afterwards, so a caller that
	 * changes the list changes it for every other caller.
	 */
	public static List getAll() throws AppException {
		if(cache==null)
			cache=fetchAll();	
		return cache;
	}
	
	/**
	 * Only drops the reference; the database is read again on the next getAll.
	 */
	public static void clearCache() {
		cache=null;
	}

	/**
	 * Follows the same pattern as search: print the exception, log it, throw a generic
	 * AppException, and reset the connection in every case.
	 */
	private static List fetchAll() throws AppException {
		DbConnection connection = DbConnection.getInstance();
		try {
			return fetchAllRows(connection.getConnection());
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString());
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			connection.reset();
		}
	}

	/**
	 * Unlike search, reads a fixed column list through explicit getters and sorts by bez, which
	 * gives the cache and the combo box their name order.
	 */
	private static List fetchAllRows(Connection con) throws SQLException {
		List list = new ArrayList();
		String s = "select objid,bez,def,rechnungsvorlage,rechnungstext,verwendungszweck,mailvorlage,meineadresse,footer"
				+ ",spaltenummer,spaltekennung,spalteposition,spaltefaktor,spalteeinheit,spaltepreis,spaltebetrag"
				+ ",anznummer,anzkennung,anzposition,anzfaktor,anzeinheit,anzpreis,anzbetrag"
				+ ",widthnummer,widthkennung,widthposition,widthfaktor,widtheinheit,widthpreis,widthbetrag"
				+ ",aligmentnummer,aligmentkennung,aligmentposition,aligmentfaktor,aligmenteinheit,aligmentpreis,aligmentbetrag"
				+ " from "+AppContext.getInstance().getPrefix()+"dict_rechnungsart" + "  order by bez";
		Statement statement = con.createStatement();
		ResultSet set = statement.executeQuery(s);
		while (set.next()) {
			InvoiceSettings req = new InvoiceSettings();
			req.setId(set.getInt("objid"));
			req.setName(set.getString("bez"));
			req.setDefaultFlag(set.getBoolean("def"));
			req.setInvoiceTemplate(set.getString("rechnungsvorlage"));
			req.setInvoiceText(set.getString("rechnungstext"));
			req.setPurpose(set.getString("verwendungszweck"));
			req.setMailTemplate(set.getString("mailvorlage"));
			req.setMyAddress(set.getString("meineadresse"));
			req.setFooter(set.getString("footer"));
			req.setColumnNumber(set.getString("spaltenummer"));
			req.setColumnCode(set.getString("spaltekennung"));
			req.setColumnPosition(set.getString("spalteposition"));
			req.setColumnFactor(set.getString("spaltefaktor"));
			req.setColumnUnit(set.getString("spalteeinheit"));
			req.setColumnPrice(set.getString("spaltepreis"));
			req.setColumnAmount(set.getString("spaltebetrag"));
			req.setQuantityNumber(set.getBoolean("anznummer"));
			req.setQuantityCode(set.getBoolean("anzkennung"));
			req.setQuantityPosition(set.getBoolean("anzposition"));
			req.setQuantityFactor(set.getBoolean("anzfaktor"));
			req.setQuantityUnit(set.getBoolean("anzeinheit"));
			req.setQuantityPrice(set.getBoolean("anzpreis"));
			req.setQuantityAmount(set.getBoolean("anzbetrag"));
			req.setWidthNumber(set.getInt("widthnummer"));
			req.setWidthCode(set.getInt("widthkennung"));
			req.setWidthPosition(set.getInt("widthposition"));
			req.setWidthFactor(set.getInt("widthfaktor"));
			req.setWidthUnit(set.getInt("widtheinheit"));
			req.setWidthPrice(set.getInt("widthpreis"));
			req.setWidthAmount(set.getInt("widthbetrag"));
			req.setAlignmentNumber(set.getInt("aligmentnummer"));
			req.setAlignmentCode(set.getInt("aligmentkennung"));
			req.setAlignmentPosition(set.getInt("aligmentposition"));
			req.setAlignmentFactor(set.getInt("aligmentfaktor"));
			req.setAlignmentUnit(set.getInt("aligmenteinheit"));
			req.setAlignmentPrice(set.getInt("aligmentpreis"));
			req.setAlignmentAmount(set.getInt("aligmentbetrag"));
			list.add(req);
		}
		statement.close();
			return list;
	}

	/**
	 * Exact, case-sensitive match against the cached list, where the first hit wins if names
	 * repeat. The cache is not reloaded here, so a name stored after it was filled is also a miss
	 * and raises an AppException.
	 */
	public static InvoiceSettings findByName(String path) throws AppException {
		 Iterator iterator = InvoiceTypeDao.getAll().iterator();
		 while(iterator.hasNext()) {
			 InvoiceSettings set=(InvoiceSettings) iterator.next();
			 if(set.getName().equals(path))
				 return set;
		 }
		throw new AppException("Das Objekt mit der Bezeichnung \"" + path
				+ "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gel\u00f6scht oder umbenannt wurde.");
	}
	
	/**
	 * Same lookup as findByName, but a miss and a failed load both return null, so callers cannot
	 * tell the two apart.
	 */
	public static InvoiceSettings findByNameOrNull(String path)
	{
			try {
				 Iterator iterator = InvoiceTypeDao.getAll().iterator();
				 while(iterator.hasNext()) {
					 InvoiceSettings set=(InvoiceSettings) iterator.next();
					 if(set.getName().equals(path))
						 return set;
				 }
			} catch (AppException e) {
				return null;
			}
			return null;
	}
}
