/*
 * Creates a mail template table whose rows hold a bez label, a def flag, a betreff text and a txt
 * body, and seeds fourteen rows from translator keys rv_mail_1 to rv_mail_14. createTable builds
 * the prefixed table and then calls insertRows, which sends each row through executeInsert as its
 * own statement. Only the first row is flagged as default.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class MailTemplateSeeder {

	/**
	 * Appended to the AppContext prefix each time a statement is built, so a prefix of x_ targets
	 * x_dict_mailvorlage.
	 */
	protected static String tableName="dict_mailvorlage";

	public static void createTable(final Connection connection) throws SQLException {
		
		// txt allows up to 5000 characters, betreff 250 and bez 100, so a longer translation does
		// not fit its column.
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),def TINYINT(1),betreff VARCHAR(250),txt VARCHAR(5000))";
		Statement st=connection.createStatement();
		// Throws SQLException if the prefixed table already exists, and no template row is then
		// inserted.
		st.executeUpdate(sql);
		st.close();
		seedIfEnabled(connection);
		insertRows(connection);
	}

	private static void seedIfEnabled(final Connection connection) {
		if (AppContext.getInstance().isDefaultDb())
			return;
	}

	/**
	 * Each row builds its three texts from one number: for row 3 the keys are rv_mail_3_bez,
	 * rv_mail_3_betr and rv_mail_3_txt, each translated, passed through DbConnection.escape and
	 * wrapped in single quotes. The rows are inserted in order 1 to 14, one statement each.
	 */
	private static void insertRows(final Connection connection) throws SQLException {
		
		// Row 1 is the only one with def=1; every later row writes 0, so exactly one seeded
		// template is marked default.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_1_bez"))+"',1,'"+DbConnection.escape(Translator.translate("rv_mail_1_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_1_txt"))+"')");
		// From row 2 on, the def literal is 0; changing it here would give two default rows.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_2_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_2_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_2_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_3_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_3_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_3_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_4_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_4_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_4_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_5_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_5_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_5_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_6_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_6_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_6_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_7_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_7_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_7_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_8_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_8_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_8_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_9_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_9_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_9_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_10_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_10_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_10_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_11_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_11_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_11_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_12_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_12_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_12_txt"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_13_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_13_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_13_txt"))+"')");
		// Row 14 is the last; a fifteenth row would follow the same pattern with rv_mail_15 keys
		// and def 0.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,betreff,txt) values('"+DbConnection.escape(Translator.translate("rv_mail_14_bez"))+"',0,'"+DbConnection.escape(Translator.translate("rv_mail_14_betr"))+"','"+DbConnection.escape(Translator.translate("rv_mail_14_txt"))+"')");
	}
	/**
	 * Opens a new Statement per insert on the shared connection and closes it after executeUpdate;
	 * a failing insert throws SQLException back through insertRows to the caller of createTable.
	 */
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
