/*
 * Converts BankAccount objects to display text and fills them from JDBC rows, one column key per
 * call. formatWith, keyed by a Column's name, and formatWithPattern, keyed by a bare string, share
 * one seven-key table of getters. The static fillFromResultSet maps keys to setters and reads the
 * row the caller's ResultSet is on. The identifier is keyed "id" for formatting but "objid" for
 * filling.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.BankAccount;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class BankAccountMapper implements ValueFormatter {
	
	/**
	 * Used only to report a column key that neither format method handles.
	 */
	private AppContext log;
	
	public BankAccountMapper (AppContext log) {
		this.log = log;
	}
	
	@Override
	public String formatWith (Object instanz, Column spalte) {
		// Keys are tested in order with case-sensitive equals, and the first match returns. The
		// object must be a BankAccount or the cast throws. The "" prefix turns each value into
		// text: id 7 yields "7", and a getter returning null yields "null".
		if (spalte.getName().equals("id")) {
			return "" + ((BankAccount)instanz).getId();
		}
		if (spalte.getName().equals("bez")) {
			return "" + ((BankAccount)instanz).getDescription();
		}
		if (spalte.getName().equals("def")) {
			return "" + ((BankAccount)instanz).isDefault();
		}
		if (spalte.getName().equals("inhaber")) {
			return "" + ((BankAccount)instanz).getAccountHolder();
		}
		if (spalte.getName().equals("iban")) {
			return "" + ((BankAccount)instanz).getIban();
		}
		if (spalte.getName().equals("bic")) {
			return "" + ((BankAccount)instanz).getBic();
		}
		if (spalte.getName().equals("bankname")) {
			return "" + ((BankAccount)instanz).getBankName();
		}
		// The empty string below is returned only if exitWithMessage itself returns.
		log.exitWithMessage ("Implementierung fehlt! Spalte: " + spalte.getName() );
		return "";
	} 
	
	@Override
	public String formatWithPattern (Object instanz, String spaltenBez) {
		
		if (spaltenBez.equals("id")) {
			return "" + ((BankAccount)instanz).getId();
		}
		if (spaltenBez.equals("bez")) {
			return "" + ((BankAccount)instanz).getDescription();
		}
		if (spaltenBez.equals("def")) {
			return "" + ((BankAccount)instanz).isDefault();
		}
		if (spaltenBez.equals("inhaber")) {
			return "" + ((BankAccount)instanz).getAccountHolder();
		}
		if (spaltenBez.equals("iban")) {
			return "" + ((BankAccount)instanz).getIban();
		}
		if (spaltenBez.equals("bic")) {
			return "" + ((BankAccount)instanz).getBic();
		}
		if (spaltenBez.equals("bankname")) {
			return "" + ((BankAccount)instanz).getBankName();
		}
		log.exitWithMessage ("Implementierung fehlt! spaltenBez: " + spaltenBez );
		return "";
	} 
	
	// Uebernimmt den Wert der angegebenen Spalte aus dem ResultSet in die Instanz
	public static void fillFromResultSet(BankAccount instanz, String spaltenBez, ResultSet r) throws SQLException {
		
		// A SQL NULL comes back as 0 from getInt and false from getBoolean, so it cannot be told
		// from a stored 0 or false; getString passes null through.
		if (spaltenBez.equals("objid")) {
			instanz.setId(r.getInt("objid"));
			return;
		}
		if (spaltenBez.equals("bez")) {
			instanz.setDescription(r.getString("bez"));
			return;
		}
		if (spaltenBez.equals("def")) {
			instanz.setDefault(r.getBoolean("def"));
			return;
		}
		if (spaltenBez.equals("inhaber")) {
			instanz.setAccountHolder(r.getString("inhaber"));
			return;
		}
		if (spaltenBez.equals("iban")) {
			instanz.setIban(r.getString("iban"));
			return;
		}
		if (spaltenBez.equals("bic")) {
			instanz.setBic(r.getString("bic"));
			return;
		}
		if (spaltenBez.equals("bankname")) {
			instanz.setBankName(r.getString("bankname"));
			return;
		}
		
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
	}
	
}
