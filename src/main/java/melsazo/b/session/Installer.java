package melsazo.b.session;

import java.sql.Connection;

import melsazo.dict.User;
import melsazo.dictionary.UserDao;
import melsazo.dictionary2.UserLoginTable;
import melsazo.dictionary2.UserTable;
import melsazo.ui.AppContext;

/**
 * Sets up an empty database with the settings table, the first admin user and that user's first
 * login.
 */
public class Installer
{
  /**
   * Führt die Erstinstallation aus.
   * 
   * @param con DB Connection
   * @param login Login-Name
   * @param pass Passwort
   */
  public static void install(Connection con, String login, String pass)
  {
    try {
      // An empty prefix means the tables are created without a schema qualifier.
      String prefix = "";
      
      // Tabelle einstellungen erzeugen.
      SetupHelper.createSettingsTable(con, prefix);
      
      // Tabelle einstellungen ergänzen.
      SetupHelper.insertDbVersion(con, prefix);
      
      // Benutzer in die Datenbank einfügen.
      User user = SetupHelper.createUser(0, login, pass, "Administrator", "");
      // The user must be in the context before createLogin, which reads the user id from there.
      AppContext.getInstance().setUser(user);
      // Both tables must exist before the insert below writes into them.
      UserTable.createTable(con);
      UserLoginTable.createTable(con);
      UserDao.insert(user);
      
      // Ersten Login-Eintrag erstellen.
      int loginId = LoginService.createLogin(con);
      user.setLoginId(loginId);
    }
    catch (Exception ex) {
      // Failures only show a message; steps already done stay in the database.
      AppContext.getInstance().showErrorMessage("Fehler: " + ex);
    }    
  }
}
