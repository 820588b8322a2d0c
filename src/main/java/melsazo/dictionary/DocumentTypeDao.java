/*
 * Reads and writes rows of the prefixed dict_dokumentenart table as DocumentType objects, each
 * holding bez, a default flag, status and document-text lists with their initial values, an
 * initial email and rechnungsart. search builds a SELECT from TableDefinitions for a variant and
 * lets InvoiceTypeMapper fill each object column by column. save, update, delete and load handle
 * one row by objid. getAll caches the whole table sorted by bez for fillComboBox and the name
 * lookups, and search clears that cache. Each public database method resets the shared
 * DbConnection in finally and reports any failure as an AppException after logging it.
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
import melsazo.database.tables.InvoiceTypeMapper;
import melsazo.dict.DocumentType;
import melsazo.locale.Translator;
import melsazo.column.Column;

public class DocumentTypeDao {
    private static final List knownColumns = Arrays.asList("objid","bez","def","statusListe","statusInitial","dokumententextListe","dokumententextInitial","emailInitial","rechnungsart");
    /**
     * Columns every search selects, placed ahead of any the table definition adds; buildColumns
     * copies this list and leaves it unchanged. The names are passed to InvoiceTypeMapper as they
     * are written here.
     */
    private static final List baseColumns = Arrays.asList("objid","bez","def","statusListe","statusInitial","dokumententextListe","dokumententextInitial","emailInitial","rechnungsart");
    /**
     * The whole table as loaded by queryAll, sorted by bez, or null when not loaded. It is shared
     * by all callers until clearCache or search empties it.
     */
    private static List cache = null;

    /**
     * Returns DocumentType objects for the variant's query, at most maxres+1 of them when maxres
     * is positive. The cache is cleared first, so the next getAll reloads. Any failure is printed,
     * logged with variante, bedingungen and maxres, and replaced by an AppException with a generic
     * message. The DbConnection is reset either way.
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
     * The SQL is assembled in a fixed order: columns, prefixed table, WHERE, ORDER BY, LIMIT.
     * Example: baseColumns, conditions ["def=1"], no sort constraints and maxres 20 give "select
     * objid,bez,...,rechnungsart from <prefix>dict_dokumentenart where def=1 limit 21".
     */
    private static List queryRows(Connection con,int variante,List bedingungen,int maxres) throws SQLException {
        List liste = new ArrayList();
        List spalten = buildColumns(variante);
        String sql = "select " + columnClause(spalten) + " from " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + " " + whereClause(bedingungen) + orderClause(variante) + limitClause(maxres);
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        // Each row gets a new DocumentType, and InvoiceTypeMapper is called once for each entry of
        // spalten with that entry unchanged, codes like -7 included. The list therefore has to
        // match the SELECT list column for column.
        while (rs.next()) {
            DocumentType obj = new DocumentType();
            Iterator it = spalten.iterator();
            while (it.hasNext()) {
                String s = (String)it.next();
                InvoiceTypeMapper.fillFromResultSet(obj,s,rs);
            }
            liste.add(obj);
        }
        st.close();
        return liste;
    }

    /**
     * Copies baseColumns and appends the column names the table definition lists for this variant.
     * Date codes are normalised to -6 or -7, which columnClause then turns into createdt or
     * updatedt.
     */
    private static List buildColumns(int variante) {
        List spalten = new ArrayList(baseColumns);
        List temp = TableDefinitions.getColumns("dict_dokumentenart",variante);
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
     * Joins the entries with commas and translates -6 to createdt, -7 to updatedt and -5 to
     * objnummer; all other entries pass through unchanged. Example: [objid,bez,-7,-5] gives
     * "objid,bez,updatedt,objnummer".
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
     * Joins raw SQL fragments with " and " and inserts them as they are. Example: ["def=1","bez
     * like 'R%'"] gives "where def=1 and bez like 'R%'". A null or empty list gives "", which
     * leaves the query without a WHERE clause.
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
     * A maxres of zero or less returns "" and the query has no limit. A positive value is raised
     * by one, so maxres 20 gives " limit 21".
     */
    private static String limitClause(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * Inserts the object as a new row, stores the generated key in it and returns that key. The
     * argument has to be a DocumentType. Any failure, including a failed cast, is logged with the
     * object and replaced by an AppException whose text comes from Translator.
     */
    public static int save(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        int id;
        try {
            Connection con = db.getConnection();
            DocumentType dt = (DocumentType)obj;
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
     * objid is generated by the database, and the eight data columns are bound in the same order
     * as the column list. The key comes from getGeneratedKeys. If none comes back, or it is 0, an
     * Exception is thrown, so save never records id 0.
     */
    private static int insertRow(Connection con,DocumentType dt) {
        int objid;
        PreparedStatement pst;
        try {
            pst = con.prepareStatement("insert into " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) values (?,?,?,?,?,?,?,?)",Statement.RETURN_GENERATED_KEYS);
            pst.setString(1,dt.getDescription());
            pst.setBoolean(2,dt.isDefault());
            pst.setString(3,dt.getStatusList());
            pst.setString(4,dt.getInitialStatus());
            pst.setString(5,dt.getDocumentTextList());
            pst.setString(6,dt.getInitialDocumentText());
            pst.setString(7,dt.getInitialEmail());
            pst.setString(8,dt.getInvoiceType());
            pst.executeUpdate();
            ResultSet keys = pst.getGeneratedKeys();
            objid = 0;
            if (keys.next()) {
                objid = keys.getInt(1);
            }
            pst.close();
            if (objid == 0) {
                throw new Exception("insert into dict_dokumentenart: objid ist 0.");
            }
            return objid;
        } catch (Throwable thrown) {
            // sneakyThrow passes the checked SQLException or Exception on without a throws clause.
            // Its return type only lets this be written as a throw, and it never returns. save
            // catches the result as Exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overwrites all eight data columns of the row whose objid equals the object's id. The ninth
     * parameter is that id. An id with no matching row updates nothing and raises no error.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentType dt = (DocumentType)obj;
            updateRow(con,dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally { 
            db.reset(); 
        }
    }

    /**
     * Parameters one to eight follow the SET list in order, and the id goes last into the WHERE
     * clause. Adding a column means shifting that index.
     */
    private static void updateRow(Connection con,DocumentType dt) throws SQLException {
        PreparedStatement pst = con.prepareStatement("update " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + " set bez=?,def=?,statusliste=?,statusinitial=?,dokumententextliste=?,dokumententextinitial=?,emailinitial=?,rechnungsart=? where objid=?");
        pst.setString(1,dt.getDescription());
        pst.setBoolean(2,dt.isDefault());
        pst.setString(3,dt.getStatusList());
        pst.setString(4,dt.getInitialStatus());
        pst.setString(5,dt.getDocumentTextList());
        pst.setString(6,dt.getInitialDocumentText());
        pst.setString(7,dt.getInitialEmail());
        pst.setString(8,dt.getInvoiceType());
        pst.setInt(9,dt.getId());
        pst.executeUpdate();
        pst.close();
    }

    /**
     * Removes the row with the object's id. The error text here is a fixed string and does not go
     * through Translator, unlike save and update.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentType dt = (DocumentType)obj;
            deleteRow(con,dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally { 
            db.reset(); 
        }
    }

    /**
     * Only objid is bound; the other fields of the object play no part.
     */
    private static void deleteRow(Connection con,DocumentType dt) throws SQLException {
        PreparedStatement pst = con.prepareStatement("delete from " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + " where objid=?");
        pst.setInt(1,dt.getId());
        pst.executeUpdate();
        pst.close();
    }

    /**
     * Refreshes the given DocumentType in place from the stored row, so its id must already be
     * set. Errors come back as the generic AppException used by search.
     */
    public static void load(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection con = db.getConnection();
            DocumentType dt = (DocumentType)obj;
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
     * The int id is placed directly in the SQL text. gefunden turns true for any returned row,
     * while the fields are copied only when objid equals the id. An empty result raises an
     * AppException saying the object does not exist.
     */
    private static void loadRow(Connection con,DocumentType dt) throws SQLException, AppException {
        String sql = "select objid,bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart from " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + "  where objid = " + dt.getId();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        boolean gefunden = false;
        while (rs.next()) {
            if (rs.getInt("objid") == dt.getId()) {
                dt.setDescription(rs.getString("bez"));
                dt.setDefault(rs.getBoolean("def"));
                dt.setStatusList(rs.getString("statusliste"));
                dt.setInitialStatus(rs.getString("statusinitial"));
                dt.setDocumentTextList(rs.getString("dokumententextliste"));
                dt.setInitialDocumentText(rs.getString("dokumententextinitial"));
                dt.setInitialEmail(rs.getString("emailinitial"));
                dt.setInvoiceType(rs.getString("rechnungsart"));
            }
            gefunden = true;
        }
        if (! gefunden) {
            throw new AppException("Objekt existiert nicht.");
        }
        st.close();
    }

    /**
     * Builds the sort list from the variant's constraint columns. -1 and -2 map to createdt, -3
     * and -4 to updatedt, and -5 to length(objnummer),objnummer so that "9" sorts before "10".
     * Other names are kept as they stand. With no constraints the method returns "".
     */
    private static String orderClause(int variante) {
        String order = null;
        Iterator it = TableDefinitions.getConstraints("dict_dokumentenart",variante).iterator();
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
        // For upgradeable variants ASC follows only the last key, and earlier keys sort ascending
        // by SQL default. Otherwise every comma turns into " DESC,", for example "updatedt,bez"
        // becomes " order by updatedt DESC,bez DESC", and -5 becomes "length(objnummer)
        // DESC,objnummer DESC".
        if (TableDefinitions.isUpgradeable("dict_dokumentenart",variante)) {
            order = " order by " + order + " ASC";
        } else {
            order = " order by " + order.replace(",", " DESC,") + " DESC";
        }
        return order;
    }

    /**
     * Adds the bez of each cached entry, in bez order, after any items the combo box already has.
     * The cache is loaded first if needed.
     */
    public static void fillComboBox(JComboBox cb) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            DocumentType dt = (DocumentType)it.next();
            cb.addItem(dt.getDescription());
        }
    }

    /**
     * Loads the table lazily on the first call or after clearCache. A failed load leaves cache
     * null, so the next call retries.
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
     * Gives queryAll the same connection handling as the public methods: errors are printed and
     * logged, then replaced by the generic AppException, and the connection is reset in finally.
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
     * Reads every row with all nine columns, sorted by bez, into new DocumentType objects. This
     * list becomes the shared cache.
     */
    private static List queryAll(Connection con) throws SQLException {
        List ds = new ArrayList();
        String sql = "select objid,bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart from " + AppContext.getInstance().getPrefix() + "dict_dokumentenart" + "  order by bez";
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            DocumentType dt = new DocumentType();
            dt.setId(rs.getInt("objid"));
            dt.setDescription(rs.getString("bez"));
            dt.setDefault(rs.getBoolean("def"));
            dt.setStatusList(rs.getString("statusliste"));
            dt.setInitialStatus(rs.getString("statusinitial"));
            dt.setDocumentTextList(rs.getString("dokumententextliste"));
            dt.setInitialDocumentText(rs.getString("dokumententextinitial"));
            dt.setInitialEmail(rs.getString("emailinitial"));
            dt.setInvoiceType(rs.getString("rechnungsart"));
            ds.add(dt);
        }
        st.close();
        return ds;
    }

    /**
     * Linear scan of the cached list that returns the first entry whose bez equals name exactly.
     * If none matches, an AppException is thrown whose message says the entry may have been
     * deleted or renamed meanwhile.
     */
    public static DocumentType findByName(String name) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            DocumentType dt = (DocumentType)it.next();
            if (dt.getDescription().equals(name)) {
                return dt;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + name + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Same search as findByName, but returns null both when nothing matches and when loading the
     * cache throws an AppException.
     */
    public static DocumentType tryFindByName(String name) {
        try {
            Iterator it = getAll().iterator();
            while (it.hasNext()) {
                DocumentType dt = (DocumentType)it.next();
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
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
