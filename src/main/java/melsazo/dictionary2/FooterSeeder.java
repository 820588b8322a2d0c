/*
 * Creates a footer dictionary table and seeds one default row whose bez label and four column
 * texts all come from the translator.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class FooterSeeder {

	protected static String tableName="dict_footer";

	public static void createTable(final Connection connection) throws SQLException {
		// col1 to col4 are VARCHAR(300) each, bez is VARCHAR(100) and def is a TINYINT(1) flag.
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),def TINYINT(1),anz INT,col1 VARCHAR(300),col2 VARCHAR(300),col3 VARCHAR(300),col4 VARCHAR(300))";
		Statement st=connection.createStatement();
		// Throws SQLException if the table already exists, so the seed row is skipped.
		st.executeUpdate(sql);
		st.close();
		seedIfEnabled(connection);
		insertRows(connection);
	}

	private static void seedIfEnabled(final Connection connection) {
		if (AppContext.getInstance().isDefaultDb())
			return;
	}

	private static void insertRows(final Connection connection) throws SQLException {
		// Seeds def=1 and anz=4, matching the four filled columns col1 to col4; every text value
		// is translated, escaped and single-quoted, in the same order as the column list.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,anz,col1,col2,col3,col4) values('"+DbConnection.escape(Translator.translate("rv_896"))+"',1,4,'"+DbConnection.escape(Translator.translate("rv_footer1"))+"','"+DbConnection.escape(Translator.translate("rv_footer2"))+"','"+DbConnection.escape(Translator.translate("rv_footer3"))+"','"+DbConnection.escape(Translator.translate("rv_footer4"))+"')");
	}
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
