/*
 * Reads and writes invoice template rows in the prefixed dict_rechnungsvorlage table, each mapped
 * to an InvoiceTemplate with a name, a default flag, HTML and two CSS texts. Each public entry
 * point gets the DbConnection singleton and hands the connection to a private helper that builds
 * and runs the SQL. It logs any failure before throwing AppException and calls pool.reset() in
 * finally. queryTemplates builds a filtered query whose columns and sort order come from
 * TableDefinitions for the given variant. getAll keeps a static list of all rows sorted by name
 * for fillComboBox and the name lookups; only clearCache drops it, and queryTemplates calls
 * clearCache first.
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
import melsazo.database.tables.StyleRowMapper;
import melsazo.dict.InvoiceTemplate;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.column.Column;

/**
 * All state and methods are static, so the single cache list is shared by every caller in the
 * process.
 */
public class InvoiceTemplateDao {


    private static final List fullColumns = Arrays.asList("objid", "bez", "def", "html", "cssPdf", "cssScreen");
    /**
     * Names always selected first by a variant query, before any the variant adds; here they are
     * the same six names as fullColumns.
     */
    private static final List baseColumns = Arrays.asList("objid", "bez", "def", "html", "cssPdf", "cssScreen");
    /**
     * Lazily filled list of every template as read by queryAll; null means not loaded yet. insert,
     * update, delete and reload leave it untouched, so clearCache must be called before getAll can
     * show their changes.
     */
    private static List cache = null;


    /**
     * Returns a fresh list for one variant; bedingungen are SQL fragments joined with AND, and a
     * maxres of zero or less means no limit. The cache is cleared first, so the next getAll
     * reloads from the table.
     */
    public static List queryTemplates(int variante, List bedingungen, int maxres) throws AppException {
        clearCache();
        DbConnection pool = DbConnection.getInstance();
        try {
            return queryTemplateRows(pool.getConnection(), variante, bedingungen, maxres);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() +
                    "\nvariante=" + variante +
                    "\nbedingungen=" + bedingungen +
                    "\nmaxres=" + maxres);
            // Every failure, including one raised while building the SQL text, reaches the caller
            // as this fixed message; the details go only to printStackTrace and printError.
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            pool.reset();
        }
    }

    private static List queryTemplateRows(Connection connection, int variante, List bedingungen, int maxres) throws SQLException {
        List vorlagen = new ArrayList();
        List columnsToQuery = columnsFor(variante);
        // Each clause after the table name starts with its own space or is empty. With no
        // conditions, no ordering and maxres 10 the text ends "dict_rechnungsvorlage  limit 11".
        String sql = "select " + joinColumns(columnsToQuery) + " from " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + " "
                + whereClause(bedingungen) + orderClause(variante) + limitClause(maxres);
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            InvoiceTemplate vor = new InvoiceTemplate();
            // Each selected name is passed to StyleRowMapper.fillStyle with the current row, still
            // in its code form such as "-6" rather than createdt.
            for (Object element : columnsToQuery) {
                StyleRowMapper.fillStyle(vor, (String) element, rs);
            }
            vorlagen.add(vor);
        }
        stmt.close();
        return vorlagen;
    }

    /**
     * Copies baseColumns and appends the variant's column names, with "-1" and "-2" turned into
     * "-6" and "-3" and "-4" into "-7". For example a variant column "-2" is appended as "-6",
     * which joinColumns later writes as createdt.
     */
    private static List columnsFor(int variante) {
        List columns = new ArrayList(baseColumns);
        List givenColumns = TableDefinitions.getColumns("dict_rechnungsvorlage", variante);
        for (Object element : givenColumns) {
            Column col = (Column) element;
            String colname = col.getName();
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
     * Joins the names with commas and replaces "-6", "-7" and "-5" with createdt, updatedt and
     * objnummer; all other names pass through. Example: ["objid","bez","-7"] gives
     * "objid,bez,updatedt", and an empty list gives "".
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
     * Returns "" for null or empty input, otherwise "where " plus the fragments joined by " and ".
     * For example ["def = true","bez like 'A%'"] gives "where def = true and bez like 'A%'".
     * Fragments are copied into the SQL text unchanged, so each must already be valid SQL.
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
     * A maxres of zero or less adds no limit. Otherwise one row more than asked is requested:
     * maxres 50 yields " limit 51", so the result can hold 51 templates.
     */
    private static String limitClause(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * The row must be an InvoiceTemplate, or the cast fails and is reported as the translated save
     * error. On success the generated objid is written back with setId and also returned.
     */
    public static int insert(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTemplate rec = (InvoiceTemplate) objekt;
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

    private static int insertRow(Connection connection, InvoiceTemplate rec) {
        try {
            int objid = 0;
            // objid is left out of the column list so that the database assigns it; the new key is
            // read from getGeneratedKeys.
            PreparedStatement stmt = connection.prepareStatement("insert into " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + "(bez,def,html,csspdf,cssscreen) values (?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
            stmt.setString(1, rec.getName());
            stmt.setBoolean(2, rec.isDefaultFlag());
            stmt.setString(3, rec.getHtml());
            stmt.setString(4, rec.getCssPdf());
            stmt.setString(5, rec.getCssScreen());
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                objid = rs.getInt(1);
            }
            stmt.close();
            // A missing key leaves objid at 0, which is treated as a failed insert.
            if (objid == 0) {
                throw new Exception("insert into "
                        + "dict_rechnungsvorlage" +
                        ": objid ist 0.");
            }
            return objid;
        } catch (Throwable t) {
            // Checked exceptions leave through rethrow without a throws clause; insert's catch
            // block then turns them into AppException.
            throw rethrow(t);
        }
    }

    /**
     * Overwrites the name, default flag, HTML and both CSS texts of the row with the record's
     * objid. The number of affected rows is not checked, so an id that matches no row raises no
     * error.
     */
    public static void update(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTemplate rec = (InvoiceTemplate) objekt;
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

    private static void updateRow(Connection connection, InvoiceTemplate rec) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("update " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + " set bez=?,def=?,html=?,csspdf=?,cssscreen=? where objid=?");
        stmt.setString(1, rec.getName());
        stmt.setBoolean(2, rec.isDefaultFlag());
        stmt.setString(3, rec.getHtml());
        stmt.setString(4, rec.getCssPdf());
        stmt.setString(5, rec.getCssScreen());
        stmt.setInt(6, rec.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Removes the row whose objid equals the record's id. Failures give a fixed German message
     * instead of a translated one.
     */
    public static void delete(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTemplate rec = (InvoiceTemplate) objekt;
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

    private static void deleteRow(Connection connection, InvoiceTemplate rec) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("delete from " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + " where objid=?");
        stmt.setInt(1, rec.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Overwrites the fields of the passed record with the stored values for its objid; the id
     * itself stays as it is.
     */
    public static void reload(DataRow objekt) throws AppException {
        DbConnection pool = DbConnection.getInstance();
        try {
            Connection connection = pool.getConnection();
            InvoiceTemplate rec = (InvoiceTemplate) objekt;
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
     * Copies the stored fields only from a row whose objid equals rec.getId(), but any returned
     * row counts as found. When no row comes back, AppException "Objekt existiert nicht." is
     * thrown.
     */
    private static void reloadRow(Connection connection, InvoiceTemplate rec) throws SQLException, AppException {
        String sql = "select " + "objid,bez,def,html,csspdf,cssscreen" + " from " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + "  where objid = " + rec.getId();
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        boolean gefunden = false;
        while (rs.next()) {
            if (rs.getInt("objid") == rec.getId()) {
                rec.setName(rs.getString("bez"));
                rec.setDefaultFlag(rs.getBoolean("def"));
                rec.setHtml(rs.getString("html"));
                rec.setCssPdf(rs.getString("csspdf"));
                rec.setCssScreen(rs.getString("cssscreen"));
            }
            gefunden = true;
        }
        if (gefunden == false) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }

    /**
     * Builds ORDER BY from the variant's constraint columns: "-1" and "-2" become createdt, "-3"
     * and "-4" become updatedt. "-5" becomes length(objnummer),objnummer, so shorter numbers sort
     * first ("9" before "10"). With no constraints the result is "".
     */
    private static String orderClause(int variante) {
        String orderBy = null;
        List orderColumns = TableDefinitions.getConstraints("dict_rechnungsvorlage", variante);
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
        // Upgradeable variants end in a single ASC, which applies to the last column while the
        // others default to ascending anyway. Otherwise each comma gets DESC in front of it and
        // one more is added at the end: "createdt,bez" becomes "createdt DESC,bez DESC".
        if (TableDefinitions.isUpgradeable("dict_rechnungsvorlage", variante)) {
            return " order by " + orderBy + " ASC";
        } else {
            return " order by " + orderBy.replace(",", " DESC,") + " DESC";
        }
    }

    /**
     * Appends every cached name in name order without clearing the box first, so calling it twice
     * lists each name twice.
     */
    public static void fillComboBox(JComboBox box) throws AppException {
        List texte = getAll();
        for (Object o : texte) {
            InvoiceTemplate rv = (InvoiceTemplate) o;
            box.addItem(rv.getName());
        }
    }

    /**
     * Loads on first use and then returns the same shared list. If the load throws, cache stays
     * null and the next call tries again.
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
     * Wraps queryAll with the same logging, fixed message and reset as queryTemplates.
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
     * Reads every row ordered by bez and sets each field by column name, without the variant
     * logic, so cached templates always carry all six values.
     */
    private static List queryAll(Connection connection) throws SQLException {
        List objekte = new ArrayList();
        String sql = "select objid,bez,def,html,csspdf,cssscreen from " + AppContext.getInstance().getPrefix() + "dict_rechnungsvorlage" + "  order by bez";
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            InvoiceTemplate rv = new InvoiceTemplate();
            rv.setId(rs.getInt("objid"));
            rv.setName(rs.getString("bez"));
            rv.setDefaultFlag(rs.getBoolean("def"));
            rv.setHtml(rs.getString("html"));
            rv.setCssPdf(rs.getString("csspdf"));
            rv.setCssScreen(rs.getString("cssscreen"));
            objekte.add(rv);
        }
        stmt.close();
        return objekte;
    }

    /**
     * Returns the first cached template whose name equals bez exactly, case included. If none
     * matches, it throws AppException quoting bez.
     */
    public static InvoiceTemplate findByName(String bez) throws AppException {
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            InvoiceTemplate rv = (InvoiceTemplate) it.next();
            if (rv.getName().equals(bez)) {
                return rv;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + bez + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Searches the same way as findByName, but returns null both when no name matches and when
     * loading the cache fails.
     */
    public static InvoiceTemplate findByNameOrNull(String bez) {
        try {
            Iterator it = getAll().iterator();
            while (it.hasNext()) {
                InvoiceTemplate rv = (InvoiceTemplate) it.next();
                if (rv.getName().equals(bez)) {
                    return rv;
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
        // The RuntimeException return type lets callers write "throw rethrow(t)", which tells the
        // compiler the branch ends; the method itself always throws and never returns.
        throw (T) t;
    }
}
