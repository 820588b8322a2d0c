/*
 * Reads the schema version stored in the settings table and stops the program if the database is
 * newer. Otherwise it hands the missing schema steps to an UpgradeTask on its own thread while a
 * progress dialog counts them.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.ProgressDialog;

public class DatabaseUpgrader {

  public static void upgrade(AppContext ctx) throws AppException {
    DbConnection myConHandler = DbConnection.getInstance();
    try {
      Connection myCon = myConHandler.getConnection();
      int dbvers = DatabaseUpgrader.getDbVersion(ctx,myCon);
      // The program version is 1, so a stored version of 2 or more came from a newer program and
      // the process ends after the message.
      if (dbvers > 1) {
        ctx.showErrorMessage("Das Programm hat eine ältere Version als die Datenbank. Bitte aktualisieren Sie das Programm."+
        "\n\nProgramm-Version: 1"+
        "\nDatenbank-Version: "+dbvers+"");
        System.exit(0);
      }
      // These are the steps the dialog counts: version -1 gives 3 + 38 = 41, version 0 gives 38,
      // and version 1 gives 0, which returns without a dialog.
      int assumedNumberOfTables = 0;
      if (dbvers < 0)
        assumedNumberOfTables += 3; 
      if (dbvers < 1)
        assumedNumberOfTables += 38; 
      if (assumedNumberOfTables == 0)
        return;
      ProgressDialog progressDialog = new ProgressDialog(Translator.translate("datenbank_wird_aktualisiert"),assumedNumberOfTables);
      // The task gets this same connection and handler, and it writes the new version itself at
      // the end of each block.
      Thread theThread = new Thread(new UpgradeTask(dbvers,myCon,progressDialog,ctx,myConHandler));
      theThread.start();
      progressDialog.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
      ctx.printError(e.toString());
      throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    } finally {
      myConHandler.reset();
    }
  }

  private static int getDbVersion(AppContext ctx, Connection myCon) throws SQLException,AppException {
    int ret = 0;
    String sql = ""+
    "select wert "+
    "from "+ctx.getPrefix()+"einstellungen "+
    "where bez='db_version'"+
    "";
    Statement stmt = myCon.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    // With no db_version row the result stays 0. With several rows the last one read wins, and a
    // non-numeric wert becomes an AppException.
    while (rs.next()) {
      try {
        ret = Integer.parseInt(rs.getString("wert"));
      } catch (Exception e) {
        ctx.printError(e.toString());
        throw new AppException("(Code: getDbVersion).");
      }
    }
    stmt.close();
    return ret;
  }
  
  static void setDbVersion(AppContext ctx, Connection myCon, int ver) throws SQLException {
    String sql = "update "+ctx.getPrefix()+"einstellungen set wert='"+ver+"' where bez='db_version'";
    Statement stmt = myCon.createStatement();
    stmt.executeUpdate(sql);
    stmt.close();
  }

}
