package melsazo.b.settings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.ui.DbConnection;

/**
 * Hilfsklasse zum Absetzen von Abfragen gegen die Datenbank.
 */
public class QueryHelper
{
    /**
     * Führt die Abfrage durch.
     * 
     * @param query SQL.
     * @return Ergebnis.
     * @throws AppException 
     */
    public static List queryRows(String query) throws AppException
    {
        // Runs any SQL and returns each row as a list of column strings.
        List result = null;
        
        DbConnection dbCon = DbConnection.getInstance();
        try {
            result = runQuery(dbCon.getConnection(), query);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            throw new AppException("Portal ist nicht verfügbar. " +
                "Bitte versuchen Sie es erneut später oder wenden Sie sich " +
                "an unseren Support.");
        }
        finally {
            // The connection is released even when the query fails.
            dbCon.close2();
        }
        
        return result;
    }
    
    /**
     * Führt die angegebene Abfrage mit der gegebenen Verbindung durch.
     * 
     * @param con DB Verbindung.
     * @param query Abfrage.
     * @return Ergebnis.
     * @throws SQLException 
     */
    private static List runQuery(Connection con, String query) throws SQLException
    {
        List result = new ArrayList();
        
        Statement st = con.createStatement();
        ResultSet set = st.executeQuery(query);
        // JDBC columns are counted from 1, so the loop runs from 1 to colCount.
        int colCount = set.getMetaData().getColumnCount();
        while (set.next()) {
            List records = new ArrayList();
            for (int i = 1; i <= colCount; i++) {
                // Every value is read as a string; SQL NULL becomes a null entry.
                records.add(set.getString(i));
            }
            result.add(records);
        }
        st.close();
        
        return result;
    }
}
