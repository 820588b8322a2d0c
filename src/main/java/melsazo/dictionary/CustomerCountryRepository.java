/*
 * Maps rows of the dict_kundenland table, prefixed with AppContext.getPrefix(), to CustomerCountry
 * objects that hold a name and a boolean standard flag stored in def. find assembles a select from
 * the variant's columns, the caller's conditions, an order taken from the variant's constraints
 * and an optional row limit. save, update, delete and reload each act on one object identified by
 * its value (objid). Each public database call takes the shared DbConnection and resets it in
 * finally. A static cache, loaded lazily by getAll and cleared by find or clearCache, serves
 * fillComboBox and the two name lookups.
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
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.CustomerCountry;
import melsazo.locale.Translator;
import melsazo.column.Column;

/**
 * Every member is static; the cache and column lists are shared process-wide.
 */
public class CustomerCountryRepository {

    private static final List allColumns = Arrays.asList("objid", "bez", "def");
    /**
     * The base columns here include def, so every filtered query reads the standard flag along
     * with objid and bez.
     */
    private static final List baseColumns = Arrays.asList("objid", "bez", "def");

    // ----- find by variant -----

    public static List find(int variant, List conditions, int maxResults) throws AppException {
        // Clearing first means a failing query still forces the next getAll to reload the table.
        clearCache();
        DbConnection dbConnection = DbConnection.getInstance();

        try {
            Connection connection = dbConnection.getConnection();
            return queryFiltered(connection, variant, conditions, maxResults);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The details go only to printError and the stack trace. The AppException thrown to
            // the caller has a fixed text and no cause.
            AppContext.getInstance().printError(ex.toString() + "\nvariante=" + variant + "\nbedingungen=" + conditions + "\nmaxres=" + maxResults);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            // Executed whether the query succeeded or threw.
            dbConnection.reset();
        }
    }

    // ----- Filtered query -----

    private static List queryFiltered(Connection connection, int variant, List conditions, int maxResults) throws SQLException {
        List result = new ArrayList();
        List columns = columnsFor(variant);
        // Example: no conditions, no constraints, no variant columns and maxResults 0 gives
        // "select objid,bez,def from <prefix>dict_kundenland " with no where, order or limit.
        String hql = "select " + columnList(columns) + " from " + AppContext.getInstance().getPrefix() + "dict_kundenland" + " "
                + whereClause(conditions) + orderClause(variant) + limitClause(maxResults);

        Statement statement = connection.createStatement();
        // Conditions become part of the SQL text verbatim, so each has to be a full predicate over
        // this table's columns.
        ResultSet resultSet = statement.executeQuery(hql);

        while (resultSet.next()) {
            CustomerCountry obj = new CustomerCountry();

            for (String columnName : (List<String>) columns) {
                // FlagMapper receives the column codes, with -6 and -7 left unmapped, not the
                // names placed in the select. It fills one column per call.
                melsazo.database.tables.FlagMapper.fillFromResultSet(obj, columnName, resultSet);
            }

            result.add(obj);
        }

        statement.close();
        return result;
    }

    private static List columnsFor(int variant) {
        // Copied because Arrays.asList yields a fixed-size list that would reject the additions
        // below.
        List result = new ArrayList(baseColumns);
        List tableColumns = TableDefinitions.getColumns("dict_kundenland", variant);

        for (Column column : (List<Column>) tableColumns) {
            String columnName = column.getName();

            // Map creation and update date codes to their column codes
            if (columnName.equals("-1") || columnName.equals("-2")) {
                columnName = "-6";
            } else if (columnName.equals("-3") || columnName.equals("-4")) {
                columnName = "-7";
            }

            if (!tableColumns.contains(columnName)) {
                result.add(columnName);
            }
        }
        return result;
    }

    /**
     * Produces a comma-separated list without spaces, swapping -6, -7 and -5 for createdt,
     * updatedt and objnummer. For example, objid,-7 becomes objid,updatedt.
     */
    private static String columnList(List columns) {
        String result = "";

        for (String column : (List<String>) columns) {
            // The comma is added before every entry except the first, detected by the result still
            // being empty.
            if (!result.isEmpty()) {
                result = result + ",";
            }

            // Codes of system columns are replaced by their database names
            if (column.equals("-6")) {
                column = "createdt";
            } else if (column.equals("-7")) {
                column = "updatedt";
            } else if (column.equals("-5")) {
                column = "objnummer";
            }
            result = result + column;
        }

        return result;
    }

    /**
     * Yields "where c1 and c2 ...", or the empty string when the list is null or empty. For
     * example, [def=true] gives "where def=true".
     */
    private static String whereClause(List conditions) {
        String result = "";

        if (conditions != null && !conditions.isEmpty()) {
            String whereStatement = null;

            for (String condition : (List<String>) conditions) {
                if (whereStatement == null) {
                    whereStatement = condition;
                } else {
                    whereStatement = whereStatement + " and " + condition;
                }
            }

            if (whereStatement != null) {
                whereStatement = "where " + whereStatement;
            }

            result = whereStatement;
        }

        return result;
    }

    /**
     * A positive n becomes " limit n+1", so 10 becomes " limit 11". Zero or a negative value
     * leaves the query unlimited.
     */
    private static String limitClause(int maxResults) {
        String result = "";
        if (maxResults > 0) {
            // one row more than requested
            maxResults++;
            result = " limit " + maxResults;
        }
        return result;
    }

    /**
     * Adds a new row, stores the generated objid into the object via setValue and returns it.
     * Errors are logged and reported as an AppException with a translated message.
     */
    public static int save(DataRow obj) throws AppException {
        int result = 0;

        DbConnection dbConnection = DbConnection.getInstance();
        try {
            Connection connection = dbConnection.getConnection();
            // A DataRow of another type fails here with ClassCastException, which the catch below
            // turns into the usual save error.
            CustomerCountry obj2 = (CustomerCountry) obj;

            // An SQLException from insert arrives undeclared through sneakyThrow and is still
            // caught by catch (Exception) below.
            result = insert(connection, obj2);

            obj2.setValue(result);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbConnection.reset();
        }

        return result;
    }

    /**
     * Writes name and standard flag only; objid is generated by the database and read back.
     */
    private static int insert(Connection connection, CustomerCountry obj2) {
        try {
            String hql = "insert into " + AppContext.getInstance().getPrefix() + "dict_kundenland" + "(bez,def) values (?,?)";

            PreparedStatement statement = connection.prepareStatement(hql, Statement.RETURN_GENERATED_KEYS);

            statement.setString(1, obj2.getName());
            // The flag is stored with setBoolean, so def receives whatever the JDBC driver maps a
            // boolean to.
            statement.setBoolean(2, obj2.isStandard());

            statement.executeUpdate();

            ResultSet generatedKeys = statement.getGeneratedKeys();

            int result = 0;
            if (generatedKeys.next()) {
                // Only the first generated key is used; with none, result stays 0.
                result = generatedKeys.getInt(1);
            }

            statement.close();
            // A key of 0 is rejected, so save never sets 0 as the object's value.
            if (result == 0) {
                throw new Exception("insert into dict_kundenland: objid ist 0.");
            }
            return result;
        } catch (Throwable t) {
            // sneakyThrow itself throws and never returns a value; the throw keyword only marks
            // this path as ending.
            throw sneakyThrow(t);
        }
    }

    /**
     * Overwrites bez and def of the row whose objid equals the object's value. If no row matches,
     * nothing changes and no error is raised, since the update count is ignored.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        try {
            Connection connection = dbConnection.getConnection();
            updateRow(connection, (CustomerCountry) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            dbConnection.reset();
        }
    }

    private static void updateRow(Connection connection, CustomerCountry obj2) throws SQLException {
        String hql = "update " + AppContext.getInstance().getPrefix() + "dict_kundenland" + " set bez=?,def=? where objid=?";

        PreparedStatement statement = connection.prepareStatement(hql);
        statement.setString(1, obj2.getName());
        statement.setBoolean(2, obj2.isStandard());

        // The object's value becomes the where key, so it must hold an objid from save, getAll or
        // find.
        statement.setInt(3, obj2.getValue());

        statement.executeUpdate();
        statement.close();
    }

    /**
     * Deletes by objid. Zero affected rows are not reported as a failure.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();

        try {
            Connection connection = dbConnection.getConnection();
            deleteRow(connection, (CustomerCountry) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static void deleteRow(Connection connection, CustomerCountry obj2) throws SQLException {
        String hql = "delete from " + AppContext.getInstance().getPrefix() + "dict_kundenland" + " where objid=?";

        PreparedStatement statement = connection.prepareStatement(hql);

        statement.setInt(1, obj2.getValue());

        statement.executeUpdate();
        statement.close();
    }

    public static void reload(DataRow obj) throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();
        try {
            Connection connection = dbConnection.getConnection();
            // reloadRow's "Objekt existiert nicht" AppException is caught below as well, so a
            // missing row surfaces as the general unavailable message.
            reloadRow(connection, (CustomerCountry) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj=" + obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static void reloadRow(Connection connection, CustomerCountry obj2) throws SQLException, AppException {
        // The int objid is appended directly, so the SQL contains a plain number.
        String hql = "select objid,bez,def from " + AppContext.getInstance().getPrefix() + "dict_kundenland" + "  where objid = " + obj2.getValue();

        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(hql);

        boolean resultFound = false;
        while (resultSet.next()) {
            // Only a row with the matching objid updates the object, but any returned row sets
            // resultFound.
            if (resultSet.getInt("objid") == obj2.getValue()) {
                obj2.setName(resultSet.getString("bez"));
                obj2.setStandard(resultSet.getBoolean("def"));
            }
            resultFound = true;
        }
        if (!resultFound) {
            throw new AppException("Objekt existiert nicht.");
        }
        statement.close();
    }

    // ----- Order clause from constraints -----

    private static String orderClause(int variant) {
        // Builds the order clause from the constraint columns of the variant, translating the date
        // codes and -5 the same way columnList does, except that -5 sorts by length before the
        // text.
        String orderColumns = null;
        List constraints = TableDefinitions.getConstraints("dict_kundenland", variant);

        for (Column column : (List<Column>) constraints) {
            String columnName = column.getName();

            if (columnName.equals("-1") || columnName.equals("-2")) {
                columnName = "createdt";
            } else if (columnName.equals("-3") || columnName.equals("-4")) {
                columnName = "updatedt";
            } else if (columnName.equals("-5")) {
                // Length first, then text, so "2" sorts before "12" instead of after it.
                columnName = "length(objnummer),objnummer";
            }

            if (orderColumns == null) {
                orderColumns = columnName;
            } else {
                orderColumns = orderColumns + "," + columnName;
            }
        }

        // No constraint columns means no order by at all.
        if (orderColumns == null) {
            return "";
        }

        String orderStatement;
        if (TableDefinitions.isUpgradeable("dict_kundenland", variant)) {
            // ASC lands only after the last column, which leaves the others ascending as well
            // because that is SQL's default.
            orderStatement = " order by " + orderColumns + " ASC";
        } else {
            // Placing DESC before each comma makes every column descending. For example,
            // createdt,bez becomes "createdt DESC,bez DESC".
            orderStatement = " order by " + orderColumns.replace(",", " DESC,") + " DESC";
        }

        return orderStatement;
    }

    // ===== Dictionary methods =====

    private static List cache = null;

    /**
     * Appends every cached name in bez order without clearing the box first, so repeated calls
     * duplicate the entries.
     */
    public static void fillComboBox(JComboBox comboBox) throws AppException {
        List allDicts = getAll();

        for (CustomerCountry dict : (List<CustomerCountry>) allDicts) {
            comboBox.addItem(dict.getName());
        }
    }

    /**
     * Loads all rows on the first call and then hands out the same list object until find or
     * clearCache resets the field. Edits to the returned list change the shared cache.
     */
    public static List getAll() throws AppException {
        if (cache == null) {
            cache = loadAll();
        }
        return cache;
    }

    /**
     * save, update, delete and reload leave the cache untouched, so it shows old rows until this
     * runs or find is called.
     */
    public static void clearCache() {
        cache = null;
    }

    private static List loadAll() throws AppException {
        DbConnection dbConnection = DbConnection.getInstance();

        try {
            Connection connection = dbConnection.getConnection();
            return queryAll(connection);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            dbConnection.reset();
        }
    }

    private static List queryAll(Connection connection) throws SQLException {
        List result = new ArrayList();
        // Unlike find, this reads the fixed columns of every row, with no conditions or limit,
        // ordered by bez.
        String query = "select objid,bez,def from " + AppContext.getInstance().getPrefix() + "dict_kundenland" + "  order by bez";

        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(query);

        while (resultSet.next()) {
            CustomerCountry dict = new CustomerCountry();
            dict.setValue(resultSet.getInt("objid"));
            dict.setName(resultSet.getString("bez"));
            dict.setStandard(resultSet.getBoolean("def"));
            result.add(dict);
        }

        statement.close();
        return result;
    }

    /**
     * Gives the first cached entry whose name equals the argument exactly, case included. When
     * there is none, it throws an AppException that quotes the name searched for.
     */
    public static CustomerCountry findByName(String name) throws AppException {
        List elements = getAll();
        for (CustomerCountry element : (List<CustomerCountry>) elements) {
            if (element.getName().equals(name)) {
                return element;
            }
        }
        throw new AppException("Das Objekt mit der Bezeichnung \"" + name + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
    }

    /**
     * Same exact-name search as findByName, but it returns null both when nothing matches and when
     * loading the cache fails with an AppException.
     */
    public static CustomerCountry findByNameOrNull(String name) {
        try {
            List elements = getAll();
            for (CustomerCountry element : (List<CustomerCountry>) elements) {
                if (element.getName().equals(name)) {
                    return element;
                }
            }
        } catch (AppException ignored) {
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable leaves unchanged
        // and unwrapped.
        throw (T) thrown;
    }
}
