/*
 * Keeps one lazily opened JDBC connection in a single shared instance. The static helpers run
 * statements on it: runUpdate for changes, query for reads, and isNumberTaken for a uniqueness
 * check. Each failure is turned into an AppException carrying the same user message. close2 drops
 * the connection so the next getConnection opens a new one.
 */
package melsazo.ui;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.b.session.LoginSettings;

public class DbConnection {
    private Connection connection;

    /**
     * Created on first use by getInstance; every static helper goes through it, so they all share
     * one connection.
     */
    private static DbConnection instance;

    public static DbConnection getInstance() {
        if (instance == null)
            instance = new DbConnection();
        return instance;
    }

    /**
     * The connection opens on the first call and is returned unchanged on later calls.
     */
    public Connection getConnection() throws ClassNotFoundException, SQLException {
        if (connection == null) {
            // Loads the MySQL driver class by name before the first connect.
            Class.forName("com.mysql.jdbc.Driver");

            // Active database 1 connects with fixed arguments; any other value uses the URL and
            // credentials from LoginSettings.
            if (AppContext.getInstance().getActiveDb() == 1) {
                connection = DriverManager.getConnection("301", "302", "303");
            } else {
                connection = DriverManager.getConnection(LoginSettings.getUrl(), LoginSettings.getDbUser(), LoginSettings.getDbPassword());
            }
        } else {
            try {
                // For a cached connection, isClosed is only printed; the connection is not
                // reopened here.
                System.out.println("Connection-DEBUG: " + connection.isClosed());
            } catch (SQLException ex1) {
                System.out.println("Connection-DEBUG-Error: " + ex1);
            }
        }
        return connection;
    }

    /**
     * Does nothing; query and isNumberTaken call it in their finally blocks.
     */
    public void reset() {
    }

    public void close2() {
        if (connection != null) {
            try {
                // The field is only set to null after a successful close, so the next
                // getConnection reconnects. If close throws, the field keeps the old connection.
                connection.close();
                connection = null;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            System.out.println("My-SQL Connection closed.");
        }
    }

    public static void runUpdate(AppContext app, String query) throws AppException {
        // Try-with-resources closes the statement; the shared connection stays open for reuse.
        try (PreparedStatement pstmt = DbConnection.getInstance().getConnection().prepareStatement(query)) {
            pstmt.executeUpdate();

        } catch (SQLException sqlex) {
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } catch (ClassNotFoundException cnfex) {
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        }
    }

    /**
     * Prints the SQL, runs it on the shared connection, and returns the result set unread. Any
     * failure is printed and logged together with the SQL, then thrown again as an AppException.
     */
    public static ResultSet query(String query) throws AppException {
        System.out.println(query);

        DbConnection connectObj = DbConnection.getInstance();
        AppContext app = AppContext.getInstance();
        ResultSet rs = null;
        try {
            Connection con = connectObj.getConnection();
            rs = runQuery(app, con, query);
        } catch (Exception e2) {
            e2.printStackTrace();
            app.printError(e2.toString() + "\n" + "selectSql=" + query);

            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connectObj.reset();
        }
        return rs;
    }

    private static ResultSet runQuery(AppContext app, Connection con, String query) throws SQLException {
        // A plain Statement runs the SQL text exactly as the caller built it.
        Statement stmt = con.createStatement();
        return stmt.executeQuery(query);
    }

    /**
     * Returns true when another row in the prefixed table has the same objnummer. objid<>? leaves
     * out the record itself, so record 42 keeping its own number is not reported as taken.
     */
    public static boolean isNumberTaken(String table, String number, int objId) throws AppException {
        boolean numberTaken = false;

        // Only the table name is joined into the SQL text; the number and id are bound as
        // parameters.
        String query = "select objid from " + AppContext.getInstance().getPrefix() + table + " where objnummer=? and objid<>?";
        System.out.println(query);

        DbConnection connectObj = DbConnection.getInstance();
        AppContext app = AppContext.getInstance();
        PreparedStatement pstmt;
        try {
            // A failure while getting the connection or preparing the statement gives the same
            // user message as the other helpers.
            pstmt = connectObj.getConnection().prepareStatement(query);
        } catch (Exception e2) {
            e2.printStackTrace();
            app.printError(e2.toString() + "\n" + "selectSql=" + query);

            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connectObj.reset();
        }
        try {
            try {
                pstmt.setString(1, String.valueOf(number));
                pstmt.setInt(2, objId);
                ResultSet rs = pstmt.executeQuery();
                if (rs.next()) {
                    numberTaken = true;
                }
            } finally {
                // The statement is closed whether or not the query succeeds; an SQLException from
                // running it is logged and turned into an AppException.
                pstmt.close();
            }
        } catch (SQLException ex) {
            AppContext.getInstance().printError("SQL-Exception in MysqlConnect.istNummerVergeben: " + ex.toString());
            throw new AppException("");
        }
        return numberTaken;
    }

    // Escapes a value for use inside a single-quoted MySQL string literal; null stays null.
    public static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Example: a'b\c becomes a''b\\c.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public static String lastQuery;
}
