/*
 * Reads and writes rows of the prefixed dict_dokumententext table and maps each row to a
 * DocumentText object. search builds a SELECT whose columns, sort order and limit come from
 * TableDefinitions for the given variant, with caller-supplied WHERE fragments. save, update,
 * delete and load work on one row at a time by objid through prepared or plain statements. getAll
 * keeps the whole table, sorted by bez, in a static cache that fillComboBox and the name lookups
 * read from, and search empties that cache. Each public database method takes the DbConnection
 * singleton and resets it in finally, and turns any failure into an AppException after logging it.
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
import melsazo.database.tables.TextTemplateMapper;
import melsazo.dict.DocumentText;
import melsazo.locale.Translator;
import melsazo.column.Column;

public class DocumentTextDao {
    private static final List knownColumns = Arrays.asList("objid","bez","def","txt1","txt2");
    /**
     * Columns every search selects, placed ahead of any the table definition adds for the variant;
     * buildColumns copies this list instead of changing it.
     */
    private static final List baseColumns = Arrays.asList("objid","bez","def");
    /**
     * The whole table as loaded by queryAll, sorted by bez, or null when not loaded. The field is
     * static, so every caller of getAll shares one list until clearCache or search sets it back to
     * null.
     */
    private static List cache = null;

    /**
     * Returns DocumentText objects for the variant's query, at most maxres+1 of them when maxres
     * is positive. The cache is cleared first, so the next getAll reads the table again. Any
     * failure is printed, logged through printError together with the three arguments, and
     * replaced by an AppException with a generic message.
     */
    public static List search(int variante, List bedingungen, int maxres) throws AppException {
        clearCache();
        DbConnection db = DbConnection.getInstance();
        try {
            return queryRows(db.getConnection(),variante,bedingungen,maxres);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nvariante=" + variante + "\nbedingungen=" + bedingungen + "\nmaxres=" + maxres);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally { 
            db.reset(); 
        }
    }

    /**
     * Builds the SELECT from its parts in a fixed order: column list, prefixed table, WHERE, ORDER
     * BY, LIMIT. Example: columns objid,bez,def, conditions ["def=1"], no sort constraints and
     * maxres 10 give "select objid,bez,def from <prefix>dict_dokumententext where def=1 limit 11".
     */
    private static List queryRows(Connection con,int variante,List bedingungen,int maxres) throws SQLException {
        List liste = new ArrayList();
        List spalten = buildColumns(variante);
        String sql = "select " + columnClause(spalten) + " from " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + " " + whereClause(bedingungen) + orderClause(variante) + limitClause(maxres);
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        // Each row gets a new DocumentText. The mapper is called once for each entry of spalten
        // and receives the entry itself, which can still be a code such as -6 and not the SQL
        // name, so spalten has to stay in step with the SELECT list.
        while (rs.next()) {
            DocumentText obj = new DocumentText();
            Iterator it = spalten.iterator();
            while (it.hasNext()) {
                String s = (String)it.next();
                TextTemplateMapper.fillFromResultSet(obj,s,rs);
            }
            liste.add(obj);
        }
        st.close();
        return liste;
    }

    /**
     * Starts from a copy of baseColumns and appends the column names the table definition lists
     * for this variant. The date codes are replaced by -6 or -7 here, and columnClause later turns
     * those into SQL names.
     */
    private static List buildColumns(int variante) {
        List spalten = new ArrayList(baseColumns);
        List temp = TableDefinitions.getColumns("dict_dokumententext",variante);
        Iterator it = temp.iterator();
        while (it.hasNext()) {
            Column c = (Column)it.next();
            String s = c.getName();
            // codes -1/-2 map to the creation date (-6), -3/-4 to the update date (-7)
            if (!s.equals("-1") && !s.equals("-2")) {
                if (s.equals("-3") || s.equals("-4")) {
                    s = "-7";
                }
            } else {
                s = "-6";
            }
            if (! temp.contains(s)) {
                spalten.add(s);
            }
        }
        return spalten;
    }

    /**
     * Joins the entries with commas and translates the codes: -6 becomes createdt, -7 becomes
     * updatedt and -5 becomes objnummer. Any other entry is used as it stands. Example:
     * [objid,bez,-6] gives "objid,bez,createdt". An empty list gives an empty string.
     */
    private static String columnClause(List spalten) {
        String select = "";
        Iterator it = spalten.iterator();
        while (it.hasNext()) {
            String s = (String)it.next();
            if (! select.isEmpty()) {
                select += ",";
            }
            if (s.equals("-6")) {
                s = "createdt";
            } else if (s.equals("-7")) {
                s = "updatedt";
            } else if (s.equals("-5")) {
                s = "objnummer";
            }
            select += s;
        }
        return select;
    }

    /**
     * The conditions are raw SQL fragments that are joined with " and " and inserted as they are.
     * Example: ["a=1","b=2"] gives "where a=1 and b=2". A null or empty list gives "", so no WHERE
     * clause is added.
     */
    private static String whereClause(List bedingungen) {
        String where = "";
        if (bedingungen != null && ! bedingungen.isEmpty()) {
            where = null;
            Iterator it = bedingungen.iterator();
            while (it.hasNext()) {
                String s = (String)it.next();
                if (where == null) {
                    where = s;
                } else {
                    where += " and " + s;
                }
            }
            if (where != null) {
                where = "where " + where;
            }
        }
        return where;
    }

    /**
     * A maxres of zero or less means no limit. Otherwise one row more than requested is fetched,
     * so maxres 50 gives " limit 51".
     */
    private static String limitClause(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * Inserts the object as a new row, writes the generated key back into it with setId and
     * returns that key. The argument has to be a DocumentText. A failed cast is caught and
     * reported like any SQL error, as an AppException whose text comes from Translator.
     */
    public static int save(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        int id;
        try {
            Connection con = db.getConnection();
            DocumentText dt = (DocumentText)obj;
            id = insertRow(con,dt);
            dt.setId(id);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally { 
            db.reset(); 
        }
        return id;
    }

    /**
     * objid is left for the database to assign, and only bez, def, txt1 and txt2 are written. The
     * key is read from getGeneratedKeys. If no key comes back, or the key is 0, an Exception is
     * thrown, so save never hands out id 0.
     */
    private static int insertRow(Connection con,DocumentText dt) {
        int objid;
        PreparedStatement pst;
        try {
            pst = con.prepareStatement("insert into " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + "(bez,def,txt1,txt2) values (?,?,?,?)",Statement.RETURN_GENERATED_KEYS);
            pst.setString(1,dt.getDescription());
            pst.setBoolean(2,dt.isDefault());
            pst.setString(3,dt.getText1());
            pst.setString(4,dt.getText2());
            pst.executeUpdate();
            ResultSet keys = pst.getGeneratedKeys();
            objid = 0;
            if (keys.next()) {
                objid = keys.getInt(1);
            }
            pst.close();
            if (objid == 0) {
                throw new Exception("insert into dict_dokumententext: objid ist 0.");
            }
            return objid;
        } catch (Throwable thrown) {
            // Checked exceptions, such as SQLException or the Exception above, leave without a
            // throws clause. sneakyThrow never returns; its RuntimeException return type only
            // makes the throw statement compile. save catches these as Exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overwrites bez, def, txt1 and txt2 of the row whose objid equals the object's id. An id that
     * matches no row updates nothing and raises no error.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentText dt = (DocumentText)obj;
            updateRow(con,dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally { 
            db.reset(); 
        }
    }

    private static void updateRow(Connection con,DocumentText dt) throws SQLException {
        PreparedStatement pst = con.prepareStatement("update " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + " set bez=?,def=?,txt1=?,txt2=? where objid=?");
        pst.setString(1,dt.getDescription());
        pst.setBoolean(2,dt.isDefault());
        pst.setString(3,dt.getText1());
        pst.setString(4,dt.getText2());
        pst.setInt(5,dt.getId());
        pst.executeUpdate();
        pst.close();
    }

    /**
     * Removes the row whose objid equals the object's id. The failure message is a fixed string
     * and is not passed through Translator as it is in save and update.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentText dt = (DocumentText)obj;
            deleteRow(con,dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally { 
            db.reset(); 
        }
    }

    private static void deleteRow(Connection con,DocumentText dt) throws SQLException {
        PreparedStatement pst = con.prepareStatement("delete from " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + " where objid=?");
        pst.setInt(1,dt.getId());
        pst.executeUpdate();
        pst.close();
    }

    /**
     * Fills the given DocumentText in place from the stored row, so its id must be set before the
     * call. Failures surface as the same generic AppException that search uses.
     */
    public static void load(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentText dt = (DocumentText)obj;
            loadRow(con,dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally { 
            db.reset(); 
        }
    }

    /**
     * The int id is put straight into the SQL text. gefunden is set for any returned row, but the
     * fields are copied only when objid equals the id. If no row comes back, an AppException
     * saying the object does not exist is thrown.
     */
    private static void loadRow(Connection con,DocumentText dt) throws SQLException, AppException {
        String sql = "select objid,bez,def,txt1,txt2 from " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + "  where objid = " + dt.getId();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        boolean gefunden = false;
        while (rs.next()) {
            if (rs.getInt("objid") == dt.getId()) {
                dt.setDescription(rs.getString("bez"));
                dt.setDefault(rs.getBoolean("def"));
                dt.setText1(rs.getString("txt1"));
                dt.setText2(rs.getString("txt2"));
            }
            gefunden = true;
        }
        if (! gefunden) {
            throw new AppException("Objekt existiert nicht.");
        }
        st.close();
    }

    /**
     * Joins the variant's constraint columns into a sort list. -1 and -2 become createdt, -3 and
     * -4 become updatedt, and -5 becomes length(objnummer),objnummer, so that "9" sorts before
     * "10". Other names are kept as they stand. With no constraints the result is "".
     */
    private static String orderClause(int variante) {
        String order = null;
        Iterator it = TableDefinitions.getConstraints("dict_dokumententext",variante).iterator();
        while (it.hasNext()) {
            Column c = (Column)it.next();
            String s = c.getName();
            if (!s.equals("-1") && !s.equals("-2")) {
                if (!s.equals("-3") && !s.equals("-4")) {
                    if (s.equals("-5")) {
                        s = "length(objnummer),objnummer";
                    }
                } else {
                    s = "updatedt";
                }
            } else {
                s = "createdt";
            }
            if (order == null) {
                order = s;
            } else {
                order += "," + s;
            }
        }
        if (order == null) {
            return "";
        }
        // Upgradeable variants get ASC after the last key only; the other keys use SQL's default
        // ascending order. Otherwise each comma becomes " DESC,", so "createdt,bez" gives " order
        // by createdt DESC,bez DESC".
        if (TableDefinitions.isUpgradeable("dict_dokumententext",variante)) {
            order = " order by " + order + " ASC";
        } else {
            order = " order by " + order.replace(",", " DESC,") + " DESC";
        }
        return order;
    }

    /**
     * Appends the bez of each cached entry, in bez order, to whatever items the combo box already
     * holds. Loads the cache first if it is empty.
     */
    public static void fillComboBox(JComboBox cb) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            DocumentText dt = (DocumentText)it.next();
            cb.addItem(dt.getDescription());
        }
    }

    /**
     * Loads the table on the first call or after the cache was cleared. If the load fails, cache
     * stays null, so the next call tries again.
     */
    public static List getAll() throws AppException {
        if (cache == null) {
            cache = fetchAll();
        }
        return cache;
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Wraps queryAll with the same connection handling as the public methods. Errors are logged
     * and replaced by the generic AppException.
     */
    private static List fetchAll() throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            return queryAll(db.getConnection());
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally { 
            db.reset(); 
        }
    }

    /**
     * Reads every row with all five columns, sorted by bez, into new DocumentText objects. This
     * list becomes the cache.
     */
    private static List queryAll(Connection con) throws SQLException {
        List ds = new ArrayList();
        String sql = "select objid,bez,def,txt1,txt2 from " + AppContext.getInstance().getPrefix() + "dict_dokumententext" + "  order by bez";
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            DocumentText dt = new DocumentText();
            dt.setId(rs.getInt("objid"));
            dt.setDescription(rs.getString("bez"));
            dt.setDefault(rs.getBoolean("def"));
            dt.setText1(rs.getString("txt1"));
            dt.setText2(rs.getString("txt2"));
            ds.add(dt);
        }
        st.close();
        return ds;
    }

    /**
     * Scans the cached list and returns the first entry whose bez exactly equals name. An
     * AppException is thrown when nothing matches.
     */
    public static DocumentText findByName(String name) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            DocumentText dt = (DocumentText)it.next();
            if (dt.getDescription().equals(name)) {
                return dt;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + name + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Works like findByName but returns null both when no entry matches and when loading the cache
     * fails with an AppException.
     */
    public static DocumentText tryFindByName(String name) {
        try {
            Iterator it = getAll().iterator();
            while (it.hasNext()) {
                DocumentText dt = (DocumentText)it.next();
                if (dt.getDescription().equals(name)) {
                    return dt;
                }
            }
        } catch (AppException e) {
        }
        return null;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
