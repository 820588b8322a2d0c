/*
 * Creates the expense-account dictionary table and fills it with a fixed list of 71 starter
 * accounts. createTable issues CREATE TABLE, closes its statement, then calls seedIfNeeded and
 * insertDefaults in that order. Because the create comes first, an existing table makes it throw
 * before any insert, so this path never adds the rows twice. insertDefaults builds one INSERT per
 * account by concatenation and hands each to executeSql, which opens, runs and closes its own
 * Statement on the caller's connection. Every row gets def = 1, and its bez text comes from
 * Translator at creation time.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class ExpenseAccountTable {
	
	/**
	 * Every statement reads this together with AppContext's prefix, so the create and all 71
	 * inserts target the same prefixed table as long as neither value changes during the call.
	 */
	protected static String tableName = "dict_ausgabenkonto";

	public static void createTable(Connection connection) throws SQLException {
		// nummer is a plain INT with no unique constraint, so the account numbers seeded below
		// stay distinct only because insertDefaults lists them that way. objid is the generated
		// key. euerzeile is VARCHAR(10), and the seeded values are two-digit strings stored as
		// text rather than numbers.
		String s = "create table " + AppContext.getInstance().getPrefix() + tableName + 
				" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," +
				"nummer INT," +
				"bez VARCHAR(100)," +
				"def TINYINT(1)," +
				"vorauswahl TINYINT(1)," +
				"wirtschaftgut TINYINT(1)," +
				"euerzeile VARCHAR(10))";

		Statement statement = connection.createStatement();
		statement.executeUpdate(s);

		// The statement is closed before the inserts start. Each later insert gets its own
		// Statement from executeSql instead of reusing this one.
		statement.close();
		seedIfNeeded(connection);
		insertDefaults(connection);
	}
	
	private static void seedIfNeeded(Connection connection) {
		AppContext ac = AppContext.getInstance();
		if (ac.isDefaultDb()) {
			return;
		}
	}

	private static void insertDefaults(Connection connection) throws SQLException {
		// The variable is reused for all 71 statements; each assignment replaces the whole
		// previous SQL text.
		String s2;
		
		// bez is limited to 100 characters.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1010,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_1")) + "',1,0,0,'35')";
		// First row: nummer 1010 with vorauswahl 0, wirtschaftgut 0 and euerzeile '35'. No other
		// seeded row uses '35'.
		executeSql(connection,s2);	
		
		// 1020 is the first row with wirtschaftgut = 1. Every such row except 1290 is stored with
		// euerzeile '33', and each of the 13 rows stored with '33' has wirtschaftgut = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1020,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_2")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		// 1030 sets both vorauswahl and wirtschaftgut. Only 1160 and 1230 share that combination.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1030,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_3")) + "',1,1,1,'33')";
		executeSql(connection,s2);	
		
		// 1040 is the only row stored with '28'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1040,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_4")) + "',1,0,0,'28')";
		executeSql(connection,s2);	
		
		// '51' is the most frequent euerzeile after '33'. It is used by ten rows: 1050, 1100,
		// 1190, 1320, 1440, 1520, 1530, 1560, 1620 and 1710, and none of them sets either flag.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1050,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_5")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
		// '26' appears on nine rows: 1060, 1300, 1340, 1420, 1430, 1490, 1500, 1600 and 1630. None
		// of them sets either flag.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1060,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_6")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1070,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_7")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		// 1080 and 1090 both carry '44'. The value recurs at 1220, 1280, 1330 and 1360, six rows
		// in all, and only the last two have vorauswahl = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1080,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_8")) + "',1,0,0,'44')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1090,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_9")) + "',1,0,0,'44')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1100,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_10")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1110,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_11")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		// '27' is shared by 1120, 1310, 1380 and 1460, each with both flags at 0.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1120,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_12")) + "',1,0,0,'27')";
		executeSql(connection,s2);	
		
		// 1130 is the only row with '23', the numerically smallest euerzeile in the list.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1130,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_13")) + "',1,0,0,'23')";
		executeSql(connection,s2);	
		
		// 1140 is the first row with vorauswahl = 1 and wirtschaftgut = 0, and it is the only row
		// with '53'. Ten later rows follow the same flag pattern: 1330, 1360, 1390, 1400, 1470,
		// 1580, 1590, 1610, 1680 and 1690. Together with the three rows that set both flags, 14
		// rows have vorauswahl = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1140,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_14")) + "',1,1,0,'53')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1150,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_15")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		// 1160 is the second of the three rows with both flags set.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1160,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_16")) + "',1,1,1,'33')";
		executeSql(connection,s2);	
		
		// '52' appears twice: here at 1170 with no flags, and at 1290 with wirtschaftgut = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1170,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_17")) + "',1,0,0,'52')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1180,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_18")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1190,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_19")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
		// 1200 is the only row with '37'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1200,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_20")) + "',1,0,0,'37')";
		executeSql(connection,s2);	
		
		// '25' is used only by 1210 and 1660.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1210,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_21")) + "',1,0,0,'25')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1220,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_22")) + "',1,0,0,'44')";
		executeSql(connection,s2);	
		
		// 1230 is the last row that sets both vorauswahl and wirtschaftgut.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1230,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_23")) + "',1,1,1,'33')";
		executeSql(connection,s2);	
		
		// 1240 holds '62', the numerically largest euerzeile in the list, and no other row uses
		// it.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1240,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_24")) + "',1,0,0,'62')";
		executeSql(connection,s2);	
		
		// 1250 is the only row with '41'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1250,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_25")) + "',1,0,0,'41')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1260,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_26")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		// 1270 is the only row with '56'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1270,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_27")) + "',1,0,0,'56')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1280,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_28")) + "',1,0,0,'44')";
		executeSql(connection,s2);	
		
		// 1290 is the one wirtschaftgut row stored with a euerzeile other than '33'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1290,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_29")) + "',1,0,1,'52')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1300,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_30")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1310,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_31")) + "',1,0,0,'27')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1320,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_32")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1330,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_33")) + "',1,1,0,'44')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1340,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_34")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1350,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_35")) + "',1,0,1,'33')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1360,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_36")) + "',1,1,0,'44')";
		executeSql(connection,s2);	
		
		// 1370 is the only row with '58'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1370,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_37")) + "',1,0,0,'58')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1380,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_38")) + "',1,0,0,'27')";
		executeSql(connection,s2);	
		
		// '60' is shared by 1390, 1400, 1410 and 1480. The first two have vorauswahl = 1, and the
		// other two set neither flag.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1390,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_39")) + "',1,1,0,'60')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1400,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_40")) + "',1,1,0,'60')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1410,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_41")) + "',1,0,0,'60')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1420,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_42")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1430,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_43")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1440,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_44")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
		// 1450 is the only row with '43'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1450,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_45")) + "',1,0,0,'43')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1460,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_46")) + "',1,0,0,'27')";
		executeSql(connection,s2);	
		
		// 1470 is the only row with '40', and it has vorauswahl = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1470,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_47")) + "',1,1,0,'40')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1480,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_48")) + "',1,0,0,'60')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1490,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_49")) + "',1,0,0,'26')";
		executeSql(connection,s2);	
		
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1500,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_50")) + "',1,0,0,'26')";
		executeSql(connection,s2);	

		// 1510 has wirtschaftgut = 1 and '33', like every wirtschaftgut row except 1290.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1510,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_51")) + "',1,0,1,'33')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1520,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_52")) + "',1,0,0,'51')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1530,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_53")) + "',1,0,0,'51')";
		executeSql(connection,s2);	

		// 1540 is the only row with '46'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1540,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_54")) + "',1,0,0,'46')";
		executeSql(connection,s2);	

		// 1550 is the only row with '42'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1550,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_55")) + "',1,0,0,'42')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1560,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_56")) + "',1,0,0,'51')";
		executeSql(connection,s2);	

		// 1570 is the only row with '57'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1570,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_57")) + "',1,0,0,'57')";
		executeSql(connection,s2);	

		// '39' appears only on 1580 and 1590, both with vorauswahl = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1580,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_58")) + "',1,1,0,'39')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1590,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_59")) + "',1,1,0,'39')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1600,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_60")) + "',1,0,0,'26')";
		executeSql(connection,s2);	

		// '48' is used by 1610, which has vorauswahl = 1, and by 1650, which sets neither flag.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1610,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_61")) + "',1,1,0,'48')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1620,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_62")) + "',1,0,0,'51')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1630,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_63")) + "',1,0,0,'26')";
		executeSql(connection,s2);	

		// 1640 is the only row with '55'.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1640,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_64")) + "',1,0,0,'55')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1650,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_65")) + "',1,0,0,'48')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1660,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_66")) + "',1,0,0,'25')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1670,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_67")) + "',1,0,1,'33')";
		executeSql(connection,s2);	

		// '45' appears only on 1680 and 1690, both with vorauswahl = 1.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1680,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_68")) + "',1,1,0,'45')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1690,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_69")) + "',1,1,0,'45')";
		executeSql(connection,s2);	

		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1700,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_70")) + "',1,0,1,'33')";
		executeSql(connection,s2);	

		// This last row is nummer 1710 with key rv_ausg_konto_71. No loop or value table drives
		// these statements, so an added account needs its own insert with a new nummer and a
		// matching translation key.
		s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(nummer,bez,def,vorauswahl,wirtschaftgut,euerzeile) values(1710,'" + DbConnection.escape(Translator.translate("rv_ausg_konto_71")) + "',1,0,0,'51')";
		executeSql(connection,s2);	
		
	}

	/**
	 * Runs one SQL text through a fresh Statement with executeUpdate and then closes that
	 * Statement. The connection stays open and remains the caller's to manage.
	 */
	private static void executeSql(Connection connection, String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.executeUpdate(sql);
		statement.close();
	}

}
