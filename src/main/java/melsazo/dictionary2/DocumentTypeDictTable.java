/*
 * Creates the prefixed document-type dictionary table and seeds it with nine types, each linked by
 * label to entries in the status and text tables. createTable runs the DDL, then calls checkFlag
 * and insertRows on one connection. Each row stores a '#'-joined list of allowed status labels, an
 * initial status label, a '#'-joined list of text names, an initial text name, an initial mail
 * label and an invoice-type label. All values come from Translator at creation time, so they only
 * match the other dictionary tables if those were filled under the same translation.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class DocumentTypeDictTable {
		
	/**
	 * Base name; the real table is the context prefix + "dict_dokumentenart".
	 */
	protected static String tableName = "dict_dokumentenart";
		
	public static void createTable(Connection conn) throws SQLException {
		
		// The list columns allow 1000 characters, and the initial columns 100, matching bez in the
		// referenced tables. Every joined list of translated labels, including its '#' separators,
		// must fit in 1000 characters.
		String sql = "create table " + AppContext.getInstance().getPrefix() + tableName + " (" +
				"objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"+
				"bez VARCHAR(100),"+
				"def TINYINT(1),"+
				"statusliste VARCHAR(1000),"+
				"statusinitial VARCHAR(100),"+
				"dokumententextliste VARCHAR(1000),"+
				"dokumententextinitial VARCHAR(100),"+
				"emailinitial VARCHAR(100),"+
				"rechnungsart VARCHAR(100))";
		
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	    
	    checkFlag(conn);
	    // Inserts follow table creation on the same connection. An exception leaves the rows
	    // inserted so far.
	    insertRows(conn);
		
	}// end of createTable
	
	private static void checkFlag(Connection conn) {
		
		if (AppContext.getInstance().isDefaultDb())
			return;
	}
		
	/**
	 * Each label is escaped on its own before being joined with '#'. The separator itself is never
	 * escaped, so a translated label that contains '#' would read as two entries in the list.
	 */
	private static void insertRows(Connection conn) throws SQLException {
    		
		// Worked example for angebot: statusliste is status_1#status_2#status_4#status_7, which is
		// four labels and three separators. statusinitial is status_4, dokumententextliste is
		// bez_1#bez_2, dokumententextinitial is bez_1, and emailinitial is the rv_mail_5_bez
		// label.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("angebot")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_1")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_2")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_1")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_2")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_1")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_5_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
				
		
		// auftragsbestaetigung allows statuses 4 and 7, starts in status 4, and has the single
		// text bez_3, which is also its initial text.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("auftragsbestaetigung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_3")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_3")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_6_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		
		// bestellung allows statuses 3, 4 and 6, with status 4 as its initial status, and uses
		// text bez_4.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("bestellung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_3")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_6")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_6_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		// brief is one of the types with several texts: bez_5 to bez_8, starting on bez_5. Its
		// mail label comes from rv_mail_8_bez.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("brief")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_5")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_6")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_7")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_8")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_5")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_8_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		// erinnerung has status list status_7 only, initial status status_4 and text bez_9.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("erinnerung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_9")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_9")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_10_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		// lieferschein allows statuses 4 and 5 and uses text bez_10 with the rv_mail_13_bez label.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("lieferschein")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_5")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_10")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_10")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_13_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		// kuendigung uses text bez_11 and the rv_mail_11_bez label. Its status setup matches the
		// confirmation row that follows.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("kuendigung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_11")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_11")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_11_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("kuendigungsbestaetigung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_12")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_12")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_12_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		// mahnung lists three texts, bez_13 to bez_15, and starts on bez_13. Every one of the nine
		// rows uses the same rv_rechnungsart_bez label for rechnungsart.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,statusliste,statusinitial,dokumententextliste,dokumententextinitial,emailinitial,rechnungsart) " + 
				"values('"+DbConnection.escape(Translator.translate("mahnung")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) +"#"
				+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_13")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_14")) + "#" + DbConnection.escape(Translator.translate("rv_dok_bez_15")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_bez_13")) + "','"
				+ DbConnection.escape(Translator.translate("rv_mail_14_bez")) + "','"
				+ DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "')");
		
		
	}
	
	/**
	 * One Statement per insert, closed after executeUpdate returns.
	 */
	private static void executeSql(Connection conn,String sql) throws SQLException {
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	}
	
}
