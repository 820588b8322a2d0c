/*
 * Provides static data access for bank account rows in the prefixed dict_bankdaten table: searches
 * driven by a table variant, insert, update, delete, load by objid, and a cached full list used
 * for lookups and combo boxes. Each public method gets the connection from the DbConnection
 * singleton and hands it to a private worker that builds the SQL and maps rows onto BankAccount
 * objects. It then calls reset on the singleton in a finally block, whether the work succeeds or
 * fails. Failures are printed, reported through AppContext together with the call's inputs, and
 * rethrown as AppException with a user-facing message. getAll fills the static cache lazily, and
 * clearCache drops it; search calls clearCache first.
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

import lombok.Lombok;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.column.Column;
import melsazo.database.tables.BankAccountMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.BankAccount;
import melsazo.locale.Translator;

public class BankAccountDao {

    private static final List bankColumnsBackup;
    /**
     * Columns that every search selects, in this order, before any variant-specific columns are
     * appended. buildColumns copies the list before adding to it, because Arrays.asList is
     * fixed-size and add would throw.
     */
    private static final List defaultBankColumns;
    /**
     * Full bez-sorted list shared by getAll, fillComboBox and findByName; null means it is not
     * loaded yet or was dropped by clearCache.
     */
    private static List cache;

    static {
        cache = null;
        bankColumnsBackup = Arrays.asList("objid", "bez", "def", "inhaber", "iban", "bic", "bankname");
        defaultBankColumns = Arrays.asList("objid", "bez", "def", "inhaber", "iban", "bic", "bankname");
    }

    /**
     * Searches the table for the given variant, using SQL condition strings and a row limit. The
     * cache is dropped first, so the next getAll reads the table afresh. Any failure ends as an
     * AppException with a generic message, including a condition that is not a String, while
     * printError receives the details and the inputs.
     */
    public static List<DataRow> search(int varianteNummer, List bedingungen, int maxres) throws AppException {
        clearCache();
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            return queryRows(connection, varianteNummer, bedingungen, maxres);
        } catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nvariante=" + varianteNummer + "\nbedingungen=" + bedingungen + "\nmaxres=" + maxres);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static List<DataRow> queryRows(Connection con,
                                               int varianteNummer,
                                               List bedingungen,
                                               int maxres) throws SQLException {
        List<DataRow> objekte = new ArrayList<>();
        List<String> spalten = buildColumns(varianteNummer);
        // The pieces are appended in SQL order: select list, table, where, order by and limit.
        // Each builder returns an empty string when it has nothing to add, so a call with no
        // conditions, no constraints and maxres 0 becomes a plain select over the whole table.
        String sql = "select " + joinColumns(spalten)
                + " from " + AppContext.getInstance().getPrefix() + "dict_bankdaten"
                + " " + buildWhere(bedingungen)
                + buildOrderBy(varianteNummer)
                + buildLimit(maxres);
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        // Each row becomes a new BankAccount. The mapper is called once per entry of spalten with
        // the internal name, such as -6 rather than createdt, because joinColumns translates names
        // only for the SQL text.
        while (rs.next()) {
            BankAccount bankAccount = new BankAccount();
            for (String spalte : spalten) {
                BankAccountMapper.fillFromResultSet(bankAccount,spalte, rs);
            }
            objekte.add(bankAccount);
        }
        stmt.close();
        return objekte;
    }

    /**
     * Starts from the default columns and appends each column name that TableDefinitions lists for
     * the variant. The creation and update date codes are first turned into the internal codes -6
     * and -7, which joinColumns later writes as real column names.
     */
    private static List<String> buildColumns(int varianteNummer) {
        List<String> spalten = new ArrayList<>(defaultBankColumns);
        List<Column> spaltenDefaults = TableDefinitions.getColumns("dict_bankdaten", varianteNummer);
        for (Column spaltenDefault : spaltenDefaults) {
            String spalte = spaltenDefault.getName();
            // -1/-2 stand for the creation date, -3/-4 for the update date
            if (spalte.equals("-1") || spalte.equals("-2")) {
                // -6 and -7 become createdt and updatedt in joinColumns; any other name, -5
                // included, passes through unchanged here.
                spalte = "-6";
            } else if (spalte.equals("-3") || spalte.equals("-4")) {
                spalte = "-7";
            }
            if (!spaltenDefaults.contains(spalte)) {
                spalten.add(spalte);
            }
        }
        return spalten;
    }

    /**
     * Joins the names with commas and translates -6, -7 and -5 into createdt, updatedt and
     * objnummer. For example, [objid, bez, -6] gives "objid,bez,createdt". A comma goes before
     * every name except the first, which is detected by the result still being empty.
     */
    private static String joinColumns(List<String> spalten) {
        String sql = "";
        for (String spalte : spalten) {
            if (!sql.isEmpty()) {
                sql += ",";
            }
            if (spalte.equals("-6")) {
                spalte = "createdt";
            } else if (spalte.equals("-7")) {
                spalte = "updatedt";
            } else if (spalte.equals("-5")) {
                spalte = "objnummer";
            }
            sql += spalte;
        }
        return sql;
    }

    /**
     * Joins the condition strings with " and " behind "where "; for example, ["def=true", "bic is
     * not null"] gives "where def=true and bic is not null". The strings are placed in the
     * statement exactly as given. A null or empty list yields an empty string, so the query then
     * has no where clause.
     */
    private static String buildWhere(List bedingungen) {
        String wheresql = null;
        if (bedingungen != null && !bedingungen.isEmpty()) {
            for (Object bedingung : bedingungen) {
                if (wheresql == null) {
                    wheresql = (String) bedingung;
                } else {
                    wheresql = wheresql + " and " + (String) bedingung;
                }
            }
            if (wheresql != null) {
                wheresql = "where " + wheresql;
            }
        } else {
            return "";
        }
        return wheresql;
    }

    /**
     * Zero or a negative maxres means no limit. Otherwise one row more than requested is asked
     * for: maxres 20 gives " limit 21", so the result may hold maxres + 1 rows.
     */
    private static String buildLimit(int maxres) {
        if(maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * Saves a new row from the given BankAccount, stores the generated objid on it with setValue
     * and returns that id. The argument must be a BankAccount; any other DataRow fails the cast
     * and is reported like a database error.
     */
    public static int insert(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        int objid = 0;
        try {
            connection = dbConnection.getConnection();
            BankAccount bankAccount = (BankAccount) dataObject;
            int value = insertRow(connection, bankAccount);
            bankAccount.setValue(value);
            objid = value;
        } catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbConnection.reset();
        }
        return objid;
    }

    /**
     * Inserts the six data columns and reads back the key that the database generated. A missing
     * or zero key counts as failure. Lombok.sneakyThrow rethrows checked exceptions without
     * declaring them, so the SQLException or the zero-key Exception reaches the catch block in
     * insert.
     */
    private static int insertRow(Connection con, BankAccount bankAccount) {
        try {
            String sql = "insert into " + AppContext.getInstance().getPrefix() + "dict_bankdaten" +
                         "(bez,def,inhaber,iban,bic,bankname)" +
                         " values (?,?,?,?,?,?)";
            // RETURN_GENERATED_KEYS is required for getGeneratedKeys below to return the new
            // objid.
            PreparedStatement stmt = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stmt.setString(1, bankAccount.getDescription());
            stmt.setBoolean(2, bankAccount.isDefault());
            stmt.setString(3, bankAccount.getAccountHolder());
            stmt.setString(4, bankAccount.getIban());
            stmt.setString(5, bankAccount.getBic());
            stmt.setString(6, bankAccount.getBankName());
            stmt.executeUpdate();
            int lastKey;
            ResultSet rs = stmt.getGeneratedKeys();
            if(rs.next()) {
                lastKey = rs.getInt(1);
            } else {
                lastKey = 0;
            }
            stmt.close();
            if (lastKey == 0) {
                throw new Exception("insert into dict_bankdaten: objid ist 0.");
            }
            return lastKey;
        } catch (Exception e) {
            throw Lombok.sneakyThrow(e);
        }
    }

    /**
     * Writes all six data columns of the given BankAccount to the row whose objid equals its
     * value. The object therefore needs its objid set, as insert, load, search and getAll provide.
     */
    public static void update(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            BankAccount bankAccount = (BankAccount) dataObject;
            updateRow(connection, bankAccount);
        } catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbConnection.reset();
        }
    }

    private static void updateRow(Connection con, BankAccount bankAccount) throws SQLException {
        String sql = "update " + AppContext.getInstance().getPrefix() + "dict_bankdaten" +
                     " set bez=?,def=?,inhaber=?,iban=?,bic=?,bankname=?" +
                     " where objid=?";
        PreparedStatement stmt = con.prepareStatement(sql);
        stmt.setString(1, bankAccount.getDescription());
        stmt.setBoolean(2, bankAccount.isDefault());
        stmt.setString(3, bankAccount.getAccountHolder());
        stmt.setString(4, bankAccount.getIban());
        stmt.setString(5, bankAccount.getBic());
        stmt.setString(6, bankAccount.getBankName());
        // The seventh parameter picks the row. If no row has that objid, the update changes
        // nothing and no error is raised.
        stmt.setInt(7, bankAccount.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Deletes the row whose objid equals the object's value. Deleting an objid that does not exist
     * affects no rows and raises no error.
     */
    public static void delete(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            BankAccount bankAccount = (BankAccount) dataObject;
            deleteRow(connection, bankAccount);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static void deleteRow(Connection con, BankAccount bankAccount) throws SQLException {
        String sql = "delete from " + AppContext.getInstance().getPrefix() + "dict_bankdaten" +
                     " where objid=?";
        PreparedStatement stmt = con.prepareStatement(sql);
        stmt.setInt(1, bankAccount.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Refreshes the fields of the given BankAccount from its row, looked up by the objid held in
     * its value. Any failure, including a missing row, is reported with the generic portal
     * message.
     */
    public static void load(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            BankAccount bankAccount = (BankAccount) dataObject;
            loadRow(connection, bankAccount);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    /**
     * The objid is an int and is written directly into the query text. Fields are copied only from
     * a row whose objid matches, but any returned row counts as found. With no row, loadRow throws
     * AppException, and load replaces it with its own message.
     */
    private static void loadRow(Connection con, BankAccount bankAccount) throws SQLException, AppException {
        String sql = "select objid,bez,def,inhaber,iban,bic,bankname" +
                    " from " + AppContext.getInstance().getPrefix() + "dict_bankdaten" +
                    "  where objid = " + bankAccount.getValue();
        Statement stmt = con.createStatement();
        boolean found = false;
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            if (rs.getInt("objid") == bankAccount.getValue()) {
                bankAccount.setDescription(rs.getString("bez"));
                bankAccount.setDefault(rs.getBoolean("def"));
                bankAccount.setAccountHolder(rs.getString("inhaber"));
                bankAccount.setIban(rs.getString("iban"));
                bankAccount.setBic(rs.getString("bic"));
                bankAccount.setBankName(rs.getString("bankname"));
            }
            found = true;
        }
        if(!found) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }

    /**
     * Builds the order by clause from the variant's constraint columns in TableDefinitions. It
     * maps -1/-2 to createdt, -3/-4 to updatedt, and -5 to length(objnummer),objnummer, so object
     * numbers sort first by length and then by text, and "9" comes before "10". With no
     * constraints it returns an empty string.
     */
    private static String buildOrderBy(int varianteNummer) {
        String orderBy = null;
        List spalten = TableDefinitions.getConstraints("dict_bankdaten", varianteNummer);
        for(Object spalte1 : spalten) {
            Column spalte = (Column) spalte1;
            String spaltenName = spalte.getName();
            if (spaltenName.equals("-1") || spaltenName.equals("-2")) {
                spaltenName = "createdt";
            } else if (spaltenName.equals("-3") || spaltenName.equals("-4")) {
                spaltenName = "updatedt";
            } else if (spaltenName.equals("-5")) {
                spaltenName = "length(objnummer),objnummer";
            }
            if (orderBy == null) {
                orderBy = spaltenName;
            } else {
                orderBy += "," + spaltenName;
            }
        }
        if (orderBy == null) {
            return "";
        }
        String wheresql;
        // Upgradeable variants sort ascending. Otherwise DESC is inserted before every comma, so
        // each column, both parts of the -5 pair included, sorts descending. For example,
        // "bez,length(objnummer),objnummer" becomes " order by bez DESC,length(objnummer)
        // DESC,objnummer DESC".
        if (TableDefinitions.isUpgradeable("dict_bankdaten", varianteNummer)) {
            wheresql = " order by " + orderBy + " ASC";
        } else {
            wheresql = " order by " + orderBy.replace(",", " DESC,") + " DESC";
        }
        return wheresql;
    }

    /**
     * Appends each cached description to the combo box in bez order. Items already in the box are
     * kept.
     */
    public static void fillComboBox(JComboBox cb) throws AppException {
        List<BankAccount> dataObjects = BankAccountDao.getAll();
        for(BankAccount dataObject : dataObjects) {
            cb.addItem(dataObject.getDescription());
        }
    }

    /**
     * Loads the whole table on first use, then returns the same list object until clearCache runs.
     * All callers share that list, so a change made through one is seen by the others.
     */
    public static List<BankAccount> getAll() throws AppException {
        if(cache == null) {
            cache = selectAll();
        }
        return cache;
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Reads the full table through the shared connection. A failure becomes AppException with the
     * generic message and leaves cache null, so the next getAll tries again.
     */
    private static List<BankAccount> selectAll() throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            return selectAll(connection);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    /**
     * Reads every row ordered by bez and maps each column onto a new BankAccount, with objid
     * stored as its value.
     */
    private static List selectAll(Connection con) throws SQLException {
        List<BankAccount> objekte = new ArrayList<>();
        String sql = "select objid,bez,def,inhaber,iban,bic,bankname" +
                    " from " + AppContext.getInstance().getPrefix() + "dict_bankdaten" +
                    "  order by bez";
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while(rs.next()) {
            BankAccount bankAccount = new BankAccount();
            bankAccount.setValue(rs.getInt("objid"));
            bankAccount.setDescription(rs.getString("bez"));
            bankAccount.setDefault(rs.getBoolean("def"));
            bankAccount.setAccountHolder(rs.getString("inhaber"));
            bankAccount.setIban(rs.getString("iban"));
            bankAccount.setBic(rs.getString("bic"));
            bankAccount.setBankName(rs.getString("bankname"));
            objekte.add(bankAccount);
        }
        stmt.close();
        return objekte;
    }

    /**
     * Scans the cached list, loading it if needed, and returns the first account whose description
     * equals the given text exactly, case included. If nothing matches, it throws an AppException
     * whose message quotes the text.
     */
    public static BankAccount findByName(String bezeichnung) throws AppException {
        List<BankAccount> dataObjects = BankAccountDao.getAll();
        for(BankAccount dataObject : dataObjects) {
            if(dataObject.getDescription().equals(bezeichnung)) {
                return dataObject;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + bezeichnung +
                "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

}
