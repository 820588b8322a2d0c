/*
 * Deletes the current login's rows from the prefixed transaktion table, matched by the user's
 * login id, and then calls close2 on the shared DbConnection. It also attaches a
 * SessionWindowListener to a given frame.
 */
package melsazo.b.session;

import java.awt.Frame;
import java.sql.PreparedStatement;

import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;

public class SessionCleaner
{

  /**
   * Löscht die existierenden Login-Records in der Transaktionstabelle, in denen
   * die aktuelle Login-Id eingetragen ist.
   */
  public static void deleteLoginRecords()
  {
    try {
      PreparedStatement stmt = DbConnection.getInstance().getConnection().
          prepareStatement("delete from " + AppContext.getInstance().
          getPrefix() + "transaktion" + " where loginid=?");
      stmt.setInt(1, AppContext.getInstance().getUser().getLoginId());
      stmt.executeUpdate();
      stmt.close();
      DbConnection.getInstance().close2();
    }
    catch (Exception ex) {
      // Any failure is only printed here and never reaches the caller.
      ex.printStackTrace();
    }
  }

  public static void addWindowCleanup(Frame frame)
  {
    frame.addWindowListener(new SessionWindowListener());
  }
}
