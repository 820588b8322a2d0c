/*
 * Creates a table of numbered lines, each with an integer oid, a zeile label and a translated bez
 * text, and seeds forty rows from translator keys nur_de_euerkonto_1 to nur_de_euerkonto_40.
 * createTable builds the prefixed table first and then calls insertRows, which sends one insert
 * statement per row through executeInsert. The oid and zeile values are written as literals rather
 * than derived, so they follow their own numbering, with a gap and an offset traced in the row
 * comments below.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class ExpenseAccountSeeder {

	/**
	 * Joined after the AppContext prefix each time a statement is built, so a prefix of x_ gives
	 * x_dict_euerausgabenkonto.
	 */
	protected static String tableName="dict_euerausgabenkonto";

	/**
	 * Must be the first call for a new prefix, because insertRows targets the table this statement
	 * creates.
	 */
	public static void createTable(final Connection connection) throws SQLException {
		// oid is a plain INT apart from the auto-increment objid key; zeile is VARCHAR(10) text,
		// so labels such as '23' compare as strings, and bez allows up to 250 characters.
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,oid INT,zeile VARCHAR(10),bez VARCHAR(250))";
		Statement st=connection.createStatement();
		// Throws SQLException if the prefixed table already exists; insertRows then never runs.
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
	 * Rows are sent one statement at a time on the given connection, in key order 1 to 40; if one
	 * insert fails, the rows already written stay unless the caller rolls back a transaction on
	 * that connection.
	 */
	private static void insertRows(final Connection connection) throws SQLException {
		// For keys 1 to 13, oid and zeile match: oid 23 with '23' through oid 35 with '35'.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(23,'23','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_1"))+"')");
		// Each bez is the translated text for its key, passed through DbConnection.escape and
		// placed inside single quotes, while oid is an unquoted number and zeile a quoted string.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(24,'24','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_2"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(25,'25','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_3"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(26,'26','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_4"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(27,'27','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_5"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(28,'28','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_6"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(29,'29','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_7"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(30,'30','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_8"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(31,'31','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_9"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(32,'32','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_10"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(33,'33','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_11"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(34,'34','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_12"))+"')");
		// Key 13, oid 35 with zeile '35', is the last row where the two agree.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(35,'35','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_13"))+"')");
		// From here zeile runs one ahead of oid: oid 36 is labelled '37', so no row carries zeile
		// '36'.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(36,'37','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_14"))+"')");
		// Offset example: key 15 writes oid 37 with zeile '38'.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(37,'38','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_15"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(38,'39','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_16"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(39,'40','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_17"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(40,'41','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_18"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(41,'42','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_19"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(42,'43','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_20"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(43,'44','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_21"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(44,'45','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_22"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(45,'46','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_23"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(46,'47','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_24"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(47,'48','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_25"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(48,'49','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_26"))+"')");
		// Last row before the gap: oid 49 with zeile '50'.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(49,'50','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_27"))+"')");
		// oid 50 and zeile '51' are skipped; numbering resumes at oid 51 with zeile '52' while the
		// translator key keeps counting, so key 28 pairs with oid 51.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(51,'52','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_28"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(52,'53','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_29"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(53,'54','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_30"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(54,'55','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_31"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(55,'56','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_32"))+"')");
		// Key 33 writes oid 56 with zeile '57', still one ahead as before the gap.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(56,'57','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_33"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(57,'58','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_34"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(58,'59','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_35"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(59,'60','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_36"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(60,'61','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_37"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(61,'62','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_38"))+"')");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(62,'63','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_39"))+"')");
		// The final row, key 40, holds oid 63 and zeile '64'; there are 40 rows although oid spans
		// 23 to 63, because 50 is skipped.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(oid,zeile,bez) values(63,'64','"+DbConnection.escape(Translator.translate("nur_de_euerkonto_40"))+"')");
	}
	/**
	 * Creates a fresh Statement per call, runs the insert and closes it; an SQLException from
	 * executeUpdate propagates to insertRows and createTable.
	 */
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
