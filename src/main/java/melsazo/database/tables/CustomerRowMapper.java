/*
 * Converts Customer objects to display strings and fills them from JDBC rows, keyed by a column
 * name or pattern string. formatWith picks a field from a Column's name, formatWithPattern picks
 * one from a bare string, and the static readFromResultSet copies one column of the current row
 * into one Customer setter. The three methods use slightly different keys: the id is keyed "id"
 * when formatting but "objid" when reading, and "-5" and "objnummer" both stand for the number.
 * Any key not listed ends in an AppContext exit call instead of a default value.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.column.Column;
import melsazo.dict.Customer;
import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.ValueFormatter;

public class CustomerRowMapper implements ValueFormatter {
	/**
	 * Serves as the context for DateHelper.formatDate2 and reports unmatched columns; the
	 * constructor stores whatever it is given, so a null is not caught until one of those calls.
	 */
	private AppContext logger;

	public CustomerRowMapper(AppContext logger) {
		this.logger = logger;
	}

	/**
	 * Compares the column name against each key in turn and returns on the first match. Plain
	 * fields are turned into text by string concatenation, which renders a null value as the text
	 * null rather than an empty string. An object that is not a Customer fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public String formatWith(Object object, Column column) {
		if (column.getName().equals("id")) {
			return "" + ((Customer) object).getId();
		}
		// Negative keys select derived displays. Keys -1 and -3 pass createdAt and updatedAt
		// through DateHelper.formatDate2 with the stored context. Keys -2 and -4 pass the same
		// timestamps through DateFormats.formatTime, so one timestamp feeds two table columns.
		if (column.getName().equals("-1")) {
			Date localTimestamp = ((Customer) object).getCreatedAt();
			return DateHelper.formatDate2(logger, localTimestamp);
		}
		if (column.getName().equals("-2")) {
			return DateFormats.formatTime(((Customer) object).getCreatedAt());
		}
		if (column.getName().equals("-3")) {
			Date localTimestamp = ((Customer) object).getUpdatedAt();
			return DateHelper.formatDate2(logger, localTimestamp);
		}
		if (column.getName().equals("-4")) {
			return DateFormats.formatTime(((Customer) object).getUpdatedAt());
		}
		// Key -5 shows the customer number, and this method has no objnummer alias for it.
		if (column.getName().equals("-5")) {
			return "" + ((Customer) object).getNumber();
		}
		if (column.getName().equals("create_ben")) {
			return "" + ((Customer) object).getCreatedBy();
		}
		if (column.getName().equals("update_ben")) {
			return "" + ((Customer) object).getUpdatedBy();
		}
		if (column.getName().equals("empfaenger1")) {
			return "" + ((Customer) object).getRecipient1();
		}
		if (column.getName().equals("empfaenger2")) {
			return "" + ((Customer) object).getRecipient2();
		}
		if (column.getName().equals("strasse")) {
			return "" + ((Customer) object).getStreet();
		}
		if (column.getName().equals("plz")) {
			return "" + ((Customer) object).getPostalCode();
		}
		if (column.getName().equals("ort")) {
			return "" + ((Customer) object).getCity();
		}
		if (column.getName().equals("land")) {
			return "" + ((Customer) object).getCountry();
		}
		if (column.getName().equals("kundenAnrede")) {
			return "" + ((Customer) object).getSalutation();
		}
		if (column.getName().equals("kundenAnsprechpartner")) {
			return "" + ((Customer) object).getContactPerson();
		}
		if (column.getName().equals("kundenMail")) {
			return "" + ((Customer) object).getEmail();
		}
		if (column.getName().equals("kundenTelefon")) {
			return "" + ((Customer) object).getPhone();
		}
		if (column.getName().equals("notiz")) {
			return "" + ((Customer) object).getNote();
		}
		if (column.getName().equals("bankInhaber")) {
			return "" + ((Customer) object).getBankAccountHolder();
		}
		if (column.getName().equals("bankIBAN")) {
			return "" + ((Customer) object).getIban();
		}
		if (column.getName().equals("bankBIC")) {
			return "" + ((Customer) object).getBic();
		}
		if (column.getName().equals("bankBankname")) {
			return "" + ((Customer) object).getBankName();
		}
		if (column.getName().equals("kunde_kat")) {
			return "" + ((Customer) object).getCategory();
		}
		if (column.getName().equals("kunde_ustid")) {
			return "" + ((Customer) object).getVatId();
		}

		// Reached only when no key matched; if exitWithMessage returns, a column named, say, foo
		// yields an empty string.
		logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
		return "";
	}

	/**
	 * Mirrors formatWith but keys on a raw string and renders timestamps by plain concatenation.
	 * Keys -1 and -2 both yield createdAt's toString text, and -3 and -4 both yield updatedAt's,
	 * with no date or time formatting.
	 */
	@Override
	public String formatWithPattern(Object object, String pattern) {
		if (pattern.equals("id")) {
			return "" + ((Customer) object).getId();
		}
		if (pattern.equals("-1")) {
			return "" + ((Customer) object).getCreatedAt();
		}
		if (pattern.equals("-2")) {
			return "" + ((Customer) object).getCreatedAt();
		}
		if (pattern.equals("-3")) {
			return "" + ((Customer) object).getUpdatedAt();
		}
		if (pattern.equals("-4")) {
			return "" + ((Customer) object).getUpdatedAt();
		}
		if (pattern.equals("-5")) {
			return "" + ((Customer) object).getNumber();
		}
		// Here objnummer is an alias of -5, so both keys return the same number text.
		if (pattern.equals("objnummer")) {
			return "" + ((Customer) object).getNumber();
		}
		if (pattern.equals("create_ben")) {
			return "" + ((Customer) object).getCreatedBy();
		}
		if (pattern.equals("update_ben")) {
			return "" + ((Customer) object).getUpdatedBy();
		}
		if (pattern.equals("empfaenger1")) {
			return "" + ((Customer) object).getRecipient1();
		}
		if (pattern.equals("empfaenger2")) {
			return "" + ((Customer) object).getRecipient2();
		}
		if (pattern.equals("strasse")) {
			return "" + ((Customer) object).getStreet();
		}
		if (pattern.equals("plz")) {
			return "" + ((Customer) object).getPostalCode();
		}
		if (pattern.equals("ort")) {
			return "" + ((Customer) object).getCity();
		}
		if (pattern.equals("land")) {
			return "" + ((Customer) object).getCountry();
		}
		if (pattern.equals("kundenAnrede")) {
			return "" + ((Customer) object).getSalutation();
		}
		if (pattern.equals("kundenAnsprechpartner")) {
			return "" + ((Customer) object).getContactPerson();
		}
		if (pattern.equals("kundenMail")) {
			return "" + ((Customer) object).getEmail();
		}
		if (pattern.equals("kundenTelefon")) {
			return "" + ((Customer) object).getPhone();
		}
		if (pattern.equals("notiz")) {
			return "" + ((Customer) object).getNote();
		}
		if (pattern.equals("bankInhaber")) {
			return "" + ((Customer) object).getBankAccountHolder();
		}
		if (pattern.equals("bankIBAN")) {
			return "" + ((Customer) object).getIban();
		}
		if (pattern.equals("bankBIC")) {
			return "" + ((Customer) object).getBic();
		}
		if (pattern.equals("bankBankname")) {
			return "" + ((Customer) object).getBankName();
		}
		if (pattern.equals("kunde_kat")) {
			return "" + ((Customer) object).getCategory();
		}
		if (pattern.equals("kunde_ustid")) {
			return "" + ((Customer) object).getVatId();
		}

		logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + pattern);
		return "";
	}

	/**
	 * Sets exactly one Customer field per call from the result set's current row. A caller filling
	 * a whole customer calls it once per pattern, with the cursor already on a row. The pattern is
	 * matched case-sensitively, while JDBC looks up column labels case-insensitively, so
	 * mixed-case patterns such as kundenAnrede can read lowercase labels such as kundenanrede.
	 * Driver errors, such as a label absent from the query, propagate as SQLException.
	 */
	public static void readFromResultSet(Customer object, String pattern, ResultSet rs) throws SQLException {
		if (pattern.equals("objid")) {
			// getInt yields 0 for SQL NULL, so a null objid becomes id 0.
			object.setId(rs.getInt("objid"));
			return;
		}
		// The keys -6 and createdt both read the createdt column, and -7 and updatedt both read
		// updatedt. getTimestamp returns null for SQL NULL, and that null goes to the setter.
		if (pattern.equals("-6")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("createdt")) {
			object.setCreatedAt(rs.getTimestamp("createdt"));
			return;
		}
		if (pattern.equals("-7")) {
			object.setUpdatedAt(rs.getTimestamp("updatedt"));
			return;
		}
		if (pattern.equals("updatedt")) {
			object.setUpdatedAt(rs.getTimestamp("updatedt"));
			return;
		}
		// The pattern is a key, not always the column label: -5 reads the objnummer column just as
		// objnummer does.
		if (pattern.equals("-5")) {
			object.setNumber(rs.getString("objnummer"));
			return;
		}
		if (pattern.equals("objnummer")) {
			object.setNumber(rs.getString("objnummer"));
			return;
		}
		if (pattern.equals("create_ben")) {
			object.setCreatedBy(rs.getString("create_ben"));
			return;
		}
		if (pattern.equals("update_ben")) {
			object.setUpdatedBy(rs.getString("update_ben"));
			return;
		}
		// String columns are copied as getString returns them, so SQL NULL arrives as a null field
		// rather than an empty string.
		if (pattern.equals("empfaenger1")) {
			object.setRecipient1(rs.getString("empfaenger1"));
			return;
		}
		if (pattern.equals("empfaenger2")) {
			object.setRecipient2(rs.getString("empfaenger2"));
			return;
		}
		if (pattern.equals("strasse")) {
			object.setStreet(rs.getString("strasse"));
			return;
		}
		if (pattern.equals("plz")) {
			object.setPostalCode(rs.getString("plz"));
			return;
		}
		if (pattern.equals("ort")) {
			object.setCity(rs.getString("ort"));
			return;
		}
		if (pattern.equals("land")) {
			object.setCountry(rs.getString("land"));
			return;
		}
		if (pattern.equals("kundenAnrede")) {
			object.setSalutation(rs.getString("kundenanrede"));
			return;
		}
		if (pattern.equals("kundenAnsprechpartner")) {
			object.setContactPerson(rs.getString("kundenansprechpartner"));
			return;
		}
		if (pattern.equals("kundenMail")) {
			object.setEmail(rs.getString("kundenmail"));
			return;
		}
		if (pattern.equals("kundenTelefon")) {
			object.setPhone(rs.getString("kundentelefon"));
			return;
		}
		if (pattern.equals("notiz")) {
			object.setNote(rs.getString("notiz"));
			return;
		}
		if (pattern.equals("bankInhaber")) {
			object.setBankAccountHolder(rs.getString("bankinhaber"));
			return;
		}
		if (pattern.equals("bankIBAN")) {
			object.setIban(rs.getString("bankiban"));
			return;
		}
		if (pattern.equals("bankBIC")) {
			object.setBic(rs.getString("bankbic"));
			return;
		}
		if (pattern.equals("bankBankname")) {
			object.setBankName(rs.getString("bankbankname"));
			return;
		}
		if (pattern.equals("kunde_kat")) {
			object.setCategory(rs.getString("kunde_kat"));
			return;
		}
		if (pattern.equals("kunde_ustid")) {
			object.setVatId(rs.getString("kunde_ustid"));
			return;
		}

		// Unknown patterns leave the customer unchanged and go to the static AppContext.exitApp,
		// since this static method has no stored context.
		AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + pattern);
	}
}
