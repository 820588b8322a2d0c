/*
 * Creates the prefixed table of invoice lines, with INT columns idrechnung and pos, text columns
 * kennung, bez and einheit, and three DECIMAL(22,2) amounts: preis, faktor and summe.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class InvoiceItemTable {

	protected static String tableName = "rechnungsposition";

  public static void createTable(Connection con) throws SQLException {
    String sql = ""
     + "create table "+(AppContext.getInstance().getPrefix())+tableName
     + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,idrechnung INT,pos INT,kennung VARCHAR(20)"
     + ",bez VARCHAR(100),einheit VARCHAR(20)"
     + ",preis DECIMAL(22,2),faktor DECIMAL(22,2),summe DECIMAL(22,2)"
     + ")";
    Statement stmt = con.createStatement();
    stmt.executeUpdate(sql);
    stmt.close();
    InvoiceItemTable.createIndexes(con);
    InvoiceItemTable.afterCreate(con);
  }	
  
  private static void createIndexes(Connection con) {
    if (AppContext.getInstance().isDefaultDb()) {
    } else {
    }
  }	  
  
  private static void afterCreate(Connection con) {
  }	
  
}
