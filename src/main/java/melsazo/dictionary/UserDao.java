/*
 * Reads and writes rows of the user table, whose name is the AppContext prefix followed by
 * "benutzer", and turns them into User objects. Each database entry point (search, insert, update,
 * delete, load and loadAll) takes the shared DbConnection and hands it to a private helper that
 * builds and runs the SQL. On failure it prints the stack trace, passes the error to
 * AppContext.printError and rethrows it as an AppException with a user-facing German message, then
 * calls db.reset() in finally. search builds a dynamic query from a variant id, raw condition
 * strings and a row limit, with TableDefinitions supplying extra columns and the sort order, while
 * load and getAll use fixed column lists. A static list caches the result of getAll; search and
 * clearCache drop it, while insert, update and delete leave it as it is.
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

import lombok.SneakyThrows;
import melsazo.column.Column;
import melsazo.database.tables.UserMapper;
import melsazo.dict.User;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;

/**
 * All members are static, so the only mutable state is cachedUsers, which every caller in the
 * process shares.
 */
public class UserDao {

    private static final List allColumns = Arrays.asList(new String[]{"objid",
            "createdt", "updatedt", "objnummer", "vertragid", "loginname",
            "loginpasw", "aktiv", "anzeigename", "admin", "anrede", "name1",
            "name2", "name3", "email", "tel", "bes", "loginid", "ben_gruppe",
            "rolle_1", "rolle_2", "rolle_3", "rolle_4", "rolle_5", "rolle_6",
            "rolle_7", "rolle_8", "rolle_9", "rolle_10", "rolle_11", "rolle_12",
            "rolle_13", "rolle_14", "rolle_15", "rolle_16", "rolle_17",
            "rolle_18", "rolle_19", "rolle_20"});
    /**
     * Columns every search selects whatever the variant. selectColumns copies this list before
     * adding to it.
     */
    private static final List baseColumns = Arrays.asList(new String[]{"objid",
            "aktiv", "admin", "rolle_1", "rolle_2", "rolle_3", "rolle_4",
            "rolle_5", "rolle_6", "rolle_7", "rolle_8", "rolle_9", "rolle_10",
            "rolle_11", "rolle_12", "rolle_13", "rolle_14", "rolle_15",
            "rolle_16", "rolle_17", "rolle_18", "rolle_19", "rolle_20"});
    /**
     * Holds the last loadAll result until clearCache sets it back to null; null means the next
     * getAll queries the database again.
     */
    private static List<User> cachedUsers = null;

    /**
     * Returns the users matching conditions for the given variant. A maxRows of zero or less means
     * no limit; otherwise up to maxRows+1 users can come back (see buildLimit). Any failure is
     * reported with the variant, conditions and limit, then turned into a generic AppException.
     */
    public static List search(int variant, List conditions, int maxRows)
            throws AppException {
        // Searching drops the getAll cache first, so the next getAll reloads from the database.
        clearCache();
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            List<User> users = queryUsers(conn, variant, conditions, maxRows);
            return users;
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString() + "\nvariante="
                    + variant + "\nbedingungen="
                    + conditions + "\nmaxres=" + maxRows);
            throw new AppException("Portal ist nicht verfügbar."
                    + " Bitte versuchen Sie es erneut später oder wenden Sie sich"
                    + " an unseren Support.");
        } finally {
            // reset runs on success and on failure alike, after the returned list has been built.
            db.reset();
        }
    }

    /**
     * Builds the statement as select, from, where, order and limit, in that order. buildWhere
     * yields "" or "where ...", so the space before it is added here, while buildOrder and
     * buildLimit supply their own leading space.
     */
    private static List queryUsers(Connection conn, int variant, List conditions,
            int maxRows) throws SQLException {
        List<User> users = new ArrayList<User>();

        List selectedColumns = selectColumns(variant);
        String sql = "select ";
        sql += joinColumns(selectedColumns);
        sql += " from " + AppContext.getInstance().getPrefix() + "benutzer";
        // Conditions are inserted into the SQL text as they stand, so each one must already be a
        // complete SQL predicate.
        sql += " " + buildWhere(conditions);
        sql += buildOrder(variant);
        sql += buildLimit(maxRows);

        Statement s = conn.createStatement();
        ResultSet rs = s.executeQuery(sql);
        while (rs.next()) {
            User user = new User();

            // UserMapper receives each entry of selectedColumns as it stands, so it sees pseudo
            // names such as "-6" where the SQL selected createdt.
            for (String column : (List<String>) selectedColumns) {
                UserMapper.populateUser(user, column, rs);
            }

            users.add(user);
        }
        // Under JDBC, closing the Statement also closes its ResultSet.
        s.close();
        return users;
    }

    /**
     * Starts from a copy of baseColumns and appends the column names TableDefinitions lists for
     * this variant. Date pseudo names are normalised here so that joinColumns can turn them into
     * real columns later; "-5" is left as is and also becomes objnummer in joinColumns.
     */
    private static List selectColumns(int variant) {
        // The copy is required: Arrays.asList returns a fixed-size list, so adding to baseColumns
        // directly would throw UnsupportedOperationException.
        List selected = new ArrayList(baseColumns);
        List constraints = TableDefinitions.getColumns("benutzer", variant);
        Iterator colsIt = constraints.iterator();
        while (colsIt.hasNext()) {
            Column column = (Column) colsIt.next();
            String columnName = column.getName();
            // pseudo columns: -1/-2 become -6 (createdt), -3/-4 become -7 (updatedt)
            if (columnName.equals("-1")
                    || columnName.equals("-2")) {
                columnName = "-6";
            } else if (columnName.equals("-3") || columnName.equals("-4")) {
                columnName = "-7";
            }
            if (!constraints.contains(columnName)) {
                selected.add(columnName);
            }
        }
        return selected;
    }

    /**
     * Joins the names with commas and no spaces, replacing pseudo names with real columns. For
     * example, ["objid", "-6", "-5"] gives "objid,createdt,objnummer". selectColumns always passes
     * at least the baseColumns, so the result here is never empty.
     */
    private static String joinColumns(List columns) {
        String cols = "";
        Iterator colsIt = columns.iterator();
        while (colsIt.hasNext()) {
            String col = (String) colsIt.next();
            // A comma goes before every name except the first, which is detected by the string
            // still being empty.
            if (!cols.isEmpty()) {
                cols += ",";
            }
            if (col.equals("-6")) {
                col = "createdt";
            } else if (col.equals("-7")) {
                col = "updatedt";
            } else if (col.equals("-5")) {
                col = "objnummer";
            }
            cols += col;
        }
        return cols;
    }

    /**
     * Joins all conditions with "and". Null or empty input gives "", so the query has no where
     * clause. For example, ["aktiv=1", "admin=0"] gives "where aktiv=1 and admin=0".
     */
    private static String buildWhere(List conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return "";
        }
        String where = null;
        Iterator condsIt = conditions.iterator();
        while (condsIt.hasNext()) {
            String cond = (String) condsIt.next();
            if (where == null) {
                where = cond;
            } else {
                where += " and " + cond;
            }
        }
        if (where != null) {
            where = "where " + where;
        }
        return where;
    }

    /**
     * For example, maxRows 50 gives " limit 51". queryUsers does not trim the extra row, so search
     * can return maxRows+1 users.
     */
    private static String buildLimit(int maxRows) {
        if (maxRows <= 0) {
            return "";
        }
        maxRows++;
        return " limit " + maxRows;
    }

    /**
     * Stores obj as a new row, writes the database-generated objid back into it and returns that
     * id. obj must be a User; any other DataRow fails the cast and ends up as the same
     * AppException as a database error.
     */
    public static int insert(DataRow obj)
            throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            User user = (User) obj;
            int objid = insertRow(conn, user);
            // Setting the id here lets later update, delete or load calls on the same object
            // address the new row.
            user.setId(objid);
            return objid;
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            db.reset();
        }
    }

    @SneakyThrows
    private static int insertRow(Connection conn, User user) {
        String sql = "insert into " + AppContext.getInstance().getPrefix() + "benutzer";
        // objid is left out of the column list, so the database supplies it. The 38 placeholders
        // are bound in the same order below, so adding a column means changing the list, the
        // placeholder count and every later index together.
        sql += "(createdt,updatedt,objnummer,vertragid,loginname,loginpasw,aktiv,anzeigename,admin,anrede,name1,name2,name3,email,tel,bes,loginid,ben_gruppe,rolle_1,rolle_2,rolle_3,rolle_4,rolle_5,rolle_6,rolle_7,rolle_8,rolle_9,rolle_10,rolle_11,rolle_12,rolle_13,rolle_14,rolle_15,rolle_16,rolle_17,rolle_18,rolle_19,rolle_20) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // RETURN_GENERATED_KEYS makes getGeneratedKeys return the new objid after executeUpdate.
        PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        ps.setTimestamp(1, user.getCreatedTimestamp());
        ps.setTimestamp(2, user.getUpdatedTimestamp());
        ps.setString(3, user.getObjectNumber());
        ps.setInt(4, user.getContractId());
        ps.setString(5, user.getLoginName());
        ps.setString(6, user.getLoginPassword());
        ps.setBoolean(7, user.isActive());
        ps.setString(8, user.getDisplayName());
        ps.setBoolean(9, user.isAdmin());
        ps.setString(10, user.getSalutation());
        ps.setString(11, user.getName1());
        ps.setString(12, user.getName2());
        ps.setString(13, user.getName3());
        ps.setString(14, user.getEmail());
        ps.setString(15, user.getPhone());
        ps.setString(16, user.getDescription());
        ps.setInt(17, user.getLoginId());
        ps.setString(18, user.getUserGroup());
        ps.setString(19, user.getRole1());
        ps.setString(20, user.getRole2());
        ps.setString(21, user.getRole3());
        ps.setString(22, user.getRole4());
        ps.setString(23, user.getRole5());
        ps.setString(24, user.getRole6());
        ps.setString(25, user.getRole7());
        ps.setString(26, user.getRole8());
        ps.setString(27, user.getRole9());
        ps.setString(28, user.getRole10());
        ps.setString(29, user.getRole11());
        ps.setString(30, user.getRole12());
        ps.setString(31, user.getRole13());
        ps.setString(32, user.getRole14());
        ps.setString(33, user.getRole15());
        ps.setString(34, user.getRole16());
        ps.setString(35, user.getRole17());
        ps.setString(36, user.getRole18());
        ps.setString(37, user.getRole19());
        ps.setString(38, user.getRole20());
        ps.executeUpdate();
        ResultSet rs = ps.getGeneratedKeys();
        int objid = 0;
        if (rs.next()) {
            objid = rs.getInt(1);
        }
        ps.close();
        // If the driver returns no key, or the key is 0, the insert is treated as failed even
        // though executeUpdate has already run.
        if (objid == 0) {
            throw new Exception("insert into benutzer: objid ist 0.");
        }
        return objid;
    }

    /**
     * Overwrites every stored column except objid, including createdt, with the values in obj, for
     * the row whose objid equals obj's id. The affected-row count is not checked, so an id that
     * matches no row raises no error.
     */
    public static void update(DataRow obj)
            throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            updateRow(conn, (User) obj);
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString() + "\nobj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            db.reset();
        }
    }

    private static void updateRow(Connection conn, User user) throws SQLException {
        String sql = "update " + AppContext.getInstance().getPrefix() + "benutzer";
        // Bind indexes 1 to 38 follow the set list in order, and index 39 is the objid of the
        // where clause.
        sql += " set createdt=?,updatedt=?,objnummer=?,vertragid=?,loginname=?,loginpasw=?,aktiv=?,anzeigename=?,admin=?,anrede=?,name1=?,name2=?,name3=?,email=?,tel=?,bes=?,loginid=?,ben_gruppe=?,rolle_1=?,rolle_2=?,rolle_3=?,rolle_4=?,rolle_5=?,rolle_6=?,rolle_7=?,rolle_8=?,rolle_9=?,rolle_10=?,rolle_11=?,rolle_12=?,rolle_13=?,rolle_14=?,rolle_15=?,rolle_16=?,rolle_17=?,rolle_18=?,rolle_19=?,rolle_20=? where objid=?";
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setTimestamp(1, user.getCreatedTimestamp());
        ps.setTimestamp(2, user.getUpdatedTimestamp());
        ps.setString(3, user.getObjectNumber());
        ps.setInt(4, user.getContractId());
        ps.setString(5, user.getLoginName());
        ps.setString(6, user.getLoginPassword());
        ps.setBoolean(7, user.isActive());
        ps.setString(8, user.getDisplayName());
        ps.setBoolean(9, user.isAdmin());
        ps.setString(10, user.getSalutation());
        ps.setString(11, user.getName1());
        ps.setString(12, user.getName2());
        ps.setString(13, user.getName3());
        ps.setString(14, user.getEmail());
        ps.setString(15, user.getPhone());
        ps.setString(16, user.getDescription());
        ps.setInt(17, user.getLoginId());
        ps.setString(18, user.getUserGroup());
        ps.setString(19, user.getRole1());
        ps.setString(20, user.getRole2());
        ps.setString(21, user.getRole3());
        ps.setString(22, user.getRole4());
        ps.setString(23, user.getRole5());
        ps.setString(24, user.getRole6());
        ps.setString(25, user.getRole7());
        ps.setString(26, user.getRole8());
        ps.setString(27, user.getRole9());
        ps.setString(28, user.getRole10());
        ps.setString(29, user.getRole11());
        ps.setString(30, user.getRole12());
        ps.setString(31, user.getRole13());
        ps.setString(32, user.getRole14());
        ps.setString(33, user.getRole15());
        ps.setString(34, user.getRole16());
        ps.setString(35, user.getRole17());
        ps.setString(36, user.getRole18());
        ps.setString(37, user.getRole19());
        ps.setString(38, user.getRole20());
        ps.setInt(39, user.getId());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Removes the row with obj's id, which must be a User. As with update, no error is raised when
     * that id matches nothing.
     */
    public static void delete(DataRow obj)
            throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            deleteRow(conn, (User) obj);
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString() + "\nobj=" + obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. "
                    + "Bitte werden Sie sich an Support.");
        } finally {
            db.reset();
        }
    }

    private static void deleteRow(Connection conn, User user) throws SQLException {
        String sql = "delete from " + AppContext.getInstance().getPrefix() + "benutzer";
        sql += " where objid=?";
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setInt(1, user.getId());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Fills obj, which must be a User with its id set, from the stored row. Every failure,
     * including loadRow's "Objekt existiert nicht." AppException, is caught here and replaced by
     * the generic unavailable message.
     */
    public static void load(DataRow obj) throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            loadRow(conn, (User) obj);
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString() + "\nobj=" + obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            db.reset();
        }
    }

    /**
     * The id is an int, so it is concatenated straight into the where clause. Fields are copied
     * only from a row whose objid equals the id, but found is set for any returned row, and no
     * rows leads to the AppException below. The id itself is not reassigned.
     */
    private static void loadRow(Connection conn, User user) throws SQLException, AppException {
        String sql = "select objid,createdt,updatedt,objnummer,vertragid,loginname,loginpasw,aktiv,anzeigename,admin,anrede,name1,name2,name3,email,tel,bes,loginid,ben_gruppe,rolle_1,rolle_2,rolle_3,rolle_4,rolle_5,rolle_6,rolle_7,rolle_8,rolle_9,rolle_10,rolle_11,rolle_12,rolle_13,rolle_14,rolle_15,rolle_16,rolle_17,rolle_18,rolle_19,rolle_20 from " + AppContext.getInstance().getPrefix() + "benutzer";
        sql += "  where objid = " + user.getId();
        Statement s = conn.createStatement();
        boolean found = false;
        ResultSet rs = s.executeQuery(sql);
        while (rs.next()) {
            if (rs.getInt("objid") == user.getId()) {
                user.setCreated(rs.getTimestamp("createdt"));
                user.setUpdated(rs.getTimestamp("updatedt"));
                user.setObjectNumber(rs.getString("objnummer"));
                user.setContractId(rs.getInt("vertragid"));
                user.setLoginName(rs.getString("loginname"));
                user.setLoginPassword(rs.getString("loginpasw"));
                user.setActive(rs.getBoolean("aktiv"));
                user.setDisplayName(rs.getString("anzeigename"));
                user.setAdmin(rs.getBoolean("admin"));
                user.setSalutation(rs.getString("anrede"));
                user.setName1(rs.getString("name1"));
                user.setName2(rs.getString("name2"));
                user.setName3(rs.getString("name3"));
                user.setEmail(rs.getString("email"));
                user.setPhone(rs.getString("tel"));
                user.setDescription(rs.getString("bes"));
                user.setLoginId(rs.getInt("loginid"));
                user.setUserGroup(rs.getString("ben_gruppe"));
                user.setRole1(rs.getString("rolle_1"));
                user.setRole2(rs.getString("rolle_2"));
                user.setRole3(rs.getString("rolle_3"));
                user.setRole4(rs.getString("rolle_4"));
                user.setRole5(rs.getString("rolle_5"));
                user.setRole6(rs.getString("rolle_6"));
                user.setRole7(rs.getString("rolle_7"));
                user.setRole8(rs.getString("rolle_8"));
                user.setRole9(rs.getString("rolle_9"));
                user.setRole10(rs.getString("rolle_10"));
                user.setRole11(rs.getString("rolle_11"));
                user.setRole12(rs.getString("rolle_12"));
                user.setRole13(rs.getString("rolle_13"));
                user.setRole14(rs.getString("rolle_14"));
                user.setRole15(rs.getString("rolle_15"));
                user.setRole16(rs.getString("rolle_16"));
                user.setRole17(rs.getString("rolle_17"));
                user.setRole18(rs.getString("rolle_18"));
                user.setRole19(rs.getString("rolle_19"));
                user.setRole20(rs.getString("rolle_20"));
            }
            found = true;
        }
        if (found == false) {
            throw new AppException("Objekt existiert nicht.");
        }
        s.close();
    }

    /**
     * Builds the order by clause from the sort columns TableDefinitions gives for this id, mapping
     * pseudo names to real ones. "-5" becomes two keys so that all-digit object numbers sort by
     * length first, putting "9" before "10". With no sort columns the result is "" and the query
     * is unordered.
     */
    private static String buildOrder(int constraintsId) {
        String order = null;
        List constraints = TableDefinitions.getConstraints("benutzer", constraintsId);
        Iterator consIt = constraints.iterator();
        while (consIt.hasNext()) {
            Column column = (Column) consIt.next();
            String columnName = column.getName();
            if (columnName.equals("-1")
                    || columnName.equals("-2")) {
                columnName = "createdt";
            } else if (columnName.equals("-3") || columnName.equals("-4")) {
                columnName = "updatedt";
            } else if (columnName.equals("-5")) {
                columnName = "length(objnummer),objnummer";
            }
            if (order == null) {
                order = columnName;
            } else {
                order += "," + columnName;
            }
        }

        if (order == null) {
            return "";
        }
        // The ascending branch appends ASC only once, which covers just the last key. The earlier
        // keys use the SQL default, which is also ascending.
        if (TableDefinitions.isUpgradeable("benutzer", constraintsId)) {
            order = " order by " + order + " ASC";
        } else {
            // The descending branch marks every key by replacing each comma. For names ["-1",
            // "-5"], the order "createdt,length(objnummer),objnummer" becomes " order by createdt
            // DESC,length(objnummer) DESC,objnummer DESC".
            order = " order by " + order.replace(",", " DESC,") + " DESC";
        }
        return order;
    }

    /**
     * Appends the display name of every cached user, in the display-name order queryAll uses.
     * Items already in the box are kept, so repeated calls add the names again.
     */
    public static void fillComboBox(JComboBox comboBox) throws AppException {
        List<User> users = getAll();
        Iterator<User> usersIt = users.iterator();
        while (usersIt.hasNext()) {
            User user = usersIt.next();
            comboBox.addItem(user.getDisplayName());
        }
    }

    /**
     * Returns the shared cached list itself, so a caller that changes it changes what every later
     * getAll returns until clearCache runs.
     */
    public static List<User> getAll() throws AppException {
        if (cachedUsers == null) {
            cachedUsers = loadAll();
        }
        return cachedUsers;
    }

    public static void clearCache() {
        cachedUsers = null;
    }

    /**
     * Loads every row, and failures become the same generic AppException that search uses. This
     * method does not store its result; getAll does the caching.
     */
    private static List<User> loadAll() throws AppException {
        DbConnection db = DbConnection.getInstance();
        try {
            Connection conn = db.getConnection();
            List<User> users = queryAll(conn);
            return users;
        } catch (Exception exc) {
            exc.printStackTrace();
            AppContext.getInstance().printError(exc.toString());
            throw new AppException("Portal ist nicht verfügbar."
                    + " Bitte versuchen Sie es erneut später oder wenden Sie sich"
                    + " an unseren Support.");
        } finally {
            db.reset();
        }
    }

    /**
     * Unlike queryUsers, this reads a fixed list of columns by name, sets objid as well, and
     * orders the rows by anzeigename for display.
     */
    private static List<User> queryAll(Connection conn) throws SQLException {
        List<User> users = new ArrayList<User>();
        String sql = "select objid,createdt,updatedt,objnummer,vertragid,loginname,loginpasw,aktiv,anzeigename,admin,anrede,name1,name2,name3,email,tel,bes,loginid,ben_gruppe,rolle_1,rolle_2,rolle_3,rolle_4,rolle_5,rolle_6,rolle_7,rolle_8,rolle_9,rolle_10,rolle_11,rolle_12,rolle_13,rolle_14,rolle_15,rolle_16,rolle_17,rolle_18,rolle_19,rolle_20 from " + AppContext.getInstance().getPrefix() + "benutzer";
        sql += "  order by anzeigename";
        Statement s = conn.createStatement();
        ResultSet rs = s.executeQuery(sql);
        while (rs.next()) {
            User user = new User();
            user.setId(rs.getInt("objid"));
            user.setCreated(rs.getTimestamp("createdt"));
            user.setUpdated(rs.getTimestamp("updatedt"));
            user.setObjectNumber(rs.getString("objnummer"));
            user.setContractId(rs.getInt("vertragid"));
            user.setLoginName(rs.getString("loginname"));
            user.setLoginPassword(rs.getString("loginpasw"));
            user.setActive(rs.getBoolean("aktiv"));
            user.setDisplayName(rs.getString("anzeigename"));
            user.setAdmin(rs.getBoolean("admin"));
            user.setSalutation(rs.getString("anrede"));
            user.setName1(rs.getString("name1"));
            user.setName2(rs.getString("name2"));
            user.setName3(rs.getString("name3"));
            user.setEmail(rs.getString("email"));
            user.setPhone(rs.getString("tel"));
            user.setDescription(rs.getString("bes"));
            user.setLoginId(rs.getInt("loginid"));
            user.setUserGroup(rs.getString("ben_gruppe"));
            user.setRole1(rs.getString("rolle_1"));
            user.setRole2(rs.getString("rolle_2"));
            user.setRole3(rs.getString("rolle_3"));
            user.setRole4(rs.getString("rolle_4"));
            user.setRole5(rs.getString("rolle_5"));
            user.setRole6(rs.getString("rolle_6"));
            user.setRole7(rs.getString("rolle_7"));
            user.setRole8(rs.getString("rolle_8"));
            user.setRole9(rs.getString("rolle_9"));
            user.setRole10(rs.getString("rolle_10"));
            user.setRole11(rs.getString("rolle_11"));
            user.setRole12(rs.getString("rolle_12"));
            user.setRole13(rs.getString("rolle_13"));
            user.setRole14(rs.getString("rolle_14"));
            user.setRole15(rs.getString("rolle_15"));
            user.setRole16(rs.getString("rolle_16"));
            user.setRole17(rs.getString("rolle_17"));
            user.setRole18(rs.getString("rolle_18"));
            user.setRole19(rs.getString("rolle_19"));
            user.setRole20(rs.getString("rolle_20"));
            users.add(user);
        }
        s.close();
        return users;
    }
}
