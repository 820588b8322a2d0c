/*
 * Reads and writes key/value rows of the prefixed einstellungen table through the shared
 * DbConnection. Rows with benid 0 hold global settings, and other benid values hold one user's
 * settings. Each public method passes the connection to a private query method and calls close2 in
 * finally. Any exception is printed and then replaced by an AppException with a generic
 * unavailable message. Writes try an update first and insert only when no row matched.
 */
package melsazo.b.settings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;

/**
 * Stellt Einstellungen in der Datenbank als Key/Value Paare bereit.
 */
public class SettingsStore
{
    /**
     * Returns the wert stored for key under benid 0, or null when no such row exists.
     */
    public static String getGlobalSetting(AppContext appCtx, String key)
        throws AppException
    {
        String result = null;
        
        DbConnection dbCon = DbConnection.getInstance();
        try {
            result = queryGlobalSetting(appCtx,
                dbCon.getConnection(), key);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Errors from the query, including the coded AppException of the private method, reach
            // the caller only as this generic message.
            throw new AppException("Portal ist nicht verfügbar. " +
                "Bitte versuchen Sie es erneut später oder wenden Sie sich " +
                "an unseren Support.");
        }
        finally {
            dbCon.close2();
        }
        
        return result;
    }
    
    /**
     * Liest Eintrag für allgemeine Benutzer-ID = 0 aus.
     * 
     * @param appCtx Applikationskontext.
     * @param con DB Verbindung.
     * @param key Schlüssel.
     * @return Wert oder Null.
     * @throws SQLException 
     */
    private static String queryGlobalSetting(AppContext appCtx, Connection con,
        String key) throws SQLException, AppException
    {
        String result = null;

        // The key is bound as a parameter, and only the context prefix is concatenated. benid=0
        // restricts the lookup to global rows.
        String sql = "select wert " +
            "from " + appCtx.getPrefix() + "einstellungen where bez=? and benid=0";
        PreparedStatement s = con.prepareStatement(sql);
        s.setString(1, key);
        ResultSet setting = s.executeQuery();
        // If several rows matched, the last one read would win. With the primary key (bez, benid)
        // that SetupHelper creates, at most one row can match.
        while (setting.next()) {
            try {
                String value = setting.getString("wert");
                result = value;
            }
            catch (Exception ex) {
                throw new AppException("(Code: selectGlobal).");
            }
        }
        s.close();
        
        return result;
    }
    
    
    /**
     * Returns all settings of one user as a map from bez to wert. The map is empty, not null, when
     * the user has no rows.
     */
    public static Map getUserSettings(AppContext appCtx, int userId)
        throws AppException
    {
        Map result = null;
        
        DbConnection dbCon = DbConnection.getInstance();
        try {
            result = queryUserSettings(appCtx,
                dbCon.getConnection(), userId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            throw new AppException("Portal ist nicht verfügbar. " +
                "Bitte versuchen Sie es erneut später oder wenden Sie sich " +
                "an unseren Support.");
        }
        finally {
            dbCon.close2();
        }
        
        return result;
    }
    
    private static Map queryUserSettings(AppContext appCtx,
        Connection con, int userId) throws SQLException, AppException
    {
        Map result = new HashMap();
        
        String sql = "select bez,wert from " +
            appCtx.getPrefix() + "einstellungen where benid=" + userId;
        Statement s = con.createStatement();
        ResultSet set = s.executeQuery(sql);
        while (set.next()) {
            try {
                // A null wert is stored as a null map value.
                result.put(set.getString("bez"), set.getString("wert"));
            }
            catch (Exception ex) {
                throw new AppException("(Code: selectEinstBen).");
            }
        }
        s.close();
        
        return result;
    }
    
    /**
     * Speichert eine Benutzer spezifische Einstellung in der Datenbank.
     * 
     * @param appCtx Applikationskontext.
     * @param key Schlüssel.
     * @param value Wert max. 255 Zeichen.
     * @param benutzeId Benutzer-ID.
     * @throws AppException 
     */
    public static void setUserSetting(AppContext appCtx, String key,
        String value, int benutzeId) throws AppException
    {
        // This check runs before any connection is opened. 255 matches the VARCHAR(255) wert
        // column that SetupHelper declares. A null value fails here with a NullPointerException,
        // outside the try block.
        if (value.length() > 255) {
            throw new AppException("Maximal zulässige Größe ist überschritten.");
        }
        
        DbConnection dbCon = DbConnection.getInstance();
        try {
            writeSetting(appCtx,
                dbCon.getConnection(), key, value, benutzeId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            throw new AppException("Portal ist nicht verfügbar. " +
                "Bitte versuchen Sie es erneut später oder wenden Sie sich " +
                "an unseren Support.");
        }
        finally {
            dbCon.close2();
        }
    }
    
    /**
     * Speichert eine Benutzer spezifische Einstellung in der Datenbank.
     * 
     * @param appCtx Applikationskontext.
     * @param con DB Verbindung.
     * @param key Schlüssel.
     * @param value Wert.
     * @param benutzeId Benutzer-ID.
     * @throws SQLException 
     */
    private static void writeSetting(AppContext appCtx, Connection con,
        String key, String value, int benutzeId) throws SQLException
    {
        // Checken, ob überhaupt ein Datensatz vorhanden ist.
        String sql = "update " + appCtx.getPrefix() + "einstellungen " + 
            "set wert=? where bez=?" + 
            " and benid=" + benutzeId;
        PreparedStatement s = con.prepareStatement(sql);
        s.setString(1, value);
        s.setString(2, key);
        // This is the number of updated rows, and 0 means no row exists yet for this key and user.
        // Example: setUserSetting(ctx, "theme", "dark", 5) on an empty table updates 0 rows and
        // inserts ("dark", "theme", 5). A later call with "light" updates 1 row and skips the
        // insert.
        int result = s.executeUpdate();
        s.close();

        if (result == 0) {
            // Anscheinend gibt es diesen Datensatz noch nicht.
            // Wir müssen also einen neuen anlegen.
            sql = "insert into " + appCtx.getPrefix() + "einstellungen" +
                "(wert,bez,benid) values(?,?," + benutzeId + ")";
            // The value is bound first and the key second, to follow the column order (wert, bez,
            // benid) in this insert.
            s = con.prepareStatement(sql);
            s.setString(1, value);
            s.setString(2, key);
            s.executeUpdate();
            s.close();
        }
    }
}
