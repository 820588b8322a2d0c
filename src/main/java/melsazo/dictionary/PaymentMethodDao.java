/*
 * Reads and writes rows of the prefixed dict_zahlungsmethode table as PaymentMethod objects
 * through JDBC on the DbConnection singleton, calling its reset after every public database
 * operation. Every row carries a description (bez), a default flag (def) and a with-bank-data flag
 * (mitbankdaten). Public methods wrap private SQL helpers and turn any failure into an
 * AppException with a fixed message after printing and logging it. search builds a select from
 * TableDefinitions' column and constraint lists for a variant plus given conditions and a limit. A
 * static cache filled by getAll serves fillComboBox, findByName and findByNameOrNull; search
 * empties it before querying.
 */
package melsazo.dictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.column.Column;
import melsazo.database.tables.AccountRowMapper;
import melsazo.dict.PaymentMethod;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

public class PaymentMethodDao {

    private static final List columnNames = Arrays.asList("objid", "bez", "def", "mitBankdaten");
    /**
     * Holds no mitBankdaten, so a search selects that column only when the variant's column list
     * adds it.
     */
    private static final List baseColumns = Arrays.asList("objid", "bez", "def");
    /**
     * Shared list of all rows, loaded on first getAll and dropped by clearCache and by every
     * search; insert, update and delete leave it unchanged.
     */
    private static List cache = null;

    /**
     * Returns up to maxres+1 matching PaymentMethod rows for a positive maxres, otherwise all
     * matches, filled only from the selected columns. Any failure is printed, logged with
     * variante, bedingungen and maxres, and replaced by an AppException with a fixed message.
     */
    public static List search(int variante, List bedingungen, int maxres) throws AppException {
        // Cleared before the query, so the following getAll reloads even if this search fails.
        clearCache();
        DbConnection co = DbConnection.getInstance();
        try {
            List daten = queryRows(co.getConnection(), variante, bedingungen, maxres);
            return daten;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nvariante=" + variante
                    + "\nbedingungen=" + bedingungen + "\nmaxres=" + maxres);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut "
                    + "später oder wenden Sie sich an unseren Support.");
        } finally {
            // Runs on every path, after the result is ready or the AppException has been built.
            co.reset();
        }
    }

    private static List queryRows(Connection con, int variante, List bedingungen, int maxres)
            throws SQLException {
        List rc = new ArrayList();
        List columns = selectColumns(variante);
        // Example with conditions ["def=true"], no sort columns and maxres 0: "select
        // objid,bez,def from <prefix>dict_zahlungsmethode where def=true". Conditions are inserted
        // verbatim, so each must already be valid SQL.
        String select = "select " + joinColumns(columns) + " from "
                + AppContext.getInstance().getPrefix() + "dict_zahlungsmethode"
                + " " + buildWhere(bedingungen) + buildOrderBy(variante) + buildLimit(maxres);
        Statement stmt = con.createStatement();
        ResultSet data = stmt.executeQuery(select);
        while (data.next()) {
            PaymentMethod obj = new PaymentMethod();
            // AccountRowMapper gets the names as selectColumns produced them, so -6 and -7 arrive
            // as codes rather than database names, in the same order as the select list.
            for (String column : (List<String>) columns) {
                AccountRowMapper.loadAccountField(obj, column, data);
            }
            rc.add(obj);
        }
        stmt.close();
        return rc;
    }

    /** Liefert die zu ladenden Spalten: die Basisspalten und die Spalten der Variante.
     * Die Systemspalten "-1"/"-2" werden auf "-6", "-3"/"-4" auf "-7" abgebildet. */
    private static List selectColumns(int variante) {
        // Copied so that the shared baseColumns list stays unchanged when variant columns are
        // appended.
        List rc = new ArrayList(baseColumns);
        List columns = TableDefinitions.getColumns("dict_zahlungsmethode", variante);
        for (Column entry : (List<Column>)columns) {
            String column = entry.getName();
            if (column.equals("-1") || column.equals("-2")) {
                column = "-6";
            } else if (column.equals("-3") || column.equals("-4")) {
                column = "-7";
            }
            if (!columns.contains(column)) {
                rc.add(column);
            }
        }
        return rc;
    }

    private static String joinColumns(List columns) {
        // Example: ["objid", "bez", "def", "-5"] gives "objid,bez,def,objnummer".
        String spalten = "";
        for (String column : (List<String>)columns) {
            if (!spalten.isEmpty()) {
                spalten += ",";
            }
            // Systemspalten in DB-Spaltennamen übersetzen:
            if (column.equals("-6")) {
                column = "createdt";
            } else if (column.equals("-7")) {
                column = "updatedt";
            } else if (column.equals("-5")) {
                column = "objnummer";
            }
            spalten += column;
        }
        return spalten;
    }

    /**
     * A null or empty list gives "", otherwise "where " plus the conditions joined by " and ",
     * e.g. ["a=1", "b=2"] gives "where a=1 and b=2".
     */
    private static String buildWhere(List bedingungen) {
        if (bedingungen == null || bedingungen.isEmpty()) {
            return "";
        }
        String wo = null;
        for (String bedingung : (List<String>) bedingungen) {
            if (wo == null) {
                wo = bedingung;
            } else {
                wo += " and " + bedingung;
            }
        }
        if (wo != null) {
            wo = "where " + wo;
        }
        return wo;
    }

    private static String buildLimit(int maxres) {
        if (maxres <= 0) {
            return "";
        }
        // Example: maxres 20 gives " limit 21"; zero or less adds nothing.
        maxres++; // eine Zeile mehr als maxres laden
        return " limit " + maxres;
    }

    /**
     * Casts obj to PaymentMethod, so any other DataRow fails with the generic save message; the
     * generated key is stored in obj through setValue and returned.
     */
    public static int insert(DataRow obj) throws AppException {
        int objid;
        DbConnection co = DbConnection.getInstance();
        try {
            Connection con = co.getConnection();
            PaymentMethod zahlung = (PaymentMethod)obj;
            objid = insertRow(con, zahlung);
            zahlung.setValue(objid);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            co.reset();
        }
        return objid;
    }

    /**
     * Inserts bez, def and mitbankdaten and reads objid from the generated keys; with no key objid
     * stays 0 and an exception is thrown. sneakyThrow passes every Throwable on unchanged without
     * a throws clause, so insert's catch still sees checked SQLExceptions.
     */
    private static int insertRow(Connection con, PaymentMethod obj) {
        PreparedStatement stmt;
        ResultSet keys;
        int objid = 0;
        try {
            String insert = "insert into " + AppContext.getInstance().getPrefix() + "dict_zahlungsmethode"
                    + "(bez,def,mitbankdaten) values (?,?,?)";
            stmt = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
            stmt.setString(1, obj.getDescription());
            stmt.setBoolean(2, obj.getDefaultFlag());
            stmt.setBoolean(3, obj.getWithBankData());
            stmt.executeUpdate();
            keys = stmt.getGeneratedKeys();
            if (keys.next()) {
                objid = keys.getInt(1);
            }
            stmt.close();
            if (objid == 0) {
                throw new Exception("insert into dict_zahlungsmethode: objid ist 0.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        return objid;
    }

    /**
     * Overwrites all three fields of the row whose objid is obj.getValue(); no error is raised
     * when no row has that objid, as the update count is not read.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection co = DbConnection.getInstance();
        try {
            Connection con = co.getConnection();
            PaymentMethod zahlung = (PaymentMethod) obj;
            updateRow(con, zahlung);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            co.reset();
        }
    }

    private static void updateRow(Connection con, PaymentMethod obj) throws SQLException {
        PreparedStatement stmt;
        String update = "update " + AppContext.getInstance().getPrefix() + "dict_zahlungsmethode"
                + " set bez=?,def=?,mitbankdaten=? where objid=?";

        stmt = con.prepareStatement(update);
        stmt.setString(1, obj.getDescription());
        stmt.setBoolean(2, obj.getDefaultFlag());
        stmt.setBoolean(3, obj.getWithBankData());
        stmt.setInt(4, obj.getValue());
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Deletes by objid only; the cast rejects other DataRow types with the delete message.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection co = DbConnection.getInstance();
        try {
            Connection con = co.getConnection();
            PaymentMethod comp = (PaymentMethod) obj;
            deleteRow(con, comp);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            co.reset();
        }
    }

    private static void deleteRow(Connection con, PaymentMethod obj)
            throws SQLException {
        PreparedStatement stmt;
        String delete = "delete from " + AppContext.getInstance().getPrefix()
                + "dict_zahlungsmethode" + " where objid=?";
        stmt = con.prepareStatement(delete);
        stmt.setInt(1, obj.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Refreshes description and both flags from the row with objid obj.getValue(). loadRow's
     * "Objekt existiert nicht." AppException is caught here as well and replaced by the generic
     * portal message.
     */
    public static void load(DataRow obj) throws AppException {
        DbConnection co = DbConnection.getInstance();
        try {
            Connection con = co.getConnection();
            PaymentMethod comp = (PaymentMethod) obj;
            loadRow(con, comp);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut "
                    + "später oder wenden Sie sich an unseren Support.");
        } finally {
            co.reset();
        }
    }

    private static void loadRow(Connection con, PaymentMethod obj)
            throws SQLException, AppException {
        String select = "select objid,bez,def,mitbankdaten from " + AppContext.getInstance().getPrefix()
                + "dict_zahlungsmethode" + "  where objid = " + obj.getValue();
        Statement stmt = con.createStatement();
        ResultSet data = stmt.executeQuery(select);
        boolean gefunden = false;
        // Any returned row marks gefunden, but the fields are copied only when objid matches; the
        // where condition on objid makes both agree.
        while (data.next()) {
            if (data.getInt("objid") == obj.getValue()) {
                obj.setDescription(data.getString("bez"));
                obj.setDefaultFlag(data.getBoolean("def"));
                obj.setWithBankData(data.getBoolean("mitbankdaten"));
            }
            gefunden = true;
        }
        if (!gefunden) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }

    /**
     * Builds the sort clause from the variant's constraint columns, translating system codes.
     * Example: constraints bez and -1 give "bez,createdt"; an upgradeable variant yields " order
     * by bez,createdt ASC", ASC written only after the last term with the others ascending by SQL
     * default, and any other yields " order by bez DESC,createdt DESC". No constraints give "".
     */
    private static String buildOrderBy(int variante) {
// Sortierspalten der Variante holen:
        String colstr;
        String returnval = null;
        List unique = TableDefinitions.getConstraints("dict_zahlungsmethode", variante);

        for (Column spalte : (List<Column>) unique) {
            colstr = spalte.getName();
            // Systemspalten in DB-Spaltennamen übersetzen:
            if (colstr.equals("-1") || colstr.equals("-2")) {
                colstr = "createdt";
            } else if (colstr.equals("-3") || colstr.equals("-4")) {
                colstr = "updatedt";
            } else if (colstr.equals("-5")) {
                // Length first, then text, so "9" sorts before "10" in ascending order instead of
                // after it.
                colstr = "length(objnummer),objnummer";
            }
            if (returnval == null) {
                returnval = colstr;
            } else {
                returnval += "," + colstr;
            }
        }
        if (returnval == null) {
            return "";
        } else {
            String orderBy;
            if (TableDefinitions.isUpgradeable("dict_zahlungsmethode", variante)) {
                orderBy = " order by " + returnval + " ASC";
            } else {
                // Each comma becomes " DESC,", so every term, both parts of the -5 expansion
                // included, sorts descending.
                orderBy = " order by " + returnval.replace(",", " DESC,") + " DESC";
            }
            return orderBy;
        }
    }

    /**
     * Appends each cached description, sorted by bez, after the items cb already has; getAll may
     * query the database on first use.
     */
    public static void fillComboBox(JComboBox cb) throws AppException {
        List daten = getAll();
        for (PaymentMethod entry : (List<PaymentMethod>) daten) {
            cb.addItem(entry.getDescription());
        }
    }

    /**
     * Returns the cached list itself, so a caller's change to it stays visible to later getAll
     * calls until the cache is cleared.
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
        DbConnection co = DbConnection.getInstance();
        try {
            List daten = fetchAllRows(co.getConnection());
            return daten;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut "
                    + "später oder wenden Sie sich an unseren Support.");
        } finally {
            co.reset();
        }
    }

    /**
     * Loads all rows with every field, sorted by bez, ignoring variants, conditions and limits.
     */
    private static List fetchAllRows(Connection con) throws SQLException {
        List rc = new ArrayList();
        String select = "select objid,bez,def,mitbankdaten from " + AppContext.getInstance().getPrefix()
                + "dict_zahlungsmethode" + "  order by bez";
        Statement stmt = con.createStatement();
        ResultSet data = stmt.executeQuery(select);
        while (data.next()) {
            PaymentMethod obj = new PaymentMethod();
            obj.setValue(data.getInt("objid"));
            obj.setDescription(data.getString("bez"));
            obj.setDefaultFlag(data.getBoolean("def"));
            obj.setWithBankData(data.getBoolean("mitbankdaten"));
            rc.add(obj);
        }
        stmt.close();
        return rc;
    }

    /**
     * Returns the first cached row whose description equals bezeichnung exactly, case included;
     * otherwise throws an AppException naming the text.
     */
    public static PaymentMethod findByName(String bezeichnung) throws AppException {
        List daten = getAll();
        for (PaymentMethod obj : (List<PaymentMethod>) daten) {
            if (obj.getDescription().equals(bezeichnung)) {
                return obj;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + bezeichnung
                + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen "
                + "von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Same scan as findByName, but returns null both when no description matches and when the
     * cache cannot be loaded, so callers cannot tell these two cases apart.
     */
    public static PaymentMethod findByNameOrNull(String bezeichnung) {
        try {
            List daten = getAll();
            for (PaymentMethod obj : (List<PaymentMethod>) daten) {
                if (obj.getDescription().equals(bezeichnung)) {
                    return obj;
                }
            }
            return null;
        } catch (AppException ex) {
            return null;
        }
    }

    /**
     * The call site infers T as RuntimeException, so no throws clause is required, and the erased
     * cast throws the original Throwable unchanged. The RuntimeException return type only allows
     * "throw sneakyThrow(...)"; it never returns.
     */
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
