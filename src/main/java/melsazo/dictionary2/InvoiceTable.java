/*
 * Creates the prefixed invoice table in one wide DDL statement and then indexes objnummer.
 * Customer, address-line, letter-text, amount, bank and footer values are all flat columns of the
 * invoice row itself. The CREATE TABLE must come before createIndexes, which then runs before
 * afterCreate.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class InvoiceTable {

	protected static String tableName = "rechnung";

  public static void createTable(Connection con) throws SQLException {
    String sql = ""
     + "create table "+(AppContext.getInstance().getPrefix())+tableName
     + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp,updatedt TIMESTAMP null default current_timestamp"
     + ",objnummer VARCHAR(100),create_ben VARCHAR(100),update_ben VARCHAR(100),rechnungsart VARCHAR(100),datum DATE,leist_ab DATE,leist_bis DATE,rstatus_bez VARCHAR(100),rstatus_bez_bis DATE,rstatus_zv VARCHAR(100),rstatus_bez_am DATE,logoname VARCHAR(100),logopfad VARCHAR(100),notiz VARCHAR(500),kunde_nr VARCHAR(100),kunde_adr1 VARCHAR(100),kunde_adr2 VARCHAR(100),kunde_adr3 VARCHAR(100),kunde_adr4 VARCHAR(100),kunde_adr5 VARCHAR(100),kunde_adr6 VARCHAR(100),kunde_adr7 VARCHAR(100),kunde_anrede VARCHAR(100),kunde_name VARCHAR(100),kunde_mail VARCHAR(100),kunde_tel VARCHAR(100),kunde_kat VARCHAR(100),kunde_ustid VARCHAR(30),a_bez VARCHAR(100),a_brief VARCHAR(100),a_z1 VARCHAR(100),a_z2 VARCHAR(100),a_z3 VARCHAR(100),a_z4 VARCHAR(100),a_z5 VARCHAR(100),a_z6 VARCHAR(100),a_z7 VARCHAR(100),a_z8 VARCHAR(100),a_z9 VARCHAR(100),a_z10 VARCHAR(100),txt_bez VARCHAR(100),txt1 VARCHAR(2000),txt2 VARCHAR(2000),betragnetto DECIMAL(22,2),betragmwstsatz DECIMAL(22,2),betragmwst DECIMAL(22,2),betragbrutto DECIMAL(22,2),zahlm VARCHAR(100),zahlmmitbankdaten TINYINT(1),bank_bez VARCHAR(100),bank_1 VARCHAR(100),bank_2 VARCHAR(100),bank_3 VARCHAR(100),bank_4 VARCHAR(100),verwz VARCHAR(100),geldkonto VARCHAR(100),f_bez VARCHAR(100),f_anz INT,f_1 VARCHAR(250),f_2 VARCHAR(250),f_3 VARCHAR(250),f_4 VARCHAR(250),postversendet DATE"
     + ")";
    Statement stmt = con.createStatement();
    stmt.executeUpdate(sql);
    stmt.close();
		// These unqualified calls go to this class's own private methods. Indexing needs the table
		// created just above.
		createIndexes(con);
    afterCreate(con);
  }	
  
	/**
	 * On the default database a named index IND_rechnung_objnummer is built with CREATE INDEX.
	 * Otherwise the prefixed table gets an unnamed index through ALTER TABLE ... ADD INDEX.
	 */
	private static void createIndexes(Connection con) throws SQLException {
		if (AppContext.getInstance().isDefaultDb()) {
			executeSql(con, "CREATE INDEX IND_"+tableName+"_objnummer ON "+tableName+"(objnummer)");
		} else {
			executeSql(con, "ALTER TABLE "+(AppContext.getInstance().getPrefix())+tableName+" ADD INDEX (objnummer)");
		}
	}	
  
  private static void afterCreate(Connection con) {
  }	

	/**
	 * Runs a single update statement and closes it. An SQLException propagates through
	 * createIndexes to createTable's caller.
	 */
	private static void executeSql(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
	}    
  
}
