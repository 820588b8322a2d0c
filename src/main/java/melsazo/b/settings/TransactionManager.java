package melsazo.b.settings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import melsazo.dict.LockRecord;
import melsazo.dictionary.TableDispatcher;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;

/**
 * Führt Transaktionen wie Sperren und Entsperren durch.
 */
public class TransactionManager
{
    /**
     * Stellt einen neuen Eintrag in der Transaktionstabelle an und sperrt das
     * Objekt.
     * 
     * @param appCtx Applikationskontext.
     * @param tableName Tabelle.
     * @param objId Objekt-ID.
     * @return Sperr-Datensatz oder null.
     * @throws AppException 
     */
    public static LockRecord acquireLock(AppContext appCtx,
        String tableName, int objId) throws AppException
    {
        LockRecord result = null;
        
        DbConnection dbCon = DbConnection.getInstance();
        try {
            // Eintrag in der Transaktionstabelle.
            int lockId = insertLock(appCtx, dbCon.getConnection(),
                tableName, objId);
            // A non-zero id means this session now holds the lock.
            if (lockId != 0) {
                // Sperre war erfolgreich eingetragen.
                result = new LockRecord();
                result.setId(lockId);
                result.setLoginId(appCtx.getUser().getLoginId());
            }
            else {
                // Es besteht bereits eine Sperre; den vorhandenen
                // Sperr-Eintrag laden.
                List conditions = new ArrayList();
                // Loads the current lock on the same table and object, to show who holds it.
                conditions.add("tab='" + tableName + "'");
                conditions.add("objid_lock=" + objId);
                List lock = TableDispatcher.load("transaktion", 0,
                    conditions, 1);
                // If the other lock vanished in the meantime, null is returned.
                if (!lock.isEmpty()) {
                    result = (LockRecord) lock.get(0);
                }
            }  
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // All failures become an AppException without a message.
            throw new AppException();
        }
        finally {
            dbCon.close2();
        }

        return result;
    }

    /**
     * Fügt einen neuen Datensatz in die Transaktionstabelle ein und sperrt
     * das angegebene Objekt.
     * 
     * @param appCtx Applikationskontext zur Ermittlung der Benutzer-ID
     * sowie Benutzername.
     * @param con Datenbankverbindung.
     * @param tableName Tabellen-Bezeichnung.
     * @param objId ID des gesperrten Objekts.
     * @return Primärschlüssel der neuen Transaktion oder 0, wenn
     * fehlgeschlagen.
     * @throws SQLException
     */
    private static int insertLock(AppContext appCtx, Connection con,
        String tableName, int objId) throws SQLException
    {
        // The insert and the existence check are one statement, so a second lock on the same table
        // and object adds no row.
        PreparedStatement prepStmt = con.prepareStatement(
            "insert into " + appCtx.getPrefix() + "transaktion" +
            "(createdt,loginid,benutzer,tab,objid_lock) select " +
            "?,?,?,?,? from dual where not exists " +
            "(SELECT objid FROM " + appCtx.getPrefix() + "transaktion t2 " +
            "where tab=? and objid_lock=?);",
            Statement.RETURN_GENERATED_KEYS);
        prepStmt.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
        prepStmt.setInt(2, appCtx.getUser().getLoginId());
        prepStmt.setString(3, appCtx.getUser().getDisplayName());
        prepStmt.setString(4, tableName);
        prepStmt.setInt(5, objId);
        prepStmt.setString(6, tableName);
        prepStmt.setInt(7, objId);
        // When the object is already locked, no row is inserted and no key comes back, so 0 is
        // returned.
        prepStmt.executeUpdate();
        ResultSet generated = prepStmt.getGeneratedKeys();
        int result = 0;
        // Without a generated key the result stays 0, which callers read as already locked.
        if (generated.next()) {
            result = generated.getInt(1);
        }        
        prepStmt.close();
        
        return result;
    }
    
    /**
     * Checkt, ob die Transaktion eines entsprechenden Objekts in der
     * Transaktionstabelle noch existiert.
     * 
     * @param lockRecord Datensatz.
     * @return true Wenn existent in Transaktion, sonst false.
     * @throws AppException 
     */
    public static boolean isLockValid(LockRecord lockRecord) throws AppException
    {
        boolean result = false;
        
        try {
            //
            // Hier wird noch einmal die Datenbank angesprochen.
            // Wenn die Verbindung unterbrochen wurde, bekommen wir hier Fehler.
            //
            ResultSet rs = DbConnection.query("select objid from " +
                    AppContext.getInstance().getPrefix() + "transaktion" +
                    " where objid=" + lockRecord.getId());
            // Any row means the lock still exists.
            while (rs.next()) {
                // Transaktion ist vorhanden.
                result = true;
            }
            // Closes the statement behind the result, which also closes the result set.
            rs.getStatement().close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString());
            // A broken connection raises an error here instead of reporting the lock as gone.
            throw new AppException();
        }
        
        return result;
    }
    
    /**
     * Der Sperrdialog wird angezeigt, wenn das Objekt sich schon in
     * Bearbeitung von einem anderen Benutzer befindet.
     */
    public static void showLockDialog(LockRecord transaction)
    {
        // Blocks until the modal dialog is closed.
        new LockDialog(transaction).setVisible(true);
    }
    
    public static void showDeletedMessage(LockRecord transaction)
    {
        AppContext.getInstance().showErrorMessage("Die Transaktion wurde " +
            "gelöscht. Das Objekt kann nicht gespeichert werden.");
    }

    /**
     * Löscht einen Sperreintrag.
     * 
     * @param id ID des Sperreintrags.
     * @throws AppException
     */
    public static void deleteLock(int id)
        throws AppException
    {
        // The id is an int, so building it into the SQL text cannot change the statement.
        String statement = "delete from " + AppContext.getInstance().getPrefix() + 
            "transaktion" + " where objid=" + id;
        DbConnection.runUpdate(AppContext.getInstance(), statement);
    }
}
