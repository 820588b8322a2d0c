/*
 * Maps rows of the prefixed dict_footer table, with name, default flag, column count and four
 * column texts, to Footer objects and back through static methods. insert, update, delete, load
 * and the uncached read each take the shared DbConnection and pass it to a private _01 method that
 * runs one statement. On failure they print the error, log it through printError and throw an
 * AppException with a fixed or translated message, then call reset in finally. search builds
 * select, where, order and limit clauses from TableDefinitions settings for a variante plus caller
 * conditions. A static list loaded on demand serves getAll, fillComboBox and both name lookups;
 * search clears it first.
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
import melsazo.dictionary3.TableDefinitions;
import melsazo.database.tables.FormMapper;
import melsazo.dict.Footer;
import melsazo.column.Column;

public class FooterDao {

	// (objid,bez,def,anz,col1...col4)
	private static final List allColumns = Arrays.asList("objid","bez","def","anz","col1","col2","col3","col4");
	
	// (objid,bez,def,anz,col1...col4)
	private static final List baseColumns = Arrays.asList("objid","bez","def","anz","col1","col2","col3","col4");
	
	/**
	 * Static list read by getAll, fillComboBox, findByName and findByNameOrNull; null means the
	 * next getAll queries the table again. Only clearCache resets it, and the write methods do not
	 * call it.
	 */
	private static List cache = null;
	
	/**
	 * Conditions are ANDed SQL fragments; a maxres of zero or below removes the limit. Every
	 * failure comes back as an AppException carrying the generic unavailable message, after the
	 * arguments are logged.
	 */
	public static List search(int variante,List<String> bedingungen, int maxres) throws AppException {
		// immer den cache löschen
		clearCache();
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			return search_01(con, variante, bedingungen, maxres);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nvariante="+variante+"\nbedingungen="+bedingungen+"\nmaxres="+maxres);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			// Executes whether search_01 returned or threw, so reset always follows the query.
			dbcon.reset();
		}
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static List search_01(Connection con, int variante, List<String> bedingungen, int maxres) throws SQLException {
		// result
		List result = new ArrayList();
		// create columns
		List<String> cols = buildColumns(variante);
		// create select
		String columnsStr = joinColumns(cols);
		String spre = AppContext.getInstance().getPrefix();
		// where
		String whereStr = buildWhere(bedingungen);
		// order
		String orderStr = buildOrder(variante);
		// limit
		String limitStr = buildLimit(maxres);
		// final query
		String query = "select "+columnsStr+" from "+spre+"dict_footer"+" "+whereStr+orderStr+limitStr;
		

		// Resulting SQL, for example select objid,bez,def,anz,col1,col2,col3,col4 from
		// <prefix>dict_footer where def=true order by bez ASC limit 6. whereStr has no leading
		// space, so the space before it is needed; orderStr and limitStr start with one.
		Statement stmt = null;
		stmt = con.createStatement();

		// execute
		ResultSet rs = stmt.executeQuery(query);

		// read result
		while (rs.next()) {

			// convert
			melsazo.dict.Footer objekt = new melsazo.dict.Footer();
			// FormMapper gets each selected name in turn with the current row, so the Footer
			// receives exactly the columns in cols.
			for(String col : cols) FormMapper.fillFromResultSet(objekt, col, rs);
			
			// add
			result.add(objekt);
		}
		// Under JDBC, closing the statement also closes its open result set.
		stmt.close();
		
		// return
		return result;
	}
	
	/**
	 * Starts from all eight stored columns and appends the user columns for the variante, with 1
	 * and 2 turned into -6 and 3 and 4 into -7 for joinColumns. Example: one user column -1 gives
	 * the eight base names followed by -6, which joinColumns turns into createdt.
	 */
	private static List buildColumns(int variante) {
				List<String> cols = new ArrayList<String>(baseColumns);
				
				// add user defined columns
				List<Column> userCols = TableDefinitions.getColumns("dict_footer",variante);
				for(Column col : userCols) {
					// name
					String colName = col.getName();
					// -1/-2 stand for the creation date (-6), -3/-4 for the update date (-7)
					if(colName.equals("-1")) colName="-6";
					else if(colName.equals("-2")) colName="-6";
					else if(colName.equals("-3")) colName="-7";
					else if(colName.equals("-4")) colName="-7";
					if(userCols.contains(colName)) continue;
					cols.add(colName);
				}
				return cols;
	}
	
	/**
	 * Builds the select list: -6 becomes createdt, -7 updatedt, -5 objnummer, and any other name
	 * is used as given. So [objid, bez, -5] yields objid,bez,objnummer.
	 */
	private static String joinColumns(List<String> cols) {
		String columnsStr = "";
		for(String col : cols) {
			// A comma is added only once the string is non-empty, which puts it between names and
			// never before the first.
			if(!columnsStr.isEmpty()) columnsStr += ",";
			// cols oder systemcols?
			if(col.equals("-6")) col="createdt";
			else if(col.equals("-7")) col="updatedt";
			else if(col.equals("-5")) col="objnummer";
			columnsStr += col;
		}
		return columnsStr;
	}
	
	/**
	 * With [def=true, anz>2] the result is where def=true and anz>2; a null or empty list yields
	 * an empty string and no where clause. The fragments are copied into the SQL unchanged.
	 */
	private static String buildWhere(List<String> bedingungen) {
		String whereStr = "";
		if(bedingungen!=null && !bedingungen.isEmpty()) {
			String whereStr_ = null;
			for(String part : bedingungen) {
				if(whereStr_ == null) {
					whereStr_ = part;
				} else {
					whereStr_+=" and "+part;
				}
			}
			if(whereStr_!=null) whereStr_="where "+whereStr_;
			whereStr = whereStr_;
		}
		return whereStr;
	}
	
	/**
	 * Adds one to maxres before the limit: 5 gives limit 6, so search can return maxres+1 objects.
	 * maxres of 0 or below gives no limit clause.
	 */
	private static String buildLimit(int maxres) {
		String limitStr = "";
		if(maxres>0) {
			maxres++;
			limitStr = " limit "+maxres;
		}
		return limitStr;
	}

	
	/**
	 * Casts to Footer; a wrong DataRow type or any database failure ends in an AppException with
	 * the translated save-error text. On success the generated objid is written into the object
	 * and returned; the -1 start value is never returned, since every failure throws.
	 */
	public static int insert(DataRow obj) throws AppException {
		int id = -1;
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			melsazo.dict.Footer o = (melsazo.dict.Footer) obj;
			id = insert_01(con, o);
			// set id in object
			o.setId(id);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException(melsazo.locale.Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbcon.reset();
		}
		return id;
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static int insert_01(Connection con, melsazo.dict.Footer obj) {
		try {
	String spre = AppContext.getInstance().getPrefix();
			// objid is not inserted; the database supplies it and returns it as the first
			// generated key.
			String query = "insert into "+spre+"dict_footer"+"(bez,def,anz,col1,col2,col3,col4) values (?,?,?,?,?,?,?)";
			// def is bound with setBoolean, anz with setInt and the remaining columns as strings,
			// in the order of the column list.
			PreparedStatement ps = con.prepareStatement(query,Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, obj.getName());
			ps.setBoolean(2, obj.isStandard());
			ps.setInt(3, obj.getColumnCount());
			ps.setString(4, obj.getColumn1());
			ps.setString(5, obj.getColumn2());
			ps.setString(6, obj.getColumn3());
			ps.setString(7, obj.getColumn4());
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			int id = 0;
			if(keys.next())	{
			  id = keys.getInt(1);
			}
			keys.close();
			ps.close();
			// id vorhanden?
			if(id==0) throw new Exception("insert into dict_footer: objid ist 0.");
			return id;
		} catch(Throwable t) {
			throw rethrow(t); // rethrows t without wrapping it
		}
	}
	

	/**
	 * Writes all seven data columns to the row whose objid equals the object's id; parameter 8 is
	 * that id. A missing row leaves the table unchanged and raises no error.
	 */
	public static void update(DataRow obj) throws AppException {
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			melsazo.dict.Footer o = (melsazo.dict.Footer) obj;
			update_01(con, o);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException(melsazo.locale.Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbcon.reset();
		}
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static void update_01(Connection con, melsazo.dict.Footer obj) throws SQLException {
	String spre = AppContext.getInstance().getPrefix();
			String query = "update "+spre+"dict_footer"+" set bez=?,def=?,anz=?,col1=?,col2=?,col3=?,col4=? where objid=?";
			PreparedStatement ps = con.prepareStatement(query);
			ps.setString(1, obj.getName());
			ps.setBoolean(2, obj.isStandard());
			ps.setInt(3, obj.getColumnCount());
			ps.setString(4, obj.getColumn1());
			ps.setString(5, obj.getColumn2());
			ps.setString(6, obj.getColumn3());
			ps.setString(7, obj.getColumn4());
			ps.setInt(8, obj.getId());
			ps.executeUpdate();
			ps.close();
	}
	

	/**
	 * Deletes the row with the object's id; if none exists, nothing is reported.
	 */
	public static void delete(DataRow obj) throws AppException {
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			melsazo.dict.Footer o = (melsazo.dict.Footer) obj;
			delete_01(con, o);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
		} finally {
			dbcon.reset();
		}
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static void delete_01(Connection con, melsazo.dict.Footer obj) throws SQLException {
	String spre = AppContext.getInstance().getPrefix();
			String query = "delete from "+spre+"dict_footer"+" where objid=?";
			PreparedStatement ps = con.prepareStatement(query);
			ps.setInt(1, obj.getId());
			ps.executeUpdate();
			ps.close();
	}
	

	/**
	 * Fills name, default flag, column count and the four column texts from the row with the
	 * object's id. If load_01 finds no row, its "Objekt existiert nicht." AppException is caught
	 * here and replaced by the unavailable message.
	 */
	public static void load(DataRow obj) throws AppException {
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			melsazo.dict.Footer o = (melsazo.dict.Footer) obj;
			load_01(con, o);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			dbcon.reset();
		}
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static void load_01(Connection con, melsazo.dict.Footer obj) throws SQLException, AppException {
		String spre = AppContext.getInstance().getPrefix();
			String query = "select objid,bez,def,anz,col1,col2,col3,col4 from "+spre+"dict_footer"+"  where objid = "+obj.getId();
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(query);
			boolean found = false;
			while (rs.next()) {
				found = true;
				// Any returned row sets found; values are copied only from a row whose objid
				// equals the requested id.
				if(rs.getInt("objid") == obj.getId()) {
					obj.setName(rs.getString("bez"));
					obj.setStandard(rs.getBoolean("def"));
						obj.setColumnCount(rs.getInt("anz"));
						obj.setColumn1(rs.getString("col1"));
						obj.setColumn2(rs.getString("col2"));
						obj.setColumn3(rs.getString("col3"));
						obj.setColumn4(rs.getString("col4"));
				} 
			}
			
			// wenn nicht gefunden, Fehler
			if(!found) throw new AppException("Objekt existiert nicht.");
			stmt.close();
	}
	
		
	/**
	 * Collects sort columns for the variante in their listed order, with codes 1 to 4 becoming
	 * createdt or updatedt and -5 becoming length(objnummer),objnummer. Example: -1 and bez give
	 * createdt,bez, ordered as createdt,bez ASC when the variante is upgradeable and as createdt
	 * DESC,bez DESC when it is not.
	 */
	private static String buildOrder(int variante) {
		String orderStr = null;
		
		// get constraints
		List<Column> constraints = TableDefinitions.getConstraints("dict_footer", variante);
		
		// create constraintStr
		for(Column constraint : constraints) {
			String colName = constraint.getName();
			if(colName.equals("-1")) colName = "createdt";
			else if(colName.equals("-2")) colName = "createdt";
			else if(colName.equals("-3")) colName = "updatedt";
			else if(colName.equals("-4")) colName = "updatedt";
			else if(colName.equals("-5")) colName = "length(objnummer),objnummer";
			// null?
			if(orderStr==null) {
				orderStr = colName;
			} else {
				orderStr += ","+colName;
			}
		}
		// No configured constraint means an empty order clause.
		if(orderStr==null) return "";
		if(TableDefinitions.isUpgradeable("dict_footer",variante)) {
			orderStr = " order by "+orderStr+" ASC";
		} else {
			// Every comma gets DESC in front of it, the one inside the -5 expression too, and the
			// last term gets DESC at the end.
			orderStr = " order by "+orderStr.replace(",", " DESC,")+" DESC";
		}
		return orderStr;
	}
	
	
	
	/**
	 * Adds each footer name in the bez order of getAll; the box is not emptied first.
	 */
	public static void fillComboBox(JComboBox cb) throws AppException {
		// all
		List l = getAll();
		for(Iterator it=l.iterator();it.hasNext();) {
			melsazo.dict.Footer w = (melsazo.dict.Footer) it.next();
			cb.addItem(w.getName());
		}
	}
	
	// get all from cache or database
	
	public static List getAll() throws AppException {
		// The first call queries the table; later calls return the same list object until
		// clearCache sets it to null.
		if(cache==null) {
			cache = fetchAll();
		}
		return cache;
	}
	
	// clear cache
	
	public static void clearCache() {
		cache = null;
	}
	
	// get all from database only
	
	
	private static List fetchAll() throws AppException {
		// Queries the table on every call, with no cache; failures become the unavailable
		// AppException.
		DbConnection dbcon = DbConnection.getInstance();
		try {
			Connection con = dbcon.getConnection();
			return getAll_01(con);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString());
			throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
		} finally {
			dbcon.reset();
		}
	}
	
	// (objid,bez,def,anz,col1...col4)
	private static List getAll_01(Connection con) throws SQLException {
		List objects = new ArrayList();
		String spre = AppContext.getInstance().getPrefix();
			// Ordering by bez sets the combo box order and decides which footer a name lookup
			// returns first when names repeat.
			String query = "select objid,bez,def,anz,col1,col2,col3,col4 from "+spre+"dict_footer"+"  order by bez";
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(query);
			while (rs.next()) {
				// create object
				melsazo.dict.Footer objekt = new melsazo.dict.Footer();
				objekt.setId(rs.getInt("objid"));
					objekt.setName(rs.getString("bez"));
					objekt.setStandard(rs.getBoolean("def"));
						objekt.setColumnCount(rs.getInt("anz"));
						objekt.setColumn1(rs.getString("col1"));
						objekt.setColumn2(rs.getString("col2"));
						objekt.setColumn3(rs.getString("col3"));
						objekt.setColumn4(rs.getString("col4"));
				// add
				objects.add(objekt);
			}
			stmt.close();
			return objects;
	}
	
	


	/**
	 * Looks through the cached list for the first footer whose name equals name exactly. If none
	 * matches it throws an AppException that repeats the name.
	 */
	public static melsazo.dict.Footer findByName(String name) throws AppException {
		List<Footer> objects = getAll();
		for(Footer obj : objects) {
			if(obj.getName().equals(name)) return obj;
		}
		throw new AppException("Das Objekt mit der Bezeichnung \""+name+"\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
	}
	
	/**
	 * Same lookup as findByName, but returns null both when no name matches and when getAll fails,
	 * so a caller cannot tell the two apart.
	 */
	public static melsazo.dict.Footer findByNameOrNull(String name) {
		try {
			List<Footer> objects = getAll();
			for(Footer obj : objects) {
				if(obj.getName().equals(name)) return obj;
			}
		} catch (AppException e) {
			return null;
		}
		return null;
	}

	/**
	 * Lets insert_01 throw checked exceptions undeclared: T is inferred as RuntimeException where
	 * it is called. The RuntimeException return type allows throw rethrow(t), which ends that path
	 * for the compiler.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
