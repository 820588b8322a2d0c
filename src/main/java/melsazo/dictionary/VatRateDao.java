/*
 * Reads and writes VAT rate rows of the prefixed dict_ustsatz table over JDBC. findRates, insert,
 * update, delete, load and fetchAll each take the connection from the shared DbConnection, hand it
 * to a private helper that runs one SQL statement, and release it with close2 in a finally block.
 * Failures are printed, reported through AppContext and replaced by an AppException carrying a
 * user-facing message. findRates builds its select from variant-specific columns and ordering plus
 * caller conditions and a row limit. getAll serves a static cache of every rate sorted by wert,
 * and findRates empties that cache before it queries.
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

import melsazo.column.Column;
import melsazo.database.tables.ValueRowMapper;
import melsazo.dict.VatRate;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;

public class VatRateDao {
    private static final List allColumns = Arrays.asList("objid", "wert", "def");
    /**
     * Copied to the front of every select list built by buildColumns, so objid is always the first
     * selected column.
     */
    private static final List keyColumns = Arrays.asList("objid");
    
    /**
     * Static list of all rates sorted by wert, shared by every caller; null means not loaded yet.
     * getAll fills it lazily and clearCache resets it.
     */
    private static List cache = null;
    
    /**
     * Each bedingungen entry is a raw SQL fragment, and the entries are joined with "and". A
     * maxres of zero or less means no limit; otherwise up to maxres+1 rows come back. Each row
     * becomes a VatRate holding the selected columns.
     */
    public static List findRates(int variante, List bedingungen, int maxres) throws AppException {
        clearCache();
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            return queryRates(conn, variante, bedingungen, maxres);
        }   catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString()
                + "\nvariante=" + variante
                + "\nbedingungen=" + bedingungen
                + "\nmaxres=" + maxres);
            throw new AppException("Portal ist nicht verfügbar. Bitte "
                + "versuchen Sie es erneut später oder wenden Sie sich an "
                + "unseren Support.");
        }   finally {
            dbcon.close2();
        }
    }
    
    private static List queryRates(Connection conn, int variante, List bedingungen, int maxres) throws SQLException {
        List rates = new ArrayList();
        List columns = buildColumns(variante);
        // Example with variant columns [wert], conditions ["def = true"] and maxres 10: select
        // objid,wert from <prefix>dict_ustsatz where def = true order by ... limit 11.
        String sql = "select " + joinColumns(columns) + " from " + AppContext.getInstance().getPrefix() + "dict_ustsatz" 
            + " " + buildWhere(bedingungen) + buildOrder(variante) + buildLimit(maxres);
        Statement stmt = conn.createStatement();
        ResultSet rset = stmt.executeQuery(sql);
        while (rset.next()) {
            VatRate rate = new VatRate();
            for (Iterator i = columns.iterator(); i.hasNext(); ) {
                // Receives the names as buildColumns produced them, before joinColumns maps the
                // markers, so a marker column is looked up as "-6" rather than as createdt.
                ValueRowMapper.loadSettingField(rate, (String) i.next(), rset);
            }
            rates.add(rate);
        }
        stmt.close();
        return rates;
    }
    
    /**
     * Starts with the key columns, then adds the variant's column names. Literal markers are
     * replaced by the internal markers that joinColumns later turns into real column names.
     */
    private static List buildColumns(int variante) {
        // stellt sicher, dass key columns an erster position stehen
        List columns = new ArrayList(keyColumns);
        List vcolumns = TableDefinitions.getColumns("dict_ustsatz", variante);
        for (Iterator i = vcolumns.iterator(); i.hasNext(); ) {
            Column col = (Column) i.next();
            String colname = col.getName();
            // wenn literale => dann interne columns verwenden
            if (colname.equals("-1") || colname.equals("-2")) {
                colname = "-6";
            } else if (colname.equals("-3") || colname.equals("-4")) {
                colname = "-7";
            }
            if (!vcolumns.contains(colname)) { 
                columns.add(colname);
            }
        }
        return columns;
    }
    
    /**
     * Produces the select list by using sep as the accumulator. Example: [objid, -6, wert] gives
     * "objid,createdt,wert", and "-5" is emitted as objnummer.
     */
    private static String joinColumns(List columns) {
        String sep = "";
        for (Iterator i = columns.iterator(); i.hasNext(); ) {
            String columnname = (String) i.next();
            // A comma is added before every name except the first, because sep is still empty only
            // before the first name is appended.
            if (!sep.isEmpty()) {
                sep += ",";
            }
            // interne columns?
            if (columnname.equals("-6")) {
                columnname = "createdt";
            } else if (columnname.equals("-7")) {
                columnname = "updatedt";
            } else if (columnname.equals("-5")) {
                columnname = "objnummer";
            }
            sep += columnname;
        }
        return sep;
    }
    
    /**
     * Null or an empty list yields "". Otherwise, for example, [a=1, b=2] yields "where a=1 and
     * b=2" with no surrounding spaces; the caller puts a space before it, and buildOrder's result
     * begins with one.
     */
    private static String buildWhere(List bedingungen) {
        if (bedingungen == null || bedingungen.isEmpty()) {
            return "";
        }
        String where = null;
        for (Iterator i = bedingungen.iterator(); i.hasNext(); ) {
            String cond = (String) i.next();
            if (where == null) {
                where = cond;
            } else {
                where = where + " and " + cond;
            }
        }
        // where angehaengt?
        if (where != null) {
            where = "where " + where;
        }
        return where;
    }
    
    /**
     * Example: maxres 10 returns " limit 11", and 0 or a negative value returns "" so the query is
     * unlimited.
     */
    private static String buildLimit(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        // eine Zeile mehr als maxres abfragen
        maxres++;
        return " limit " + maxres;
    }
    
    /**
     * The cast fails for anything but a VatRate, and that failure is reported like any other. On
     * success the generated key is stored through setValue, so obj then identifies the new row.
     */
    public static int insert(DataRow obj) throws AppException {
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            VatRate rate = (VatRate) obj;
            int objid = insertRow(conn, rate);
            rate.setValue(objid);
            return objid;
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbcon.close2();
        }
    }
    
    /**
     * objid is left out of the insert, so the database must generate it. Every Throwable leaves
     * through rethrow unchanged, which means the caller's catch sees the original type.
     */
    private static int insertRow(Connection conn, VatRate rate) {
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("insert into ");
            sql.append(AppContext.getInstance().getPrefix());
            sql.append("dict_ustsatz");
            sql.append("(wert,def) values (?,?)");
            PreparedStatement stmt = conn.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS);
            // werte beschreiben
            if (rate.getRate() == null) {
                stmt.setNull(1, java.sql.Types.FLOAT);
            } else {
                stmt.setBigDecimal(1, rate.getRate().toBigDecimal());
            }
            stmt.setBoolean(2, rate.getDefaultFlag());
            stmt.executeUpdate();
            ResultSet rset = stmt.getGeneratedKeys();
            int objid = 0;
            if (rset.next()) {
                objid = rset.getInt(1);
            }
            stmt.close();
            // objid stays 0 when the driver returns no generated key row, and that case is turned
            // into an exception here.
            if (objid == 0) {
                throw new Exception("insert into dict_ustsatz: objid ist 0.");
            }
            return objid;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Overwrites wert and def of the row whose objid equals the object's value. The update count
     * is not checked, so a value that matches no row changes nothing and raises no error.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            VatRate rate = (VatRate) obj;
            updateRow(conn, rate);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbcon.close2();
        }
    }
    
    private static void updateRow(Connection conn, VatRate rate) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append("update ");
        sql.append(AppContext.getInstance().getPrefix());
        sql.append("dict_ustsatz");
        sql.append(" set wert=?,def=? where objid=?");
        PreparedStatement stmt = conn.prepareStatement(sql.toString());
        if (rate.getRate() == null) {
            stmt.setNull(1, java.sql.Types.FLOAT);
        } else {
            stmt.setBigDecimal(1, rate.getRate().toBigDecimal());
        }
        stmt.setBoolean(2, rate.getDefaultFlag());
        stmt.setInt(3, rate.getValue());
        stmt.executeUpdate();
        stmt.close();
    }
    
    /**
     * Deletes by the object's value as objid; a delete that matches no row goes unreported.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            VatRate rate = (VatRate) obj;
            deleteRow(conn, rate);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte "
                    + "werden Sie sich an Support.");
        } finally {
            dbcon.close2();
        }
    }
    
    private static void deleteRow(Connection conn, VatRate rate) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append("delete from ");
        sql.append(AppContext.getInstance().getPrefix());
        sql.append("dict_ustsatz");
        sql.append(" where objid=?");
        PreparedStatement stmt = conn.prepareStatement(sql.toString());
        stmt.setInt(1, rate.getValue());
        stmt.executeUpdate();
        stmt.close();
    }
    
    public static void load(DataRow obj) throws AppException {
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            VatRate rate = (VatRate) obj;
            loadRow(conn, rate);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte "
                + "versuchen Sie es erneut später oder wenden Sie sich an "
                + "unseren Support.");
        } finally {
            dbcon.close2();
        }
    }
    
    /**
     * The objid is concatenated into the SQL as an int. def is always copied, while a NULL wert
     * leaves the object's existing rate untouched. Only a row whose objid matches is copied, and
     * when there is no row at all the method throws "Objekt existiert nicht.".
     */
    private static void loadRow(Connection conn, VatRate rate) throws SQLException, AppException {
        String sql = "select objid,wert,def from " + AppContext.getInstance().getPrefix() + "dict_ustsatz" 
            + "  where objid = " + rate.getValue();
        Statement stmt = conn.createStatement();
        ResultSet rset = stmt.executeQuery(sql);
        boolean found = false;
        while (rset.next()) {
            found = true;
            if (rset.getInt("objid") == rate.getValue()) {
                double wst = rset.getDouble("wert");
                if (!rset.wasNull()) {
                    rate.setRate(Money.fromDouble(wst));
                }
                rate.setDefaultFlag(rset.getBoolean("def"));
            }
        }
        if (!found) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }
    
    /**
     * Joins the variant's constraint columns into an ORDER BY clause, mapping "-1" and "-2" to
     * createdt, "-3" and "-4" to updatedt, and "-5" to length(objnummer),objnummer. Without any
     * constraints it returns "".
     */
    private static String buildOrder(int variante) {
        List constraints = TableDefinitions.getConstraints("dict_ustsatz", variante);
        String order = null;
        for (Iterator i = constraints.iterator(); i.hasNext(); ) {
            Column column = (Column) i.next();
            String colname = column.getName();
            if (colname.equals("-1") || colname.equals("-2")) {
                colname = "createdt";
            } else if (colname.equals("-3") || colname.equals("-4")) {
                colname = "updatedt";
            } else if (colname.equals("-5")) {
                colname = "length(objnummer),objnummer";
            }
            if (order == null) {
                order = colname;
            } else {
                order += "," + colname;
            }
        }
        if (order == null) {
            return "";
        } else if (TableDefinitions.isUpgradeable("dict_ustsatz", variante)) {
            return " order by " + order + " ASC";
        }
        // Every comma gains DESC, including the comma inside the "-5" expansion. Example:
        // wert,length(objnummer),objnummer becomes "order by wert DESC,length(objnummer)
        // DESC,objnummer DESC".
        return " order by " + order.replace(",", " DESC,") + " DESC";
    }
    
    /**
     * Appends one formatted rate per cached entry, in wert order, after any items the combo box
     * already holds.
     */
    public static void fillComboBox(JComboBox combo) throws AppException {
        for (Iterator i = getAll().iterator(); i.hasNext(); ) {
            VatRate rate = (VatRate) i.next();
            combo.addItem(Money.format(rate.getRate()));
        }
    }
    
    /**
     * The first call after startup or after clearCache hits the database; later calls return the
     * same list instance.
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
    
    private static List fetchAll() throws AppException {
        DbConnection dbcon = DbConnection.getInstance();
        try {
            Connection conn = dbcon.getConnection();
            return queryAll(conn);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte "
                + "versuchen Sie es erneut später oder wenden Sie sich an "
                + "unseren Support.");
        } finally {
            dbcon.close2();
        }
    }
    
    /**
     * Always sorted by wert, independent of any variant. A NULL wert leaves that rate unset, and
     * def and objid are always filled.
     */
    private static List queryAll(Connection conn) throws SQLException {
        List rates = new ArrayList();
        String sql = "select objid,wert,def from " + AppContext.getInstance().getPrefix() + "dict_ustsatz" 
            + "  order by wert";
        Statement stmt = conn.createStatement();
        ResultSet rset = stmt.executeQuery(sql);
        while (rset.next()) {
            VatRate rate = new VatRate();
            rate.setValue(rset.getInt("objid"));
            double wst = rset.getDouble("wert");
            if (!rset.wasNull()) {
                rate.setRate(Money.fromDouble(wst));
            }
            rate.setDefaultFlag(rset.getBoolean("def"));
            rates.add(rate);
        }
        stmt.close();
        return rates;
    }
    
    // wirft eine checked exception ohne sie zu deklarieren
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write "throw rethrow(e)" to satisfy the compiler; nothing
        // is ever returned.
        throw (T) thrown;
    }
}
