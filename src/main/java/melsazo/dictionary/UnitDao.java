/*
 * Reads and writes rows of the prefixed dict_einheit table as Unit objects, which carry only an
 * objid and a bez text. Each public method gets the shared DbConnection and hands the work to a
 * private helper that runs one SQL statement. It logs any failure, converts it into an
 * AppException, and resets the connection afterwards. search builds its query from the per-variant
 * column and ordering definitions in TableDefinitions. getAll, fillComboBox and the name lookups
 * work from a static cached list of all units sorted by bez, which search discards on every call.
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

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.database.tables.StatusMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.Unit;
import melsazo.locale.Translator;
import melsazo.column.Column;

public class UnitDao {

    private static final List ALL_COLUMNS = Arrays.asList("objid","bez");

    /**
     * Names that every search selects before the variant columns. The list is copied before use,
     * because the list from Arrays.asList cannot grow.
     */
    private static final List BASE_COLUMNS = Arrays.asList("objid","bez");
    
    /**
     * Static list of every unit from loadAllRows, shared by all callers. It is null until first
     * loaded and again after clearCache.
     */
    private static List cache = null;

    /**
     * Returns Unit objects for the given variant, filtered by raw SQL conditions joined with and.
     * A maxres of zero or less means no limit. Errors of any kind are logged together with the
     * arguments and surface as an AppException with a fixed text.
     */
    public static List search (int variante, List bedingungen, int maxres) 
    throws AppException {
    	// Clearing here means getAll reloads from the database after any search.
    	clearCache();
        DbConnection dbc = DbConnection.getInstance ();
        try {
            Connection con = dbc.getConnection ();
            return (searchRows (con, variante, bedingungen, maxres));
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
            (ex.toString () + "\nvariante=" + variante + "\nbedingungen=" + bedingungen
                    + "\nmaxres=" + maxres);
            throw new AppException (
            "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        }finally {
            // Resets the shared connection whether the query succeeded or threw.
            dbc.reset ();
        }
    }
    
    /**
     * Concatenates the select list, the table, the where part, the order by and the limit.
     * whereClause supplies no leading space of its own and depends on the blank written after the
     * table name.
     */
    private static List searchRows (Connection con, 
            int variante, 
            List bedingungen, 
            int maxres) 
    throws SQLException {
        List result = new ArrayList ();
        List cols = selectColumns (variante);
        String sql = "select "
            + columnList (cols) 
            + " from " + AppContext.getInstance ().getPrefix () + "dict_einheit" + " "
            + whereClause (bedingungen) 
            + orderClause (variante)
            + limitClause (maxres);
        Statement stmt = con.createStatement ();
        ResultSet rs = stmt.executeQuery (sql);
        while (rs.next ()) {
            Unit obj = new Unit ();
            // Every selected name, including codes such as -6 or -7, goes as it stands to
            // StatusMapper.fillFromResultSet together with the row and the new Unit.
            for (String name: (List<String>)cols) {
                StatusMapper.fillFromResultSet (obj, name, rs);
            }
            result.add (obj);
        }
        stmt.close ();
        return (result);
    }
    
    /**
     * Copies objid and bez, then appends the variant's column names from TableDefinitions. -1 and
     * -2 are folded into -6, and -3 and -4 into -7. All other names are kept as they are.
     */
    private static List selectColumns (int variante) {
        List result = new ArrayList (BASE_COLUMNS);
        List cols = TableDefinitions.getColumns ("dict_einheit", variante);
        for (Column col: (List<Column>)cols) {
            String cn = col.getName ();
//          Felder 'ändern & erstellt' in 'createdat & updatedat' umbenennen (-1, -2, -3, -4 -> -6 und -7)  
            
            if (cn.equals ("-1") 
                    || cn.equals ("-2")) {
                cn = "-6";
            } else if (cn.equals ("-3")
                    || cn.equals ("-4")) {
                cn = "-7";
            }
            if (cols.contains (cn)) {
                continue;
            }
            result.add (cn);
        }
        return (result);
    }
    
    /**
     * Joins the names with commas, translating -6 to createdt, -7 to updatedt and -5 to objnummer.
     * For example, [objid, bez, -7] becomes objid,bez,updatedt.
     */
    private static String columnList (List colis) {
        String result = "";
        Iterator it = colis.iterator ();
        while (it.hasNext ()) {
            String col = (String)it.next ();
            // The comma goes in front of each name after the first, so the list has no stray
            // separator.
            if (!result.isEmpty ()) {
                result += ",";
            }
            if (col.equals ("-6")) {
                col = "createdt";
            } else if (col.equals ("-7")) {
                col = "updatedt";
            } else if (col.equals ("-5")) {
                col = "objnummer";
            }
            result += col;
        }
        return (result);
    }
    
    /**
     * Gives an empty string when there are no conditions, and otherwise where plus the conditions
     * verbatim, joined with and. For example, one condition bez='kg' gives where bez='kg'.
     */
    private static String whereClause (List bedingungen) {
        if (bedingungen == null || bedingungen.isEmpty ()) {
            return ("");
        }
        String wc = null;
        Iterator i = bedingungen.iterator ();
        while (i.hasNext ()) {
            String cond = (String) i.next ();
            if (wc == null) {
                wc = cond;
            } else {
                wc += " and " + cond;
            }
        }
        if (wc != null) {
            wc = "where " + wc;
        }
        return (wc);
    }
    
    /**
     * No limit for zero or negative values; otherwise the limit is maxres plus one, for example
     * maxres 10 gives limit 11.
     */
    private static String limitClause (int maxres) {
        if (maxres <= 0) {
            return ("");
        }
        maxres ++;
        return (" limit " + maxres);
    }
    
    /**
     * Inserts obj, which must be a Unit, stores the generated id back into it and returns that id.
     * Every failure, including a wrong object type, is logged and reported as a translated save
     * error.
     */
    public static int insert (DataRow obj) throws AppException {
        DbConnection dbc = DbConnection.getInstance ();
        int result = 0;
        try {
            Connection con = dbc.getConnection ();
            Unit doctyp = (Unit)obj;
            result = insertRow (con, doctyp);
            doctyp.setId (result);
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
                (ex.toString () + "\nobj=" + obj);
            throw new AppException (Translator.translate ("das_objekt_konnte_nicht_gespeichert_werden."));
        }finally {
            dbc.reset ();
        }
        return (result);
    }
    
    /**
     * Only bez is written; objid is generated by the database and taken from the first
     * generated-key column. A result of 0 means no key was returned and is treated as failure.
     */
    private static int insertRow (Connection con, Unit obj) {
        try {

            PreparedStatement stmt = con.prepareStatement 
                ("insert into " + AppContext.getInstance ().getPrefix () + "dict_einheit" + "(bez) values (?)", 
                        Statement.RETURN_GENERATED_KEYS);
            stmt.setString (1, obj.getDescription ());
                     
            stmt.executeUpdate ();
            ResultSet rs = stmt.getGeneratedKeys ();
            int objid = 0;
            if (rs.next ()) {
                objid = rs.getInt (1);
            }
            stmt.close ();
            if (objid == 0) {
                // Raised as a checked exception and passed on unchanged by rethrow, so the catch
                // block in insert handles it like an SQL error.
                throw new Exception ("insert into dict_einheit: objid ist 0.");
            }
            return (objid);
         }catch (Throwable t) {
        	// rethrow always throws and never returns; the throw keyword only marks the end of the
        	// method.
        	throw rethrow (t);
        }
    }

    /**
     * Overwrites bez of the row whose objid equals obj's id, reporting failures with the same
     * translated message as insert.
     */
    public static void update (DataRow obj) throws AppException {
        DbConnection dbc = DbConnection.getInstance ();
        try {
            Connection con = dbc.getConnection ();
            Unit doc = (Unit)obj;
            updateRow (con, doc);
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
                (ex.toString () + "\nobj=" + obj);
            throw new AppException (Translator.translate ("das_objekt_konnte_nicht_gespeichert_werden."));
        }finally {
            dbc.reset ();
        }
    }
    
    /**
     * The affected row count is not checked, so an update of an unknown id finishes without an
     * error.
     */
    private static void updateRow (Connection con, Unit obj) 
    throws SQLException {
        PreparedStatement stmt = con.prepareStatement 
                ("update " + AppContext.getInstance ().getPrefix () + "dict_einheit" + " set bez=? where objid=?");
        stmt.setString (1, obj.getDescription ());
        stmt.setInt (2, obj.getId ());
        stmt.executeUpdate ();
        stmt.close ();
    }
    
    /**
     * Removes the row with obj's id. Failures are logged and replaced by a fixed German message.
     */
    public static void delete (DataRow obj) throws AppException {
        DbConnection dbc = DbConnection.getInstance ();
        try {
            Connection con = dbc.getConnection ();
            Unit obj_ = (Unit)obj;
            deleteRow (con, obj_);
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
                (ex.toString () + "\nobj=" + obj);
            throw new AppException ("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        }finally {
            dbc.reset ();
        }
    }
    
    private static void deleteRow (Connection con, Unit obj) 
    throws SQLException {
        PreparedStatement stmt = con.prepareStatement 
            ("delete from " + AppContext.getInstance ().getPrefix () + "dict_einheit" + " where objid=?");
        stmt.setInt (1, obj.getId ());
        stmt.executeUpdate ();
        stmt.close ();
    }
    
    /**
     * Copies bez into obj from the row with its id. The not-found AppException from loadRow is
     * caught here like any error and replaced by the general unavailable message.
     */
    public static void load (DataRow obj) throws AppException {
        DbConnection dbc = DbConnection.getInstance ();
        try {
            Connection con = dbc.getConnection ();
            Unit obj_ = (Unit)obj;
            loadRow (con, obj_);
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
                (ex.toString () + "\nobj=" + obj);
            throw new AppException 
            ("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        }finally {
            dbc.reset ();
        }
    }
    
    /**
     * Builds the query with the int id concatenated into it. exi turns true for any returned row,
     * while bez is only copied when the returned objid matches.
     */
    private static void loadRow (Connection con, Unit obj) 
    throws SQLException, AppException {
        String sql = "select objid,bez from " + AppContext.getInstance ().getPrefix () + "dict_einheit" + " "
                + " where objid = " + obj.getId ();
        Statement stmt = con.createStatement ();
        ResultSet rs = stmt.executeQuery (sql);
        boolean exi = false;
        while (rs.next ()) {
            if (rs.getInt ("objid") == obj.getId ()) {
                obj.setDescription (rs.getString ("bez"));
            }
            exi = true;
        }
        if (!exi) throw new AppException ("Objekt existiert nicht.");
        stmt.close ();
    }
    
    /**
     * Joins the variant's constraint columns into an order by, translating -1 and -2 to createdt,
     * -3 and -4 to updatedt, and -5 to length(objnummer),objnummer so that numbers sort by length
     * first. With no constraints it returns an empty string.
     */
    private static String orderClause (int variante) {
        String oc = null;
        List cols = TableDefinitions.getConstraints ("dict_einheit", variante);
        Iterator it = cols.iterator ();
        while (it.hasNext ()) {
            Column col = (Column) it.next ();
            String name = col.getName ();
            if (name.equals ("-1") 
                    || name.equals ("-2")) {
                name = "createdt";
            } else if (name.equals ("-3") 
                    || name.equals ("-4")) {
                name = "updatedt";
            } else if (name.equals ("-5")) {
                name = "length(objnummer),objnummer";
            }
            if (oc == null) {
                oc = name;
            } else {
                oc += "," + name;
            }
        }
        if (oc == null) return ("");
        String result;
        // Upgradeable variants get one ASC after the whole list, which only affects the last
        // column. Other variants get DESC on every column, inserted before each comma. For
        // example, -1 and bez give order by createdt,bez ASC or order by createdt DESC,bez DESC.
        if (TableDefinitions.isUpgradeable ("dict_einheit", variante)) {
            result = " order by " + oc + " ASC";
        } else {
            result = " order by " + oc.replace (",", " DESC,") + " DESC";
        }
        return (result);
    }
    
    /**
     * Adds the bez text of each cached unit to the combo box in bez order. Existing items stay,
     * and only strings are added.
     */
    public static void fillComboBox (JComboBox cb) throws AppException {
        List items = getAll ();
        Iterator it = items.iterator ();
        while (it.hasNext ()) {
            Unit obj = (Unit) it.next ();
            cb.addItem (obj.getDescription ());
        }
    }
    
    /**
     * Reads the table on the first call and after clearCache; afterwards every caller gets the
     * same list instance.
     */
    public static List getAll () throws AppException {
        if (cache == null) {
            cache = loadAll ();            
        }
        return (cache);
    }
    
    public static void clearCache () {
        cache = null;
    }
    
    /**
     * Has the same reset-in-finally handling as the public methods, but logs only the exception
     * text.
     */
    private static List loadAll () throws AppException {
        DbConnection dbc = DbConnection.getInstance ();
        try {
            Connection con = dbc.getConnection ();
            return (loadAllRows (con));
        }catch (Exception ex) {
            ex.printStackTrace ();
            AppContext.getInstance ().printError 
                (ex.toString ());
            throw new AppException ("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        }finally {
            dbc.reset ();
        }
    }
    
    /**
     * Loads every unit sorted by bez with a fixed column list, independent of the variant
     * definitions used by search.
     */
    private static List loadAllRows (Connection con) 
    throws SQLException {
        List result = new ArrayList ();
        String sql = "select objid,bez from " + AppContext.getInstance ().getPrefix () + "dict_einheit" + " "
                + " order by bez";
        Statement stmt = con.createStatement ();
        ResultSet rs = stmt.executeQuery (sql);
        while (rs.next ()) {
            Unit obj = new Unit ();
            obj.setId (rs.getInt ("objid"));
            obj.setDescription (rs.getString ("bez"));
            result.add (obj);
        }
        stmt.close ();
        return (result);
    }
    
    /**
     * Looks through the cached units for the first bez that equals name exactly, case-sensitively.
     * If none matches, it throws an AppException quoting the name.
     */
    public static Unit findByName (String name) throws AppException {
        List all = getAll ();
        Iterator it = all.iterator ();
        while (it.hasNext ()) {
            Unit obj = (Unit) it.next ();
            if (obj.getDescription ().equals (name)) {
                return (obj);
            }
        }
        throw new AppException
        ("Das Objekt mit der Bezeichnung \"" + name + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }
    
    /**
     * Turns any AppException, whether from a missing name or a failed load, into a null result.
     */
    public static Unit tryFindByName (String name) {
        try {
            return (findByName (name));
        }catch (AppException ex) {
            return (null);
        }
    }
    
    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings ("unchecked")
    private static <T extends Throwable> RuntimeException rethrow (Throwable t) throws T {
        throw (T) t;
    }
    
    public UnitDao () {
    }
}
