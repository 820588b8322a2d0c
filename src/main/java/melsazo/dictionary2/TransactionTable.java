/*
 * Creates the prefixed table with an auto-increment objid, a createdt that defaults to the insert
 * time, and columns loginid, benutzer, tab and objid_lock. createIndexes and afterCreate run after
 * the DDL.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class TransactionTable {

	protected static String tableName = "transaktion";
	
  public static void createTable(Connection con) throws SQLException {
    String sql = ""
     + "create table "+(AppContext.getInstance().getPrefix())+tableName
     + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp"
     + ",loginid INT,benutzer VARCHAR(100),tab VARCHAR(100),objid_lock INT"
     + ")";
    Statement stmt = con.createStatement();
    stmt.executeUpdate(sql);
    stmt.close();
    TransactionTable.createIndexes(con);
    TransactionTable.afterCreate(con);
  }	
  
  private static void createIndexes(Connection con) {
    if (AppContext.getInstance().isDefaultDb()) {
    } else {
    }
  }
  
  private static void afterCreate(Connection con) {
  }	
  
}
