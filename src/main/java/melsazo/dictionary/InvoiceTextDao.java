/*
 * Reads and writes invoice text rows in the prefixed dict_rechnungstext table, each mapped to an
 * InvoiceTextBlock with a name, a default flag and two text blocks. Each public method gets the
 * DbConnection singleton and passes the connection to a private helper that builds and runs the
 * SQL. It logs any failure before throwing AppException and calls pool.reset() in finally.
 * queryTexts builds a filtered query whose columns and ordering depend on the variant's
 * TableDefinitions entries. getAll caches all rows sorted by name for fillComboBox and the name
 * lookups; only clearCache empties it, and queryTexts calls clearCache first.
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
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.ui.AppException;
import melsazo.database.tables.TextRowMapper;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.column.Column;

/**
 * Every member is static, so one cache list is shared by all callers in the process.
 */
public class InvoiceTextDao {


    private static final List fullColumns = Arrays.asList("objid", "bez", "def", "txt1", "txt2");
    /**
     * Only objid, bez and def are always selected. txt1 and txt2 reach a variant query only when
     * the variant's column list names them, while queryAll and reloadRow always read both.
     */
    private static final List baseColumns = Arrays.asList("objid", "bez", "def");
    /**
     * Lazily filled list of all text blocks from queryAll; null means not loaded yet. Inserts,
     * updates, deletes and reloads do not touch it, so getAll shows their effect only after
     * clearCache.
     */
    private static List cache = null;


    /**
     * Returns a new list for one variant, with bedingungen joined by AND and no limit when maxres
     * is zero or less. The cache is cleared first so the next getAll reads the table again.
     */
    public static List queryTexts(int variante, List bedingungen, int maxres) throws AppException {
        clearCache();
        DbConnection pool = DbConnection.getInstance();
        try {
            return queryTextRows(pool.getConnection(), variante, bedingungen, maxres);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nvariante=" + variante +
                    "\nbedingungen=" + bedingungen +
                    "\nmaxres=" + maxres);
            // Any failure, including one raised while building the query text, reaches the caller
            // as this fixed message; the details are only logged.
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            pool.reset();
        }
    }

    private static List queryTextRows(Connection connection, int variante, List bedingungen, int maxres) throws SQLException {
        List texte = new ArrayList();
        List columnsToQuery = columnsFor(variante);
        // Each following clause is either empty or starts with a space. With one condition "def =
        // true" and maxres 5 the SQL ends "dict_rechnungstext where def = true limit 6" plus any
        // ORDER BY before the limit.
        String sql = "select " + joinColumns(columnsToQuery) + " from " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + " "
                + whereClause(bedingungen) + orderClause(variante) + limitClause(maxres);
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            InvoiceTextBlock txt = new InvoiceTextBlock();
            for (Object element : columnsToQuery) {
                // Column names go to TextRowMapper.fillText in their code form, so a creation date
                // column arrives as "-6", not createdt.
                TextRowMapper.fillText(txt, (String) element, rs);
            }
            texte.add(txt);
        }
        stmt.close();
        return texte;
    }

    /**
     * Starts from the three base names and appends the variant's names, turning "-1" and "-2" into
     * "-6" and "-3" and "-4" into "-7". A variant column "-4", for example, is appended as "-7"
     * and later written as updatedt.
     */
    private static List columnsFor(int variante) {
        List columns = new ArrayList(baseColumns);
        List givenColumns = TableDefinitions.getColumns("dict_rechnungstext", variante);
        for (Object element : givenColumns) {
            Column col = (Column) element;
            String colname = col.getName();
            //nach datenbank die spalten umspielen
            if (colname.equals("-1") || colname.equals("-2")) {
                colname = "-6";
            } else if (colname.equals("-3") || colname.equals("-4")) {
                colname = "-7";
            }
            if (givenColumns.contains(colname) == false) {
                columns.add(colname);
            }
        }
        return columns;
    }

    /**
     * Joins with commas and swaps "-6", "-7" and "-5" for createdt, updatedt and objnummer.
     * ["objid","bez","def","-6"] becomes "objid,bez,def,createdt".
     */
    private static String joinColumns(List columns) {
        String collist = "";
        for (Object column : columns) {
            if (collist.isEmpty() == false) {
                collist += ",";
            }
            String column2 = (String) column;
            if (column2.equals("-6")) {
                column2 = "createdt";
            } else if (column2.equals("-7")) {
                column2 = "updatedt";
            } else if (column2.equals("-5")) {
                column2 = "objnummer";
            }
            collist += column2;
        }
        return collist;
    }

    /**
     * Gives "" for null or an empty list, otherwise "where " and the fragments joined by " and ".
     * ["def = true","bez like 'R%'"] becomes "where def = true and bez like 'R%'". Each fragment
     * is copied unchanged, so it must already be valid SQL.
     */
    private static String whereClause(List bedingungen) {
        if (bedingungen == null || bedingungen.isEmpty()) {
            return "";
        }
        String bedstr = null;
        for (Object bedingung : bedingungen) {
            if (bedstr == null) {
                bedstr = (String) bedingung;
            } else {
                bedstr += " and " + (String) bedingung;
            }
        }
        if (bedstr != null) {
            bedstr = "where " + bedstr;
        }
        return bedstr;
    }

    /**
     * Zero or less means no limit. A positive value is raised by one, so maxres 20 gives " limit
     * 21" and up to 21 text blocks can come back.
     */
    private static String limitClause(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * The row must be an InvoiceTextBlock, or the failed cast is reported as the translated save
     * error. The generated objid is stored on the record with setId and returned.
     */
    public static int insert(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTextBlock rec = (InvoiceTextBlock) objekt;
            int id = insertRow(connection, rec);
            rec.setId(id);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nobj=" + objekt);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            pool.reset();
        }
    }

    private static int insertRow(Connection connection, InvoiceTextBlock rec) {
        try {
            int objid = 0;
            // objid is not listed, so the database generates it, and the key is fetched through
            // getGeneratedKeys.
            PreparedStatement stmt = connection.prepareStatement("insert into " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + "(bez,def,txt1,txt2) values (?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
            stmt.setString(1, rec.getName());
            stmt.setBoolean(2, rec.isDefaultFlag());
            stmt.setString(3, rec.getTextBlock1());
            stmt.setString(4, rec.getTextBlock2());
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                objid = rs.getInt(1);
            }
            stmt.close();
            // No returned key leaves objid at 0, which counts as a failed insert.
            if (objid == 0) {
                throw new Exception("insert into "
                        + "dict_rechnungstext" +
                        ": objid ist 0.");
            }
            return objid;
        } catch (Throwable t) {
            // Checked exceptions are thrown on through rethrow without being declared; insert
            // catches them and reports AppException.
            throw rethrow(t);
        }
    }

    /**
     * Overwrites name, default flag and both text blocks of the row with the record's objid. An id
     * with no matching row changes nothing and raises no error, because the update count is
     * ignored.
     */
    public static void update(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTextBlock rec = (InvoiceTextBlock) objekt;
            updateRow(connection, rec);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nobj=" + objekt);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            pool.reset();
        }
    }

    private static void updateRow(Connection connection, InvoiceTextBlock rec) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("update " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + " set bez=?,def=?,txt1=?,txt2=? where objid=?");
        stmt.setString(1, rec.getName());
        stmt.setBoolean(2, rec.isDefaultFlag());
        stmt.setString(3, rec.getTextBlock1());
        stmt.setString(4, rec.getTextBlock2());
        stmt.setInt(5, rec.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Deletes by the record's objid. Failures are reported with a fixed German message instead of
     * a translated one.
     */
    public static void delete(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTextBlock rec = (InvoiceTextBlock) objekt;
            deleteRow(connection, rec);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nobj=" + objekt);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            pool.reset();
        }
    }

    private static void deleteRow(Connection connection, InvoiceTextBlock rec) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("delete from " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + " where objid=?");
        stmt.setInt(1, rec.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Refreshes the passed record in place from its stored row and keeps its id.
     */
    public static void reload(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTextBlock rec = (InvoiceTextBlock) objekt;
            reloadRow(connection, rec);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nobj=" + objekt);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            pool.reset();
        }
    }

    /**
     * Fields are copied only from a row whose objid matches rec.getId(), yet any returned row
     * marks the record as found. An empty result throws AppException "Objekt existiert nicht.".
     */
    private static void reloadRow(Connection connection, InvoiceTextBlock rec) throws SQLException, AppException {
        String sql = "select " + "objid,bez,def,txt1,txt2" + " from " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + "  where objid = " + rec.getId();
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        boolean gefunden = false;
        while (rs.next()) {
            if (rs.getInt("objid") == rec.getId()) {
                rec.setName(rs.getString("bez"));
                rec.setDefaultFlag(rs.getBoolean("def"));
                rec.setTextBlock1(rs.getString("txt1"));
                rec.setTextBlock2(rs.getString("txt2"));
            }
            gefunden = true;
        }
        if (gefunden == false) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }

    /**
     * Joins the variant's constraint columns into ORDER BY: "-1" and "-2" become createdt, "-3"
     * and "-4" become updatedt. "-5" becomes length(objnummer),objnummer, so "9" sorts before
     * "10". No constraints gives "".
     */
    private static String orderClause(int variante) {
        String orderBy = null;
        List orderColumns = TableDefinitions.getConstraints("dict_rechnungstext", variante);
        for (Object orderColumn : orderColumns) {
            Column col = (Column) orderColumn;
            String id = col.getName();
            if (id.equals("-1") || id.equals("-2")) {
                id = "createdt";
            } else if (id.equals("-3") || id.equals("-4")) {
                id = "updatedt";
            } else if (id.equals("-5")) {
                id = "length(objnummer),objnummer";
            }
            if (orderBy == null) {
                orderBy = id;
            } else {
                orderBy += "," + id;
            }
        }
        if (orderBy == null) {
            return "";
        }
        // ASC is appended once and applies to the last column, the rest defaulting to ascending.
        // Otherwise every comma gets DESC in front of it and one more ends the clause: "-5" turns
        // into "length(objnummer) DESC,objnummer DESC".
        if (TableDefinitions.isUpgradeable("dict_rechnungstext", variante)) {
            return " order by " + orderBy + " ASC";
        } else {
            return " order by " + orderBy.replace(",", " DESC,") + " DESC";
        }
    }

    /**
     * Adds every cached name, sorted by bez, to whatever items the box already holds; repeated
     * calls add duplicates.
     */
    public static void fillComboBox(JComboBox box) throws AppException {
        List texte = getAll();
        for (Object o : texte) {
            InvoiceTextBlock txt = (InvoiceTextBlock) o;
            box.addItem(txt.getName());
        }
    }

    /**
     * Loads on first use and then keeps returning the same list. A failed load throws and leaves
     * cache null, so the next call retries.
     */
    public static List getAll() throws AppException {
        if (cache == null) {
            cache = loadAll();
        }
        return cache;
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Wraps queryAll with the same logging, fixed message and reset as queryTexts.
     */
    private static List loadAll() throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            return queryAll(pool.getConnection());
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            pool.reset();
        }
    }

    /**
     * Reads all rows sorted by bez with a fixed column list, so cached blocks always carry both
     * texts whatever the variant settings.
     */
    private static List queryAll(Connection connection) throws SQLException {
        List objekte = new ArrayList();
        String sql = "select objid,bez,def,txt1,txt2 from " + AppContext.getInstance().getPrefix() + "dict_rechnungstext" + "  order by bez";
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            InvoiceTextBlock txt = new InvoiceTextBlock();
            txt.setId(rs.getInt("objid"));
            txt.setName(rs.getString("bez"));
            txt.setDefaultFlag(rs.getBoolean("def"));
            txt.setTextBlock1(rs.getString("txt1"));
            txt.setTextBlock2(rs.getString("txt2"));
            objekte.add(txt);
        }
        stmt.close();
        return objekte;
    }

    /**
     * Returns the first cached block whose name equals bez exactly, case included. Otherwise it
     * throws AppException quoting bez.
     */
    public static InvoiceTextBlock findByName(String bez) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            InvoiceTextBlock txt = (InvoiceTextBlock) it.next();
            if (txt.getName().equals(bez)) {
                return txt;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + bez + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Searches like findByName, but returns null for no match and also when the cache cannot be
     * loaded.
     */
    public static InvoiceTextBlock findByNameOrNull(String bez) {
        try {
            Iterator it = getAll().iterator();
            while (it.hasNext()) {
                InvoiceTextBlock txt = (InvoiceTextBlock) it.next();
                if (txt.getName().equals(bez)) {
                    return txt;
                }
            }
        } catch (AppException e) {
            return null;
        }
        return null;
    }

    // Rethrows the given throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The RuntimeException return type only lets callers write "throw rethrow(t)"; the method
        // always throws and never returns.
        throw (T) t;
    }
}
