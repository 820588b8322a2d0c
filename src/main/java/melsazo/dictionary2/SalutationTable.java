/*
 * Creates the prefixed salutation dictionary, one bez text per row. It then seeds two rows whose
 * texts come from the translator for the keys herr and frau.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class SalutationTable {

	protected static String tableName = "dict_anrede";

	public static void createTable(Connection con) throws SQLException {
		String sql = ""
     + "create table "+(AppContext.getInstance().getPrefix())+tableName
     + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100)"
     + ")";
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
		SalutationTable.createIndexes(con);
		// Creation ends by seeding rows. A second createTable call fails at CREATE TABLE on the
		// existing table before any duplicate rows are inserted.
		insertDefaults(con);
	}	
	
	private static void createIndexes(Connection con) {
		if (AppContext.getInstance().isDefaultDb()) {
		} else {
		}
	}	
		  
	private static void insertDefaults(Connection con) throws SQLException {
	  // Each translated text goes through DbConnection.escape before it is put inside the quoted
	  // SQL literal.
	  executeSql(con,"insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez) values('"+DbConnection.escape(Translator.translate("herr"))+"')");
		executeSql(con,"insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez) values('"+DbConnection.escape(Translator.translate("frau"))+"')");
	}
	
	private static void executeSql(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
	}	

}
