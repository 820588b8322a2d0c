/*
 * Provides static data access for user groups in the prefixed dict_benutzer_gruppe table, which
 * this code treats as just objid and bez: variant-driven searches, insert, update, delete, load by
 * objid, and a lazily cached full list for combo boxes. Each public method takes the connection
 * from the DbConnection singleton and passes it to a private worker that builds the SQL and maps
 * rows onto UserGroup objects. It resets the singleton in a finally block. Errors are printed,
 * reported through AppContext with the inputs, and rethrown as AppException with a user-facing
 * message. search empties the cache before it queries, so a later getAll reloads the groups from
 * the table.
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
import melsazo.database.tables.CategoryMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.UserGroup;
import melsazo.locale.Translator;

public class UserGroupDao {

    private static final List userColumnsBackup;
    /**
     * Base select list, objid then bez, that every search starts from. It is copied before variant
     * columns are added, because the Arrays.asList view cannot grow.
     */
    private static final List defaultGroupColumns;
    /**
     * bez-sorted list of all groups shared by getAll and fillComboBox; null until first loaded or
     * after clearCache.
     */
    private static List cache;

    static {
        cache = null;
        userColumnsBackup = Arrays.asList("objid", "bez");
        defaultGroupColumns = Arrays.asList("objid", "bez");
    }

    /**
     * Searches the group table for the given variant, condition strings and limit, after dropping
     * the cache. Every failure, including a non-String condition, is logged with the inputs and
     * rethrown as an AppException with the generic portal message.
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
        // Concatenates select list, table name, optional where, optional order by and optional
        // limit. Missing parts come back as empty strings, so the statement stays valid without
        // them.
        String sql = "select " + joinColumns(spalten)
                + " from " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe"
                + " " + buildWhere(bedingungen)
                + buildOrderBy(varianteNummer)
                + buildLimit(maxres);
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        // A new UserGroup is filled per row. CategoryMapper receives each internal column name,
        // such as -6 or -7, once per row in spalten order.
        while (rs.next()) {
            UserGroup userGroup = new UserGroup();
            for (String spalte : spalten) {
                CategoryMapper.fillFromResultSet(userGroup,spalte, rs);
            }
            objekte.add(userGroup);
        }
        stmt.close();
        return objekte;
    }

    /**
     * Copies the default columns and adds each column that TableDefinitions defines for the
     * variant. Creation and update date codes are first rewritten to the internal codes -6 and -7.
     */
    private static List<String> buildColumns(int varianteNummer) {
        List<String> spalten = new ArrayList<>(defaultGroupColumns);
        List<Column> spaltenDefaults = TableDefinitions.getColumns("dict_benutzer_gruppe", varianteNummer);
        for (Column spaltenDefault : spaltenDefaults) {
            String spalte = spaltenDefault.getName();
            // -1/-2 stand for the creation date, -3/-4 for the update date
            if (spalte.equals("-1") || spalte.equals("-2")) {
                // joinColumns later writes -6 as createdt and -7 as updatedt; names other than -1
                // to -4 are kept as they are.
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
     * Produces the comma-separated select list and turns -6, -7 and -5 into createdt, updatedt and
     * objnummer. For example, [objid, bez, -7] gives "objid,bez,updatedt".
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
     * Joins the conditions with " and " and prefixes "where ", so ["bez like 'A%'"] gives "where
     * bez like 'A%'". A null or empty list returns "", which leaves the query without a where
     * clause.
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
     * A maxres of zero or less adds no limit. A positive maxres asks for one extra row, so maxres
     * 10 gives " limit 11" and up to 11 groups.
     */
    private static String buildLimit(int maxres) {
        if(maxres <= 0) {
            return "";
        }
        maxres++;
        return " limit " + maxres;
    }

    /**
     * Inserts the given UserGroup, sets the generated objid on it and returns the id. Any failure,
     * a wrong DataRow type included, becomes AppException with the translated save-failed message.
     */
    public static int insert(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        int objid = 0;
        try {
            connection = dbConnection.getConnection();
            UserGroup userGroup = (UserGroup) dataObject;
            int value = insertRow(connection, userGroup);
            userGroup.setValue(value);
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
     * Inserts only bez and returns the generated key. Zero or no key is raised as an Exception,
     * and sneakyThrow passes it and any SQLException undeclared to the catch block in insert.
     */
    private static int insertRow(Connection con, UserGroup userGroup) {
        try {
            String sql = "insert into " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe" +
                         "(bez) values (?)";
            // Without RETURN_GENERATED_KEYS, getGeneratedKeys would not return the new objid.
            PreparedStatement stmt = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stmt.setString(1, userGroup.getDescription());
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
                throw new Exception("insert into dict_benutzer_gruppe: objid ist 0.");
            }
            return lastKey;
        } catch (Exception e) {
            throw Lombok.sneakyThrow(e);
        }
    }

    /**
     * Stores the group's bez on the row that matches its objid value; the object needs that value
     * set, as insert and the readers provide.
     */
    public static void update(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            UserGroup userGroup = (UserGroup) dataObject;
            updateRow(connection, userGroup);
        } catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbConnection.reset();
        }
    }

    private static void updateRow(Connection con, UserGroup userGroup) throws SQLException {
        String sql = "update " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe" +
                     " set bez=? where objid=?";
        PreparedStatement stmt = con.prepareStatement(sql);
        stmt.setString(1, userGroup.getDescription());
        // The objid in the second parameter selects the row; when no row matches, nothing changes
        // and no error is raised.
        stmt.setInt(2, userGroup.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Deletes the row with the group's objid. A missing row leaves the table unchanged and raises
     * no error.
     */
    public static void delete(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            UserGroup userGroup = (UserGroup) dataObject;
            deleteRow(connection, userGroup);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static void deleteRow(Connection con, UserGroup userGroup) throws SQLException {
        String sql = "delete from " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe" +
                     " where objid=?";
        PreparedStatement stmt = con.prepareStatement(sql);
        stmt.setInt(1, userGroup.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Reloads bez for the given group from the row with its objid. Any failure, a missing row
     * included, is reported with the generic portal message.
     */
    public static void load(DataRow dataObject) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        Connection connection;
        try {
            connection = dbConnection.getConnection();
            UserGroup userGroup = (UserGroup) dataObject;
            loadRow(connection, userGroup);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj=" + dataObject);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    /**
     * The int objid is appended to the query text. Only a row with a matching objid updates bez,
     * but any row marks the group as found. No row raises AppException, which load turns into its
     * own message.
     */
    private static void loadRow(Connection con, UserGroup userGroup) throws SQLException, AppException {
        String sql = "select objid,bez" +
                    " from " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe" +
                    "  where objid = " + userGroup.getValue();
        Statement stmt = con.createStatement();
        boolean found = false;
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            if (rs.getInt("objid") == userGroup.getValue()) {
                userGroup.setDescription(rs.getString("bez"));
            }
            found = true;
        }
        if(!found) {
            throw new AppException("Objekt existiert nicht.");
        }
        stmt.close();
    }

    /**
     * Builds the order by clause from the variant's constraint columns. It maps the date codes to
     * createdt or updatedt, and -5 to length(objnummer),objnummer, so shorter numbers sort before
     * longer ones. With no constraints it returns "".
     */
    private static String buildOrderBy(int varianteNummer) {
        String orderBy = null;
        List spalten = TableDefinitions.getConstraints("dict_benutzer_gruppe", varianteNummer);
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
        // Upgradeable variants keep ascending order. Otherwise DESC goes before each comma and at
        // the end, so "bez,updatedt" becomes " order by bez DESC,updatedt DESC".
        if (TableDefinitions.isUpgradeable("dict_benutzer_gruppe", varianteNummer)) {
            wheresql = " order by " + orderBy + " ASC";
        } else {
            wheresql = " order by " + orderBy.replace(",", " DESC,") + " DESC";
        }
        return wheresql;
    }

    /**
     * Adds each cached group description to the combo box in bez order, after the items it already
     * holds.
     */
    public static void fillComboBox(JComboBox cb) throws AppException {
        List<UserGroup> dataObjects = UserGroupDao.getAll();
        for(UserGroup dataObject : dataObjects) {
            cb.addItem(dataObject.getDescription());
        }
    }

    /**
     * Loads all groups on first call and returns the same shared list until clearCache sets it
     * back to null.
     */
    public static List<UserGroup> getAll() throws AppException {
        if(cache == null) {
            cache = selectAll();
        }
        return cache;
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Fetches all groups over the shared connection. If this fails, cache stays null, so a later
     * getAll retries the query.
     */
    private static List<UserGroup> selectAll() throws AppException {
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
     * Reads every group ordered by bez into new UserGroup objects, with objid stored as the value
     * and bez as the description.
     */
    private static List selectAll(Connection con) throws SQLException {
        List<UserGroup> objekte = new ArrayList<>();
        String sql = "select objid,bez" +
                    " from " + AppContext.getInstance().getPrefix() + "dict_benutzer_gruppe" +
                    "  order by bez";
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while(rs.next()) {
            UserGroup userGroup = new UserGroup();
            userGroup.setValue(rs.getInt("objid"));
            userGroup.setDescription(rs.getString("bez"));
            objekte.add(userGroup);
        }
        stmt.close();
        return objekte;
    }

}
