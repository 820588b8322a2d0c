package melsazo.b.session;

import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import melsazo.dict.User;
import melsazo.dict.UserLogin;
import melsazo.dictionary.UserDao;
import melsazo.dictionary.UserLoginDao;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;

/**
 * Logs a user in by name and password hash and records a new login entry.
 */
public class LoginService
{
  /**
   * Führt den Anmeldevorgang durch.
   * 
   * @param login Login-Name.
   * @param password Passwort.
   * @throws ClassNotFoundException 
   * @throws NoSuchAlgorithmException 
   * @throws SQLException 
   */
  public static void login(String login, String password) 
      throws ClassNotFoundException, NoSuchAlgorithmException, SQLException,
          AppException
  {
    // Benutzer suchen in der DB.
    User u = findUser(login, password, 0);
    // A null user means no match; the context is then left unchanged and nothing is thrown.
    if (u != null) {
      // Set before createLogin, which reads the user id from the context.
      AppContext.getInstance().setUser(u);
      
      // Weitere Benutzer-Eigenschaften laden.
      UserDao.load(u);
      
      // Login-Einträge
      int loginId = createLogin(DbConnection.getInstance().getConnection());
      u.setLoginId(loginId);      
    }
  }
  
  /**
   * Sucht den Anwender in der DB.
   * 
   * @param login Login-Name.
   * @param password Passwort.
   * @param contractId ID des Vertrags (0 ohne Präfix).
   * @return User oder Null wenn nicht gefunden.
   * @throws ClassNotFoundException 
   * @throws NoSuchAlgorithmException 
   * @throws SQLException 
   */
  private static User findUser(String login, String password, int contractId) 
      throws ClassNotFoundException, NoSuchAlgorithmException, SQLException
  {
    User result = null;
    String pass = PasswordHasher.hash(password);

    Connection con = DbConnection.getInstance().getConnection();
    String prefix = "";
    // Contract 0 reads the unprefixed table; for example 7 reads "p7.benutzer".
    if (contractId != 0) {
      prefix = "p" + contractId + ".";
    }

    String sql = "select objid from " + prefix + "benutzer where " + 
      "loginname=? and loginpasw=?";
    PreparedStatement su = con.prepareStatement(sql);
    su.setString(1, login);
    su.setString(2, pass);
    ResultSet usr = su.executeQuery();
    // If several rows match, the last one wins.
    while (usr.next()) {
      User u = new User();
      u.setId(usr.getInt("objid"));
      result = u;
    }
    su.close();
    return result;
  }
  
  /**
   * Erstellt den Login-Eintrag.
   * 
   * @param con DB Verbindung.
   * @return Login Id.
   */
  public static int createLogin(Connection con)
  {
    // A single step, so it can also be called from installation with its own connection.
    int loginId;
    loginId = insertLoginRecord(con);
    return loginId;
  }
  
  /**
   * Erstellt den Login-Eintrag.
   * 
   * @param con Datenbank-Verbindung.
   * @return Datensatz-ID des Login-Eintrags.
   */
  public static int insertLoginRecord(Connection con)
  {
    try {
      UserLogin transaction = new UserLogin();
      transaction.setCreated(new Timestamp(System.currentTimeMillis()));
      transaction.setUserId(AppContext.getInstance().getUser().getId());
      transaction.setActivity(1);
      int loginId = UserLoginDao.insertLogin(transaction);
      // An id of 0 means no key came back and is treated as an error.
      if (loginId == 0) {
        throw new Exception("insert into vr_portal_login: loginid ist 0.");
      }
      return loginId;
    }
    catch (Throwable t) {
      // Passes the original checked or unchecked exception on without wrapping it.
      throw rethrow(t);
    }
  }

  /**
   * Wirft die Ausnahme unverändert weiter, ohne sie deklarieren zu müssen.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The cast is unchecked, so the throwable leaves unchanged while the signature still declares
    // RuntimeException.
    throw (T) t;
  }
}
