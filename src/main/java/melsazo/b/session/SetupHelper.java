package melsazo.b.session;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import melsazo.dict.User;
import melsazo.ui.AppContext;

/**
 * Hilfsklasse zur Erzeugung von Daten zu einer frischen Installation.
 */
public class SetupHelper
{
    /**
     * Erzeugt die Tabelle einstellungen.
     * 
     * @param con DB Verbindung.
     * @throws java.sql.SQLException
     */
    public static void createSettingsTable(Connection con, String prefix)
        throws SQLException
    {
        // A non-empty prefix becomes a schema qualifier, for example "p5" gives
        // "p5.einstellungen".
        if (!prefix.isEmpty()) {
            prefix = prefix + ".";
        }

        // The key is (bez, benid), so each setting name exists once per user id; id 0 holds global
        // values.
        String statement =
            "create table " + prefix + "einstellungen " +
            "(bez VARCHAR(255),wert VARCHAR(255),benid INT,primary key (bez, benid))";
        
        con.createStatement().executeUpdate(statement);
    }
    
    /**
     * Fügt den Eintrag db_version in die Tabelle einstellungen ein.
     * 
     * @param con DB Verbindung.
     * @throws java.sql.SQLException
     */
    public static void insertDbVersion(Connection con, String prefix)
        throws SQLException
    {
        if (!prefix.isEmpty()) {
            prefix = prefix + ".";
        }
        
        String statement =
            "insert into " + prefix + "einstellungen" +
            "(bez,wert,benid) values ('db_version', '0', 0)";
        
        // The version starts at "0" under user id 0, where global settings are read.
        con.prepareStatement(statement).executeUpdate();
    }
    
    /**
     * Erzeugt einen Datensatz im Objekt Benutzer.
     * 
     * @param sourcesafeDb ID der Datenbank / Mandant.
     * @param login Login-Name.
     * @param pass Passwort.
     * @param displayName Anzeigename.
     * @param email E-Mail.
     * @return Das neu angelegte User-Objekt.
     */
    public static User createUser(int sourcesafeDb, String login,
        String pass, String displayName, String email)
    {
        // The first user always gets id 1 and object number "1".
        User u = new User();
        u.setId(1);
        Timestamp time = new Timestamp(System.currentTimeMillis());
        u.setCreated(time);
        u.setUpdated(time);
        u.setObjectNumber("1");
        u.setContractId(sourcesafeDb);
        u.setLoginName(login);
        // If hashing fails, only a message is shown and the user is returned without a password.
        try {
            u.setLoginPassword(PasswordHasher.hash(pass));
        }
        catch (Exception ex) {
            AppContext.getInstance().showErrorMessage("Unbekannter Fehler. [100]");
        }
        u.setActive(true);
        u.setDisplayName(displayName);
        u.setAdmin(true);
        u.setSalutation("");
        u.setName1(displayName);
        u.setName2("");
        u.setName3("");
        u.setEmail(email);
        u.setPhone("");
        u.setDescription("");
        
        return u;
    }
}
