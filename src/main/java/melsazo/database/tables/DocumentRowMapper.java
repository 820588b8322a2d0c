/*
 * Maps document columns between database rows, DocumentRecord beans and display text. The static
 * bindDocument copies one named field from the current ResultSet row into the bean on each call.
 * The two instance methods each turn one bean property into a String: formatWith takes a Column's
 * name and formatWithPattern takes a plain name. All three are chains of string comparisons in
 * which the first match returns. A name with no branch is reported, with the name in the message,
 * through the application's exit call. The instance methods share only the AppContext given to the
 * constructor, which is used for created and updated date formatting and for reporting unknown
 * columns.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.column.Column;
import melsazo.dict.DocumentRecord;
import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

/** 
 * Formatiert die Spaltenwerte von Dokumenten und liest sie aus der DB. 
 * 
 */
public class DocumentRowMapper implements ValueFormatter {
	
    /**
     * This context is passed to DateHelper.formatDate2 for the created and updated dates, and it
     * receives the message for an unknown column in both instance methods; the static bindDocument
     * cannot use it and calls AppContext.exitApp instead.
     */
    private AppContext logger;

    
    /**
     * The context is kept for the object's lifetime and is not checked here.
     */
    public DocumentRowMapper(AppContext logger) {
		this.logger = logger;
	}

    /**
     * Returns one property of a DocumentRecord as display text, chosen by column.getName(). o must
     * be a DocumentRecord, or the cast in the matching branch throws ClassCastException. Branches
     * are tested in order and getName() is called again for each test, so "betragBrutto" matches
     * on the 49th comparison and an unknown name runs all 55 before the fallback.
     */
    @Override
    public String formatWith(Object o, Column column) {
    	
    	// The bean's id appears here under "id", while bindDocument fills the same property from
    	// the "objid" field.
    	if (column.getName().equals("id")) {
    		return "" + ((DocumentRecord) o).getId();
    	}
    	// Names "-1" to "-4" split the created and updated timestamps into a date part and a time
    	// part. The date part goes through DateHelper.formatDate2, which also takes the context;
    	// the time part goes through DateFormats.formatTime.
    	if (column.getName().equals("-1")) {
    		Date d = ((DocumentRecord) o).getCreatedAt();
    		return DateHelper.formatDate2(logger, d);
    	}
    	if (column.getName().equals("-2")) {
    		return DateFormats.formatTime(((DocumentRecord) o).getCreatedAt());    		
    	}
    	if (column.getName().equals("-3")) {
    		Date d = ((DocumentRecord) o).getUpdatedAt();
    		return DateHelper.formatDate2(logger, d);
    	}
    	if (column.getName().equals("-4")) {
    		return DateFormats.formatTime(((DocumentRecord) o).getUpdatedAt());    		
    	}
    	// Only "-5" reaches the object number here; formatWithPattern also accepts "objnummer".
    	if (column.getName().equals("-5")) {
    		return "" + ((DocumentRecord) o).getObjectNumber();
    	}    	
    	// For text and number properties, "" + value is plain string conversion: a null property
    	// becomes the text "null", and a number prints in Java's default form.
    	if (column.getName().equals("create_ben")) {
    		return "" + ((DocumentRecord) o).getCreatedBy();
    	}
    	if (column.getName().equals("update_ben")) {
    		return "" + ((DocumentRecord) o).getUpdatedBy();
    	}
    	if (column.getName().equals("dokumentenart")) {
    		return "" + ((DocumentRecord) o).getDocumentKind();
    	}
    	if (column.getName().equals("rechnungsart")) {
    		return "" + ((DocumentRecord) o).getInvoiceKind();
    	}
    	if (column.getName().equals("status")) {
    		return "" + ((DocumentRecord) o).getStatus();
    	}
    	if (column.getName().equals("betreff")) {
    		return "" + ((DocumentRecord) o).getSubject();
    	}
    	// The document date uses DateHelper.formatDate without the context, unlike the created and
    	// updated dates above.
    	if (column.getName().equals("datum")) {
    		return DateHelper.formatDate(((DocumentRecord) o).getDate());
    	}
    	if (column.getName().equals("logoName")) {
    		return "" + ((DocumentRecord) o).getLogoName();
    	}
    	if (column.getName().equals("logoPfad")) {
    		return "" + ((DocumentRecord) o).getLogoPath();
    	}
    	if (column.getName().equals("notiz")) {
    		return "" + ((DocumentRecord) o).getInternalNote();
    	}
    	if (column.getName().equals("kunde_nr")) {
    		return "" + ((DocumentRecord) o).getCustomerNumber();
    	}
    	// The seven address lines kunde_adr1 to kunde_adr7 map one to one onto getCustomerAddress1
    	// to getCustomerAddress7.
    	if (column.getName().equals("kunde_adr1")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress1();
    	}
    	if (column.getName().equals("kunde_adr2")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress2();
    	}
    	if (column.getName().equals("kunde_adr3")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress3();
    	}
    	if (column.getName().equals("kunde_adr4")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress4();
    	}
    	if (column.getName().equals("kunde_adr5")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress5();
    	}
    	if (column.getName().equals("kunde_adr6")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress6();
    	}
    	if (column.getName().equals("kunde_adr7")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress7();
    	}
    	if (column.getName().equals("kunde_anrede")) {
    		return "" + ((DocumentRecord) o).getCustomerSalutation();
    	}
    	if (column.getName().equals("kunde_name")) {
    		return "" + ((DocumentRecord) o).getCustomerName();
    	}
    	if (column.getName().equals("kunde_mail")) {
    		return "" + ((DocumentRecord) o).getCustomerMail();
    	}
    	if (column.getName().equals("kunde_tel")) {
    		return "" + ((DocumentRecord) o).getCustomerPhone();
    	}
    	if (column.getName().equals("kunde_kat")) {
    		return "" + ((DocumentRecord) o).getCustomerCategory();
    	}
    	if (column.getName().equals("kunde_ustid")) {
    		return "" + ((DocumentRecord) o).getCustomerVatId();
    	}
    	if (column.getName().equals("a_bez")) {
    		return "" + ((DocumentRecord) o).getAccountName();
    	}
    	if (column.getName().equals("a_brief")) {
    		return "" + ((DocumentRecord) o).getAccountLetter();
    	}
    	// a_z1 to a_z10 map in order onto getAccountField1 to getAccountField10.
    	if (column.getName().equals("a_z1")) {
    		return "" + ((DocumentRecord) o).getAccountField1();
    	}
    	if (column.getName().equals("a_z2")) {
    		return "" + ((DocumentRecord) o).getAccountField2();
    	}
       	if (column.getName().equals("a_z3")) {
    		return "" + ((DocumentRecord) o).getAccountField3();
    	}
       	if (column.getName().equals("a_z4")) {
    		return "" + ((DocumentRecord) o).getAccountField4();
    	}
       	if (column.getName().equals("a_z5")) {
    		return "" + ((DocumentRecord) o).getAccountField5();
    	}
       	if (column.getName().equals("a_z6")) {
    		return "" + ((DocumentRecord) o).getAccountField6();
    	}
       	if (column.getName().equals("a_z7")) {
    		return "" + ((DocumentRecord) o).getAccountField7();
    	}
       	if (column.getName().equals("a_z8")) {
    		return "" + ((DocumentRecord) o).getAccountField8();
    	}
       	if (column.getName().equals("a_z9")) {
    		return "" + ((DocumentRecord) o).getAccountField9();
    	}
       	if (column.getName().equals("a_z10")) {
    		return "" + ((DocumentRecord) o).getAccountField10();
    	}
       	if (column.getName().equals("txt_bez")) {
    		return "" + ((DocumentRecord) o).getTextName();
    	}
       	if (column.getName().equals("txt1")) {
    		return "" + ((DocumentRecord) o).getText1();
    	}
       	if (column.getName().equals("txt2")) {
    		return "" + ((DocumentRecord) o).getText2();
    	}
       	// The four amount columns, including the VAT rate, go through Money.format rather than
       	// string conversion, so they all share one number format.
       	if (column.getName().equals("betragNetto")) {
    		return Money.format(((DocumentRecord) o).getNetAmount());
    	}
       	if (column.getName().equals("betragMwstSatz")) {
    		return Money.format(((DocumentRecord) o).getVatRate());
    	}
       	if (column.getName().equals("betragMwst")) {
    		return Money.format(((DocumentRecord) o).getVatAmount());
    	}
       	if (column.getName().equals("betragBrutto")) {
    		return Money.format(((DocumentRecord) o).getGrossAmount());
    	}
       	if (column.getName().equals("f_bez")) {
    		return "" + ((DocumentRecord) o).getFooterLabel();
    	}
       	// f_anz shows getColumnCount(), an integer that bindDocument reads from the f_anz field.
       	if (column.getName().equals("f_anz")) {
    		return "" + ((DocumentRecord) o).getColumnCount();
    	}
       	if (column.getName().equals("f_1")) {
    		return "" + ((DocumentRecord) o).getFooter1();
    	}
       	if (column.getName().equals("f_2")) {
    		return "" + ((DocumentRecord) o).getFooter2();
    	}
       	if (column.getName().equals("f_3")) {
    		return "" + ((DocumentRecord) o).getFooter3();
    	}
       	if (column.getName().equals("f_4")) {
    		return "" + ((DocumentRecord) o).getFooter4();
    	}

    	// This is reached only when no branch matched; the column name goes into the message so
    	// the missing mapping can be found.
    	logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
    	
    	// An empty string is returned only if exitWithMessage comes back to the caller.
    	return "";
    }
    

    /**
     * Uses the same mapping as formatWith, but keyed by a bare column name. It differs in two
     * ways. "-1" to "-4" return the timestamp's own toString text instead of a separately
     * formatted date or time, so "-1" and "-2" give the same string. "objnummer" is accepted as a
     * second name for the object number.
     */
    @Override
    public String formatWithPattern(Object o, String columnName) {
    	
    	if (columnName.equals("id")) {
    		return "" + ((DocumentRecord) o).getId();
    	}
    	// A null timestamp becomes "null" here, because the Date is converted by concatenation
    	// instead of being passed to a date formatter.
    	if (columnName.equals("-1")) {
    		return "" + ((DocumentRecord) o).getCreatedAt();
    	}
    	if (columnName.equals("-2")) {
    		return "" + ((DocumentRecord) o).getCreatedAt();    		
    	}
    	if (columnName.equals("-3")) {
    		return "" + ((DocumentRecord) o).getUpdatedAt();
    	}
    	if (columnName.equals("-4")) {
    		return "" + ((DocumentRecord) o).getUpdatedAt();    		
    	}
    	// Both names give the same result; "-5" is simply tested first.
    	if (columnName.equals("-5") || columnName.equals("objnummer")) {
    		return "" + ((DocumentRecord) o).getObjectNumber();
    	}    	
    	if (columnName.equals("create_ben")) {
    		return "" + ((DocumentRecord) o).getCreatedBy();
    	}
    	if (columnName.equals("update_ben")) {
    		return "" + ((DocumentRecord) o).getUpdatedBy();
    	}
    	if (columnName.equals("dokumentenart")) {
    		return "" + ((DocumentRecord) o).getDocumentKind();
    	}
    	if (columnName.equals("rechnungsart")) {
    		return "" + ((DocumentRecord) o).getInvoiceKind();
    	}
    	if (columnName.equals("status")) {
    		return "" + ((DocumentRecord) o).getStatus();
    	}
    	if (columnName.equals("betreff")) {
    		return "" + ((DocumentRecord) o).getSubject();
    	}
    	// The document date is the only column in this method that still goes through a date
    	// formatter.
    	if (columnName.equals("datum")) {
    		return DateHelper.formatDate(((DocumentRecord) o).getDate());
    	}
    	if (columnName.equals("logoName")) {
    		return "" + ((DocumentRecord) o).getLogoName();
    	}
    	if (columnName.equals("logoPfad")) {
    		return "" + ((DocumentRecord) o).getLogoPath();
    	}
    	if (columnName.equals("notiz")) {
    		return "" + ((DocumentRecord) o).getInternalNote();
    	}
    	if (columnName.equals("kunde_nr")) {
    		return "" + ((DocumentRecord) o).getCustomerNumber();
    	}
    	if (columnName.equals("kunde_adr1")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress1();
    	}
    	if (columnName.equals("kunde_adr2")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress2();
    	}
    	if (columnName.equals("kunde_adr3")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress3();
    	}
    	if (columnName.equals("kunde_adr4")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress4();
    	}
    	if (columnName.equals("kunde_adr5")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress5();
    	}
    	if (columnName.equals("kunde_adr6")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress6();
    	}
    	if (columnName.equals("kunde_adr7")) {
    		return "" + ((DocumentRecord) o).getCustomerAddress7();
    	}
    	if (columnName.equals("kunde_anrede")) {
    		return "" + ((DocumentRecord) o).getCustomerSalutation();
    	}
    	if (columnName.equals("kunde_name")) {
    		return "" + ((DocumentRecord) o).getCustomerName();
    	}
    	if (columnName.equals("kunde_mail")) {
    		return "" + ((DocumentRecord) o).getCustomerMail();
    	}
    	if (columnName.equals("kunde_tel")) {
    		return "" + ((DocumentRecord) o).getCustomerPhone();
    	}
    	if (columnName.equals("kunde_kat")) {
    		return "" + ((DocumentRecord) o).getCustomerCategory();
    	}
    	if (columnName.equals("kunde_ustid")) {
    		return "" + ((DocumentRecord) o).getCustomerVatId();
    	}
    	if (columnName.equals("a_bez")) {
    		return "" + ((DocumentRecord) o).getAccountName();
    	}
    	if (columnName.equals("a_brief")) {
    		return "" + ((DocumentRecord) o).getAccountLetter();
    	}
    	if (columnName.equals("a_z1")) {
    		return "" + ((DocumentRecord) o).getAccountField1();
    	}
    	if (columnName.equals("a_z2")) {
    		return "" + ((DocumentRecord) o).getAccountField2();
    	}
       	if (columnName.equals("a_z3")) {
    		return "" + ((DocumentRecord) o).getAccountField3();
    	}
       	if (columnName.equals("a_z4")) {
    		return "" + ((DocumentRecord) o).getAccountField4();
    	}
       	if (columnName.equals("a_z5")) {
    		return "" + ((DocumentRecord) o).getAccountField5();
    	}
       	if (columnName.equals("a_z6")) {
    		return "" + ((DocumentRecord) o).getAccountField6();
    	}
       	if (columnName.equals("a_z7")) {
    		return "" + ((DocumentRecord) o).getAccountField7();
    	}
       	if (columnName.equals("a_z8")) {
    		return "" + ((DocumentRecord) o).getAccountField8();
    	}
       	if (columnName.equals("a_z9")) {
    		return "" + ((DocumentRecord) o).getAccountField9();
    	}
       	if (columnName.equals("a_z10")) {
    		return "" + ((DocumentRecord) o).getAccountField10();
    	}
       	if (columnName.equals("txt_bez")) {
    		return "" + ((DocumentRecord) o).getTextName();
    	}
       	if (columnName.equals("txt1")) {
    		return "" + ((DocumentRecord) o).getText1();
    	}
       	if (columnName.equals("txt2")) {
    		return "" + ((DocumentRecord) o).getText2();
    	}
       	// Amounts use Money.format, so both formatting methods render them the same way.
       	if (columnName.equals("betragNetto")) {
    		return Money.format(((DocumentRecord) o).getNetAmount());
    	}
       	if (columnName.equals("betragMwstSatz")) {
    		return Money.format(((DocumentRecord) o).getVatRate());
    	}
       	if (columnName.equals("betragMwst")) {
    		return Money.format(((DocumentRecord) o).getVatAmount());
    	}
       	if (columnName.equals("betragBrutto")) {
    		return Money.format(((DocumentRecord) o).getGrossAmount());
    	}
       	if (columnName.equals("f_bez")) {
    		return "" + ((DocumentRecord) o).getFooterLabel();
    	}
       	if (columnName.equals("f_anz")) {
    		return "" + ((DocumentRecord) o).getColumnCount();
    	}
       	if (columnName.equals("f_1")) {
    		return "" + ((DocumentRecord) o).getFooter1();
    	}
       	if (columnName.equals("f_2")) {
    		return "" + ((DocumentRecord) o).getFooter2();
    	}
       	if (columnName.equals("f_3")) {
    		return "" + ((DocumentRecord) o).getFooter3();
    	}
       	if (columnName.equals("f_4")) {
    		return "" + ((DocumentRecord) o).getFooter4();
    	}

    	// The message labels the name as spaltenBez, which tells it apart from the formatWith
    	// message for the same missing column.
    	logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
    	
    	return "";

    }
    
    
	/** Zuordnen vom DB Feldname zum Document Objekt (Bean). */
	public static void bindDocument(DocumentRecord document, String columnName, ResultSet resultSet) throws SQLException {
		
        // Each call sets exactly one property. The first branch whose name matches reads its field
        // from the current row and returns, so resultSet must already be on a row and filling a
        // whole bean takes one call per column. Most keys are the field names themselves, with
        // negative aliases for some audit fields.
        if (columnName.equals("objid")) {
        	// getInt yields 0 for an SQL NULL, so a missing id becomes 0 rather than staying
        	// unset.
        	document.setId(resultSet.getInt("objid"));
            return;
        }
        // The created timestamp is bound under "-6" or "createdt", not under the "-1"/"-2" names
        // the formatters use. getTimestamp gives null for an SQL NULL, and that null is passed to
        // the setter.
        if (columnName.equals("-6") || columnName.equals("createdt")) {
        	document.setCreatedAt(resultSet.getTimestamp("createdt"));
            return;
        }
        if (columnName.equals("-7") || columnName.equals("updatedt")) {
        	document.setUpdatedAt(resultSet.getTimestamp("updatedt"));
            return;
        }
        
        // The object number is read as a string under either alias, matching the two names
        // formatWithPattern accepts.
        if (columnName.equals("-5") || columnName.equals("objnummer")) {
        	document.setObjectNumber(resultSet.getString("objnummer"));
            return;
        }
        
        if (columnName.equals("create_ben")) {
        	document.setCreatedBy(resultSet.getString("create_ben"));
            return;
        }
        if (columnName.equals("update_ben")) {
        	document.setUpdatedBy(resultSet.getString("update_ben"));
            return;
        }
        if (columnName.equals("dokumentenart")) {
        	document.setDocumentKind(resultSet.getString("dokumentenart"));
            return;
        }
        if (columnName.equals("rechnungsart")) {
        	document.setInvoiceKind(resultSet.getString("rechnungsart"));
            return;
        }
        if (columnName.equals("status")) {
        	document.setStatus(resultSet.getString("status"));
            return;
        }
        if (columnName.equals("betreff")) {
        	document.setSubject(resultSet.getString("betreff"));
            return;
        }
        // getDate returns a java.sql.Date, or null for an SQL NULL, and the bean's date property
        // receives it.
        if (columnName.equals("datum")) {
        	document.setDate(resultSet.getDate("datum"));
            return;
        }
        // The key is mixed case but the field read is "logoname"; JDBC matches column labels
        // without regard to case, so both spellings name the same field.
        if (columnName.equals("logoName")) {
        	document.setLogoName(resultSet.getString("logoname"));
            return;
        }
        if (columnName.equals("logoPfad")) {
        	document.setLogoPath(resultSet.getString("logopfad"));
            return;
        }
        if (columnName.equals("notiz")) {
        	document.setInternalNote(resultSet.getString("notiz"));
            return;
        }
        
        // Customer fields are read as strings, so an SQL NULL arrives in the bean as null, unlike
        // the amounts further down.
        if (columnName.equals("kunde_nr")) {
        	document.setCustomerNumber(resultSet.getString("kunde_nr"));
            return;
        }
        if (columnName.equals("kunde_adr1")) {
        	document.setCustomerAddress1(resultSet.getString("kunde_adr1"));
            return;
        }
        if (columnName.equals("kunde_adr2")) {
        	document.setCustomerAddress2(resultSet.getString("kunde_adr2"));
            return;
        }
        if (columnName.equals("kunde_adr3")) {
        	document.setCustomerAddress3(resultSet.getString("kunde_adr3"));
            return;
        }
        if (columnName.equals("kunde_adr4")) {
        	document.setCustomerAddress4(resultSet.getString("kunde_adr4"));
            return;
        }
        if (columnName.equals("kunde_adr5")) {
        	document.setCustomerAddress5(resultSet.getString("kunde_adr5"));
            return;
        }
        if (columnName.equals("kunde_adr6")) {
        	document.setCustomerAddress6(resultSet.getString("kunde_adr6"));
            return;
        }
        if (columnName.equals("kunde_adr7")) {
        	document.setCustomerAddress7(resultSet.getString("kunde_adr7"));
            return;
        }
        
        if (columnName.equals("kunde_anrede")) {
        	document.setCustomerSalutation(resultSet.getString("kunde_anrede"));
            return;
        }
        if (columnName.equals("kunde_name")) {
        	document.setCustomerName(resultSet.getString("kunde_name"));
            return;
        }
        if (columnName.equals("kunde_mail")) {
        	document.setCustomerMail(resultSet.getString("kunde_mail"));
            return;
        }
        if (columnName.equals("kunde_tel")) {
        	document.setCustomerPhone(resultSet.getString("kunde_tel"));
            return;
        }
        if (columnName.equals("kunde_kat")) {
        	document.setCustomerCategory(resultSet.getString("kunde_kat"));
            return;
        }
        if (columnName.equals("kunde_ustid")) {
        	document.setCustomerVatId(resultSet.getString("kunde_ustid"));
            return;
        }
        
        if (columnName.equals("a_bez")) {
        	document.setAccountName(resultSet.getString("a_bez"));
            return;
        }
        if (columnName.equals("a_brief")) {
        	document.setAccountLetter(resultSet.getString("a_brief"));
            return;
        }
        if (columnName.equals("a_z1")) {
        	document.setAccountField1(resultSet.getString("a_z1"));
            return;
        }
        if (columnName.equals("a_z2")) {
        	document.setAccountField2(resultSet.getString("a_z2"));
            return;
        }
        if (columnName.equals("a_z3")) {
        	document.setAccountField3(resultSet.getString("a_z3"));
            return;
        }
        if (columnName.equals("a_z4")) {
        	document.setAccountField4(resultSet.getString("a_z4"));
            return;
        }
        if (columnName.equals("a_z5")) {
        	document.setAccountField5(resultSet.getString("a_z5"));
            return;
        }
        if (columnName.equals("a_z6")) {
        	document.setAccountField6(resultSet.getString("a_z6"));
            return;
        }
        if (columnName.equals("a_z7")) {
        	document.setAccountField7(resultSet.getString("a_z7"));
            return;
        }
        if (columnName.equals("a_z8")) {
        	document.setAccountField8(resultSet.getString("a_z8"));
            return;
        }
        if (columnName.equals("a_z9")) {
        	document.setAccountField9(resultSet.getString("a_z9"));
            return;
        }
        if (columnName.equals("a_z10")) {
        	document.setAccountField10(resultSet.getString("a_z10"));
            return;
        }
        
        if (columnName.equals("txt_bez")) {
        	document.setTextName(resultSet.getString("txt_bez"));
            return;
        }
        if (columnName.equals("txt1")) {
        	document.setText1(resultSet.getString("txt1"));
            return;
        }
        if (columnName.equals("txt2")) {
        	document.setText2(resultSet.getString("txt2"));
            return;
        }
        
        // Betraege nur setzen, wenn die Spalte nicht NULL ist
        if (columnName.equals("betragNetto")) {
        	// getDouble returns 0 for SQL NULL, so wasNull must be checked right after this read
        	// and before any other getter. For a NULL field the bean keeps its previous or default
        	// value instead of getting 0.
        	double f = resultSet.getDouble("betragnetto");
        	if (!resultSet.wasNull()) {
        		// A value such as 19.99 is not exact in binary double, so it is rounded to the
        		// nearest cent.
        		document.setNetAmount(Money.fromDouble(f));
        	}
            // Returning here even when the field was NULL stops later branches from being tested,
            // since each call handles only one column.
            return;
        }
        
        // The VAT rate is read and converted like the amounts, through Money.fromDouble, and is
        // skipped on NULL in the same way.
        if (columnName.equals("betragMwstSatz")) {
        	double f = resultSet.getDouble("betragmwstsatz");
        	if (!resultSet.wasNull()) {
        		document.setVatRate(Money.fromDouble(f));
        	}
            return;
        }
        
        if (columnName.equals("betragMwst")) {
        	double f = resultSet.getDouble("betragmwst");
        	if (!resultSet.wasNull()) {
        		document.setVatAmount(Money.fromDouble(f));
        	}
        	
            return;
        }
        
        if (columnName.equals("betragBrutto")) {
        	double f = resultSet.getDouble("betragbrutto");
        	if (!resultSet.wasNull()) {
        		document.setGrossAmount(Money.fromDouble(f));
        	}
            return;
        }
        
        if (columnName.equals("f_bez")) {
        	document.setFooterLabel(resultSet.getString("f_bez"));
            return;
        } 
        // Unlike the amounts, f_anz has no wasNull check, so an SQL NULL is stored as 0.
        if (columnName.equals("f_anz")) {
        	document.setColumnCount(resultSet.getInt("f_anz"));
            return;
        } 
        // f_1 to f_4 map in order onto setFooter1 to setFooter4.
        if (columnName.equals("f_1")) {
        	document.setFooter1(resultSet.getString("f_1"));
            return;
        } 
        if (columnName.equals("f_2")) {
        	document.setFooter2(resultSet.getString("f_2"));
            return;
        } 
        if (columnName.equals("f_3")) {
        	document.setFooter3(resultSet.getString("f_3"));
            return;
        } 
        if (columnName.equals("f_4")) {
        	document.setFooter4(resultSet.getString("f_4"));
            return;
        } 

        // A name with no branch goes to the static AppContext.exitApp, because this static method
        // has no context instance; the message carries the name.
        AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
		
	}

}
