/*
 * Converts between Invoice objects and named columns in both directions. formatWith and
 * formatWithPattern turn one field of an Invoice row into text chosen by a name, and the static
 * fillFromResultSet copies one value from the current ResultSet row into the Invoice it is given.
 * Each method is one chain of case-sensitive string comparisons in which the first equal name
 * picks the getter or setter, and a name no branch knows goes to exitApp, with the name in the
 * message. The chains do not share all names: the formatters use "id" and "-1" to "-4", while the
 * loader takes "objid", "-6"/"createdt" and "-7"/"updatedt". The AppContext from the constructor
 * is the single field and is read only by the two instance methods.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.column.Column;
import melsazo.dict.Invoice;
import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

/**
 * The row parameter is typed Object and is cast to Invoice inside each matched branch. A row of
 * another type therefore throws ClassCastException for any known name, and a null row passes the
 * cast but fails with NullPointerException on the getter call. An unknown name reaches exitApp
 * without any cast.
 */
public class InvoiceRowFormatter implements ValueFormatter {
    /**
     * Set once by the constructor. formatWith passes it to DateHelper.formatDate2 for "-1" and
     * "-3", and both formatters call exitApp on it for unknown names.
     */
    private AppContext appContext;
    /**
     * Stores the reference as given, with no null check, so a null context is handed on unchanged
     * to formatDate2 and exitApp.
     */
    public InvoiceRowFormatter(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Calls column.getName() again for each comparison and tests the branches top to bottom, so a
     * late name such as "postversendet" first fails every earlier equals test. A null column or a
     * null name throws NullPointerException at the first test. Matching is exact, so "ID" or " id"
     * does not match "id" and falls through to exitApp.
     */
    @Override
    public String formatWith(Object row, Column column) {
        // The "id" column shows getId. This is the field that fillFromResultSet sets from
        // "objid".
        if ( column.getName().equals("id") ) {
            // Concatenating with the empty string converts the value to text, so an id of 42
            // yields "42".
            return "" + ((Invoice) row).getId();
        } else if ( column.getName().equals("-1") ) {
            // "-1" and "-2" read the same creation timestamp. "-1" shows its date through
            // formatDate2, which also gets the context, and "-2" shows its time through
            // DateFormats.formatTime, so one stored value fills two display columns.
            Date date = ((Invoice)row).getCreatedAt();
            return DateHelper.formatDate2(appContext, date);
        } else if ( column.getName().equals("-2")) {//zeit
            return DateFormats.formatTime(((Invoice)row).getCreatedAt());
        } else if ( column.getName().equals("-3") ) {
            // "-3" and "-4" split the update timestamp the same way that "-1" and "-2" split the
            // creation timestamp.
            Date date = ((Invoice)row).getUpdatedAt();
            return DateHelper.formatDate2(appContext, date);
        } else if ( column.getName().equals("-4")) {//zeit
            return DateFormats.formatTime(((Invoice)row).getUpdatedAt());
        } else if ( column.getName().equals("-5")) {
            // formatWith knows this value only as "-5". formatWithPattern and fillFromResultSet
            // also accept "objnummer", which here falls through to exitApp.
            return "" + ((Invoice)row).getObjectNumber();
        } else if (column.getName().equals("create_ben")) {
            // Most branches from here on convert with the empty string plus the getter's value, so
            // a getter that returns null yields the four letters null rather than an empty string.
            // Only the date and amount branches hand the value to a helper.
            return "" + ((Invoice)row).getCreatedBy();
        } else if (column.getName().equals("update_ben")) {
            return "" + ((Invoice)row).getUpdatedBy();
        } else if (column.getName().equals("rechnungsart")) {
            return "" + ((Invoice)row).getInvoiceType();
        } else if (column.getName().equals("datum")) {
            // The business dates ("datum", "leist_ab", "leist_bis", "rstatus_bez_bis",
            // "rstatus_bez_am", "postversendet") go through the one-argument
            // DateHelper.formatDate, without the context that the "-1" and "-3" branches pass.
            return DateHelper.formatDate(((Invoice)row).getInvoiceDate());
        } else if (column.getName().equals("leist_ab")) {
            return DateHelper.formatDate(((Invoice)row).getServiceFrom());
        } else if (column.getName().equals("leist_bis")) {
            return DateHelper.formatDate(((Invoice)row).getServiceTo());
        } else if (column.getName().equals("rstatus_bez")) {
            return "" + ((Invoice)row).getPaymentStatus();
        } else if (column.getName().equals("rstatus_bez_bis")) {
            return DateHelper.formatDate(((Invoice)row).getStatusUntil());
        } else if (column.getName().equals("rstatus_zv")) {
            return "" + ((Invoice)row).getPaymentReminder();
        } else if (column.getName().equals("rstatus_bez_am")) {
            return DateHelper.formatDate(((Invoice)row).getPaidOn());
        }else if(column.getName().equals("logoName")) {
            // "logoName" and "logoPfad" are matched in this mixed case. fillFromResultSet accepts
            // the same spelling but reads the lowercase labels "logoname" and "logopfad".
            return "" + ((Invoice) row).getLogoName();
        } else if(column.getName().equals("logoPfad")) {
            return "" + ((Invoice) row).getLogoPath();
        } else if(column.getName().equals("notiz")) {
            return "" + ((Invoice) row).getNote();
        } else if(column.getName().equals("kunde_nr")) {
            // Each kunde_ name maps to exactly one getter. A new column needs a branch with
            // matching spelling here, in formatWithPattern and in fillFromResultSet; any of the
            // three that lacks it sends the name to exitApp.
            return "" + ((Invoice) row).getCustomerNumber();
        } else if(column.getName().equals("kunde_adr1")) {
            return "" + ((Invoice) row).getCustomerAddress1();
        } else if(column.getName().equals("kunde_adr2")) {
            return "" + ((Invoice) row).getCustomerAddress2();
        } else if(column.getName().equals("kunde_adr3")) {
            return "" + ((Invoice) row).getCustomerAddress3();
        } else if(column.getName().equals("kunde_adr4")) {
            return "" + ((Invoice) row).getCustomerAddress4();
        } else if(column.getName().equals("kunde_adr5")) {
            return "" + ((Invoice) row).getCustomerAddress5();
        } else if(column.getName().equals("kunde_adr6")) {
            return "" + ((Invoice) row).getCustomerAddress6();
        } else if(column.getName().equals("kunde_adr7")) {
            return "" + ((Invoice) row).getCustomerAddress7();
        } else if(column.getName().equals("kunde_anrede")) {
            return "" + ((Invoice) row).getCustomerSalutation();
        } else if(column.getName().equals("kunde_name")) {
            return "" + ((Invoice) row).getCustomerName();
        } else if(column.getName().equals("kunde_mail")) {
            return "" + ((Invoice) row).getCustomerEmail();
        } else if(column.getName().equals("kunde_tel")) {
            return "" + ((Invoice) row).getCustomerPhone();
        } else if(column.getName().equals("kunde_kat")) {
            return "" + ((Invoice) row).getCustomerCategory();
        } else if(column.getName().equals("kunde_ustid")) {
            return "" + ((Invoice) row).getCustomerVatId();
        } else if(column.getName().equals("a_bez")) {
            // "a_bez" and "a_brief" come before the numbered "a_z" lines. "a_z1" through "a_z10"
            // each have their own branch, so a name such as "a_z11" or "a_z0" is unknown.
            return "" + ((Invoice) row).getOwnerLabel();
        } else if(column.getName().equals("a_brief")) {
            return "" + ((Invoice) row).getOwnerLetterWindow();
        } else if(column.getName().equals("a_z1")) {
            return "" + ((Invoice) row).getOwnerAddressLine1();
        } else if(column.getName().equals("a_z2")) {
            return "" + ((Invoice) row).getOwnerAddressLine2();
        } else if(column.getName().equals("a_z3")) {
            return "" + ((Invoice) row).getOwnerAddressLine3();
        } else if(column.getName().equals("a_z4")) {
            return "" + ((Invoice) row).getOwnerAddressLine4();
        } else if(column.getName().equals("a_z5")) {
            return "" + ((Invoice) row).getOwnerAddressLine5();
        } else if(column.getName().equals("a_z6")) {
            return "" + ((Invoice) row).getOwnerAddressLine6();
        } else if(column.getName().equals("a_z7")) {
            return "" + ((Invoice) row).getOwnerAddressLine7();
        } else if(column.getName().equals("a_z8")) {
            return "" + ((Invoice) row).getOwnerAddressLine8();
        } else if(column.getName().equals("a_z9")) {
            return "" + ((Invoice) row).getOwnerAddressLine9();
        } else if(column.getName().equals("a_z10")) {
            return "" + ((Invoice) row).getOwnerAddressLine10();
        } else if(column.getName().equals("txt_bez")) {
            return "" + ((Invoice) row).getTextTitle();
        } else if(column.getName().equals("txt1")) {
            return "" + ((Invoice) row).getTextBlock1();
        } else if(column.getName().equals("txt2")) {
            return "" + ((Invoice) row).getTextBlock2();
        } else if (column.getName().equals("betragNetto")) {
            // The four "betrag" names are the only ones here formatted by Money.format.
            // "betragMwstSatz" goes through the same call as the three amounts.
            return Money.format(((Invoice) row).getNetTotal());
        } else if (column.getName().equals("betragMwstSatz")) {
            return Money.format(((Invoice) row).getTaxRate());
        } else if (column.getName().equals("betragMwst")) {
            return Money.format(((Invoice) row).getTaxAmount());
        } else if (column.getName().equals("betragBrutto")) {
            return Money.format(((Invoice) row).getGrossTotal());
        } else if(column.getName().equals("zahlm")) {
            return "" + ((Invoice) row).getPaymentMethod();
        } else if(column.getName().equals("zahlmMitBankdaten")) {
            // A boolean value concatenates to "true" or "false".
            return "" + ((Invoice) row).isPayWithBankDetails();
        } else if(column.getName().equals("bank_bez")) {
            // Only four numbered bank lines exist after "bank_bez", so "bank_5" has no branch.
            return "" + ((Invoice) row).getBankLabel();
        } else if(column.getName().equals("bank_1")) {
            return "" + ((Invoice) row).getBankLine1();
        } else if(column.getName().equals("bank_2")) {
            return "" + ((Invoice) row).getBankLine2();
        } else if(column.getName().equals("bank_3")) {
            return "" + ((Invoice) row).getBankLine3();
        } else if(column.getName().equals("bank_4")) {
            return "" + ((Invoice) row).getBankLine4();
        } else if(column.getName().equals("verwz")) {
            return "" + ((Invoice) row).getUsagePurpose();
        } else if(column.getName().equals("geldkonto")) {
            return "" + ((Invoice) row).getMoneyAccount();
        } else if(column.getName().equals("f_bez")) {
            return "" + ((Invoice) row).getFooterLabel();
        } else if(column.getName().equals("f_anz")) {
            // "f_anz" shows getColumnCount as a number. The loader fills that field through
            // getInt, which turns SQL NULL into 0 rather than null.
            return "" + ((Invoice) row).getColumnCount();
        } else if(column.getName().equals("f_1")) {
            return "" + ((Invoice) row).getFooterLine1();
        } else if(column.getName().equals("f_2")) {
            return "" + ((Invoice) row).getFooterLine2();
        } else if(column.getName().equals("f_3")) {
            return "" + ((Invoice) row).getFooterLine3();
        } else if(column.getName().equals("f_4")) {
            return "" + ((Invoice) row).getFooterLine4();
        } else if (column.getName().equals("postversendet")) {
            // This is the last known name. Any name not matched above continues past the chain,
            // including the loader-only names "objid", "-6", "-7", "createdt" and "updatedt".
            return DateHelper.formatDate(((Invoice) row).getSentOn());
        }

        // Every known name returns inside the chain, so this line runs only for an unknown name.
        // The message carries that name so the column without a branch can be identified.
        appContext.exitApp("Implementierung fehlt! Spalte: " + column.getName());
        // The empty string reaches the caller only if exitApp returns.
        return "";
    }

    /**
     * Walks the same names as formatWith but takes a plain name instead of a Column, and returns
     * the same text for most of them. It differs in three ways: "-1" to "-4" convert the timestamp
     * by string concatenation instead of formatDate2 or formatTime, "-5" also accepts "objnummer",
     * and the context is used only for exitApp.
     */
    @Override
    public String formatWithPattern(Object row, String columnName) {
        if ( columnName.equals("id") ) {
            return "" + ((Invoice) row).getId();
        } else if ( columnName.equals("-1") ) {
            // String concatenation calls the timestamp's own toString. As a result "-1" and "-2"
            // return the same text for the whole creation moment, and a null timestamp gives
            // "null". "-3" and "-4" do the same with the update timestamp.
            return "" + ((Invoice) row).getCreatedAt();
        } else if ( columnName.equals("-2")) {
            return "" + ((Invoice) row).getCreatedAt();
        } else if ( columnName.equals("-3") ) {
            return "" + ((Invoice) row).getUpdatedAt();
        } else if ( columnName.equals("-4")) {
            return "" + ((Invoice) row).getUpdatedAt();
        } else if ( columnName.equals("-5") || columnName.equals("objnummer")) {
            // This is the one alias shared with fillFromResultSet: both "-5" and "objnummer" reach
            // the same getter here.
            return "" + ((Invoice) row).getObjectNumber();
        } else if (columnName.equals("create_ben")) {
            return "" + ((Invoice) row).getCreatedBy();
        } else if (columnName.equals("update_ben")) {
            return "" + ((Invoice) row).getUpdatedBy();
        } else if (columnName.equals("rechnungsart")) {
            return "" + ((Invoice) row).getInvoiceType();
        } else if (columnName.equals("datum")) {
            // These are the same DateHelper.formatDate calls as in formatWith, so both methods
            // give the same text for business dates.
            return DateHelper.formatDate(((Invoice) row).getInvoiceDate());
        } else if (columnName.equals("leist_ab")) {
            return DateHelper.formatDate(((Invoice) row).getServiceFrom());
        } else if (columnName.equals("leist_bis")) {
            return DateHelper.formatDate(((Invoice) row).getServiceTo());
        } else if (columnName.equals("rstatus_bez")) {
            return "" + ((Invoice) row).getPaymentStatus();
        } else if (columnName.equals("rstatus_bez_bis")) {
            return DateHelper.formatDate(((Invoice) row).getStatusUntil());
        } else if (columnName.equals("rstatus_zv")) {
            return "" + ((Invoice) row).getPaymentReminder();
        } else if (columnName.equals("rstatus_bez_am")) {
            return DateHelper.formatDate(((Invoice) row).getPaidOn());
        }else if(columnName.equals("logoName")) {
            return "" + ((Invoice) row).getLogoName();
        } else if(columnName.equals("logoPfad")) {
            return "" + ((Invoice) row).getLogoPath();
        } else if(columnName.equals("notiz")) {
            return "" + ((Invoice) row).getNote();
        } else if(columnName.equals("kunde_nr")) {
            // The customer branches match formatWith's one for one. If only one chain gets a new
            // name, the other sends that name to exitApp.
            return "" + ((Invoice) row).getCustomerNumber();
        } else if(columnName.equals("kunde_adr1")) {
            return "" + ((Invoice) row).getCustomerAddress1();
        } else if(columnName.equals("kunde_adr2")) {
            return "" + ((Invoice) row).getCustomerAddress2();
        } else if(columnName.equals("kunde_adr3")) {
            return "" + ((Invoice) row).getCustomerAddress3();
        } else if(columnName.equals("kunde_adr4")) {
            return "" + ((Invoice) row).getCustomerAddress4();
        } else if(columnName.equals("kunde_adr5")) {
            return "" + ((Invoice) row).getCustomerAddress5();
        } else if(columnName.equals("kunde_adr6")) {
            return "" + ((Invoice) row).getCustomerAddress6();
        } else if(columnName.equals("kunde_adr7")) {
            return "" + ((Invoice) row).getCustomerAddress7();
        } else if(columnName.equals("kunde_anrede")) {
            return "" + ((Invoice) row).getCustomerSalutation();
        } else if(columnName.equals("kunde_name")) {
            return "" + ((Invoice) row).getCustomerName();
        } else if(columnName.equals("kunde_mail")) {
            return "" + ((Invoice) row).getCustomerEmail();
        } else if(columnName.equals("kunde_tel")) {
            return "" + ((Invoice) row).getCustomerPhone();
        } else if(columnName.equals("kunde_kat")) {
            return "" + ((Invoice) row).getCustomerCategory();
        } else if(columnName.equals("kunde_ustid")) {
            return "" + ((Invoice) row).getCustomerVatId();
        } else if(columnName.equals("a_bez")) {
            return "" + ((Invoice) row).getOwnerLabel();
        } else if(columnName.equals("a_brief")) {
            return "" + ((Invoice) row).getOwnerLetterWindow();
        } else if(columnName.equals("a_z1")) {
            return "" + ((Invoice) row).getOwnerAddressLine1();
        } else if(columnName.equals("a_z2")) {
            return "" + ((Invoice) row).getOwnerAddressLine2();
        } else if(columnName.equals("a_z3")) {
            return "" + ((Invoice) row).getOwnerAddressLine3();
        } else if(columnName.equals("a_z4")) {
            return "" + ((Invoice) row).getOwnerAddressLine4();
        } else if(columnName.equals("a_z5")) {
            return "" + ((Invoice) row).getOwnerAddressLine5();
        } else if(columnName.equals("a_z6")) {
            return "" + ((Invoice) row).getOwnerAddressLine6();
        } else if(columnName.equals("a_z7")) {
            return "" + ((Invoice) row).getOwnerAddressLine7();
        } else if(columnName.equals("a_z8")) {
            return "" + ((Invoice) row).getOwnerAddressLine8();
        } else if(columnName.equals("a_z9")) {
            return "" + ((Invoice) row).getOwnerAddressLine9();
        } else if(columnName.equals("a_z10")) {
            return "" + ((Invoice) row).getOwnerAddressLine10();
        } else if(columnName.equals("txt_bez")) {
            return "" + ((Invoice) row).getTextTitle();
        } else if(columnName.equals("txt1")) {
            return "" + ((Invoice) row).getTextBlock1();
        } else if(columnName.equals("txt2")) {
            return "" + ((Invoice) row).getTextBlock2();
        } else if (columnName.equals("betragNetto")) {
            return Money.format(((Invoice) row).getNetTotal());
        } else if (columnName.equals("betragMwstSatz")) {
            return Money.format(((Invoice) row).getTaxRate());
        } else if (columnName.equals("betragMwst")) {
            return Money.format(((Invoice) row).getTaxAmount());
        } else if (columnName.equals("betragBrutto")) {
            return Money.format(((Invoice) row).getGrossTotal());
        } else if(columnName.equals("zahlm")) {
            return "" + ((Invoice) row).getPaymentMethod();
        } else if(columnName.equals("zahlmMitBankdaten")) {
            return "" + ((Invoice) row).isPayWithBankDetails();
        } else if(columnName.equals("bank_bez")) {
            return "" + ((Invoice) row).getBankLabel();
        } else if(columnName.equals("bank_1")) {
            return "" + ((Invoice) row).getBankLine1();
        } else if(columnName.equals("bank_2")) {
            return "" + ((Invoice) row).getBankLine2();
        } else if(columnName.equals("bank_3")) {
            return "" + ((Invoice) row).getBankLine3();
        } else if(columnName.equals("bank_4")) {
            return "" + ((Invoice) row).getBankLine4();
        } else if(columnName.equals("verwz")) {
            return "" + ((Invoice) row).getUsagePurpose();
        } else if(columnName.equals("geldkonto")) {
            return "" + ((Invoice) row).getMoneyAccount();
        } else if(columnName.equals("f_bez")) {
            return "" + ((Invoice) row).getFooterLabel();
        } else if(columnName.equals("f_anz")) {
            return "" + ((Invoice) row).getColumnCount();
        } else if(columnName.equals("f_1")) {
            return "" + ((Invoice) row).getFooterLine1();
        } else if(columnName.equals("f_2")) {
            return "" + ((Invoice) row).getFooterLine2();
        } else if(columnName.equals("f_3")) {
            return "" + ((Invoice) row).getFooterLine3();
        } else if(columnName.equals("f_4")) {
            return "" + ((Invoice) row).getFooterLine4();
        } else if (columnName.equals("postversendet")) {
            return DateHelper.formatDate(((Invoice) row).getSentOn());
        }

        // Reached only when no branch matched. The message includes the name exactly as passed.
        appContext.exitApp("Implementierung fehlt! spaltenBez: " + columnName);
        // As in formatWith, the empty string is returned only if exitApp returns.
        return "";
    }

    /**
     * Sets at most one field of the invoice per call, chosen by columnOrAliasName, so filling a
     * whole Invoice takes one call per column. Every reading branch uses a fixed label written
     * into the branch, not the name passed in. For example, "-6" still reads "createdt", so the
     * ResultSet must expose that label whichever name is used. The getters need the cursor on a
     * row, and a SQLException from them propagates, leaving fields set by earlier calls in place.
     */
    public static void fillFromResultSet(Invoice invoice, String columnOrAliasName, ResultSet result) throws SQLException {
        if (columnOrAliasName.equals("objid")) {
            // getInt returns 0 for SQL NULL, so a NULL objid sets the id to 0.
            invoice.setId(result.getInt("objid"));
        } else if ( columnOrAliasName.equals("-6") || columnOrAliasName.equals("createdt")) {
            // Accepts "-6" as well as "createdt". getTimestamp keeps the time of day, which the
            // formatters split into "-1" and "-2", whereas the business dates use getDate. Both
            // getters return null for SQL NULL.
            invoice.setCreatedAt(result.getTimestamp("createdt"));
        } else if ( columnOrAliasName.equals("-7") || columnOrAliasName.equals("updatedt")) {
            // "-7" is the alias here, while the formatters show this field under "-3" and "-4".
            invoice.setUpdatedAt(result.getTimestamp("updatedt"));
        } else if ( columnOrAliasName.equals("-5") || columnOrAliasName.equals("objnummer")) {
            // Accepts the same "-5" and "objnummer" pair that formatWithPattern knows.
            invoice.setObjectNumber(result.getString("objnummer"));
        } else if (columnOrAliasName.equals("create_ben")) {
            // getString returns null for SQL NULL, so the field is set to null rather than left
            // unchanged.
            invoice.setCreatedBy(result.getString("create_ben"));
        } else if (columnOrAliasName.equals("update_ben")) {
            invoice.setUpdatedBy(result.getString("update_ben"));
        } else if (columnOrAliasName.equals("rechnungsart")) {
            invoice.setInvoiceType(result.getString("rechnungsart"));
        } else if (columnOrAliasName.equals("datum")) {
            // getDate is used for each business date, and SQL NULL sets the field to null.
            invoice.setInvoiceDate(result.getDate("datum"));
        } else if (columnOrAliasName.equals("leist_ab")) {
            invoice.setServiceFrom(result.getDate("leist_ab"));
        } else if (columnOrAliasName.equals("leist_bis")) {
            invoice.setServiceTo(result.getDate("leist_bis"));
        } else if (columnOrAliasName.equals("rstatus_bez")) {
            invoice.setPaymentStatus(result.getString("rstatus_bez"));
        } else if (columnOrAliasName.equals("rstatus_bez_bis")) {
            invoice.setStatusUntil(result.getDate("rstatus_bez_bis"));
        } else if (columnOrAliasName.equals("rstatus_zv")) {
            invoice.setPaymentReminder(result.getString("rstatus_zv"));
        } else if (columnOrAliasName.equals("rstatus_bez_am")) {
            invoice.setPaidOn(result.getDate("rstatus_bez_am"));
        }else if(columnOrAliasName.equals("logoName")) {
            // The name is compared case-sensitively as "logoName", but the label read is
            // "logoname". ResultSet labels are matched without regard to case, so the column is
            // found either way, while a caller passing "logoname" reaches exitApp.
            invoice.setLogoName(result.getString("logoname"));
        } else if(columnOrAliasName.equals("logoPfad")) {
            invoice.setLogoPath(result.getString("logopfad"));
        } else if(columnOrAliasName.equals("notiz")) {
            invoice.setNote(result.getString("notiz"));
        } else if(columnOrAliasName.equals("kunde_nr")) {
            // From here the names are also the labels read, so name and label coincide for the
            // customer, owner, text, bank and footer fields.
            invoice.setCustomerNumber(result.getString("kunde_nr"));
        } else if(columnOrAliasName.equals("kunde_adr1")) {
            invoice.setCustomerAddress1(result.getString("kunde_adr1"));
        } else if(columnOrAliasName.equals("kunde_adr2")) {
            invoice.setCustomerAddress2(result.getString("kunde_adr2"));
        } else if(columnOrAliasName.equals("kunde_adr3")) {
            invoice.setCustomerAddress3(result.getString("kunde_adr3"));
        } else if(columnOrAliasName.equals("kunde_adr4")) {
            invoice.setCustomerAddress4(result.getString("kunde_adr4"));
        } else if(columnOrAliasName.equals("kunde_adr5")) {
            invoice.setCustomerAddress5(result.getString("kunde_adr5"));
        } else if(columnOrAliasName.equals("kunde_adr6")) {
            invoice.setCustomerAddress6(result.getString("kunde_adr6"));
        } else if(columnOrAliasName.equals("kunde_adr7")) {
            invoice.setCustomerAddress7(result.getString("kunde_adr7"));
        } else if(columnOrAliasName.equals("kunde_anrede")) {
            invoice.setCustomerSalutation(result.getString("kunde_anrede"));
        } else if(columnOrAliasName.equals("kunde_name")) {
            invoice.setCustomerName(result.getString("kunde_name"));
        } else if(columnOrAliasName.equals("kunde_mail")) {
            invoice.setCustomerEmail(result.getString("kunde_mail"));
        } else if(columnOrAliasName.equals("kunde_tel")) {
            invoice.setCustomerPhone(result.getString("kunde_tel"));
        } else if(columnOrAliasName.equals("kunde_kat")) {
            invoice.setCustomerCategory(result.getString("kunde_kat"));
        } else if(columnOrAliasName.equals("kunde_ustid")) {
            invoice.setCustomerVatId(result.getString("kunde_ustid"));
        } else if(columnOrAliasName.equals("a_bez")) {
            invoice.setOwnerLabel(result.getString("a_bez"));
        } else if(columnOrAliasName.equals("a_brief")) {
            invoice.setOwnerLetterWindow(result.getString("a_brief"));
        } else if(columnOrAliasName.equals("a_z1")) {
            invoice.setOwnerAddressLine1(result.getString("a_z1"));
        } else if(columnOrAliasName.equals("a_z2")) {
            invoice.setOwnerAddressLine2(result.getString("a_z2"));
        } else if(columnOrAliasName.equals("a_z3")) {
            invoice.setOwnerAddressLine3(result.getString("a_z3"));
        } else if(columnOrAliasName.equals("a_z4")) {
            invoice.setOwnerAddressLine4(result.getString("a_z4"));
        } else if(columnOrAliasName.equals("a_z5")) {
            invoice.setOwnerAddressLine5(result.getString("a_z5"));
        } else if(columnOrAliasName.equals("a_z6")) {
            invoice.setOwnerAddressLine6(result.getString("a_z6"));
        } else if(columnOrAliasName.equals("a_z7")) {
            invoice.setOwnerAddressLine7(result.getString("a_z7"));
        } else if(columnOrAliasName.equals("a_z8")) {
            invoice.setOwnerAddressLine8(result.getString("a_z8"));
        } else if(columnOrAliasName.equals("a_z9")) {
            invoice.setOwnerAddressLine9(result.getString("a_z9"));
        } else if(columnOrAliasName.equals("a_z10")) {
            invoice.setOwnerAddressLine10(result.getString("a_z10"));
        } else if(columnOrAliasName.equals("txt_bez")) {
            invoice.setTextTitle(result.getString("txt_bez"));
        } else if(columnOrAliasName.equals("txt1")) {
            invoice.setTextBlock1(result.getString("txt1"));
        } else if(columnOrAliasName.equals("txt2")) {
            invoice.setTextBlock2(result.getString("txt2"));
        } else if (columnOrAliasName.equals("betragNetto")) {
            // Each amount goes from double to Money, rounded to the cent. This includes the tax
            // rate, which is stored the same way as the amounts.
            double val = result.getDouble("betragnetto");
            // getDouble returns 0.0 for SQL NULL, so wasNull, which reports on the most recent
            // read, must follow it directly. For a NULL betragnetto, val is 0.0, wasNull is true
            // and setNetTotal is skipped. The Invoice then keeps whatever net total it already had
            // instead of getting zero.
            if (!result.wasNull())
                invoice.setNetTotal(Money.fromDouble(val));
        } else if (columnOrAliasName.equals("betragMwstSatz")) {
            double val = result.getDouble("betragmwstsatz");
            // Same NULL handling for the tax rate, read from the lowercase label "betragmwstsatz".
            if (!result.wasNull())
                invoice.setTaxRate(Money.fromDouble(val));
        } else if (columnOrAliasName.equals("betragMwst")) {
            double val = result.getDouble("betragmwst");
            // Same NULL handling for the tax amount.
            if (!result.wasNull())
                invoice.setTaxAmount(Money.fromDouble(val));
        } else if (columnOrAliasName.equals("betragBrutto")) {
            double val = result.getDouble("betragbrutto");
            // Same NULL handling for the gross total. The four amounts are loaded independently,
            // and nothing here compares net plus tax with gross.
            if (!result.wasNull())
                invoice.setGrossTotal(Money.fromDouble(val));
        } else if(columnOrAliasName.equals("zahlm")) {
            invoice.setPaymentMethod(result.getString("zahlm"));
        } else if(columnOrAliasName.equals("zahlmMitBankdaten")) {
            // getBoolean returns false for SQL NULL and this branch has no wasNull check, so a
            // NULL flag and a stored false load the same.
            invoice.setPayWithBankDetails(result.getBoolean("zahlmmitbankdaten"));
        } else if(columnOrAliasName.equals("bank_bez")) {
            invoice.setBankLabel(result.getString("bank_bez"));
        } else if(columnOrAliasName.equals("bank_1")) {
            invoice.setBankLine1(result.getString("bank_1"));
        } else if(columnOrAliasName.equals("bank_2")) {
            invoice.setBankLine2(result.getString("bank_2"));
        } else if(columnOrAliasName.equals("bank_3")) {
            invoice.setBankLine3(result.getString("bank_3"));
        } else if(columnOrAliasName.equals("bank_4")) {
            invoice.setBankLine4(result.getString("bank_4"));
        } else if(columnOrAliasName.equals("verwz")) {
            invoice.setUsagePurpose(result.getString("verwz"));
        } else if(columnOrAliasName.equals("geldkonto")) {
            invoice.setMoneyAccount(result.getString("geldkonto"));
        } else if(columnOrAliasName.equals("f_bez")) {
            invoice.setFooterLabel(result.getString("f_bez"));
        } else if(columnOrAliasName.equals("f_anz")) {
            // getInt again, so a NULL "f_anz" sets 0, unlike the amounts, which are skipped on
            // NULL.
            invoice.setColumnCount(result.getInt("f_anz"));
        } else if(columnOrAliasName.equals("f_1")) {
            invoice.setFooterLine1(result.getString("f_1"));
        } else if(columnOrAliasName.equals("f_2")) {
            invoice.setFooterLine2(result.getString("f_2"));
        } else if(columnOrAliasName.equals("f_3")) {
            invoice.setFooterLine3(result.getString("f_3"));
        } else if(columnOrAliasName.equals("f_4")) {
            invoice.setFooterLine4(result.getString("f_4"));
        } else if (columnOrAliasName.equals("postversendet")) {
            // This is the last known name. "id" and "-1" to "-4", which the formatters accept, are
            // not among these names and go to the else branch.
            invoice.setSentOn(result.getDate("postversendet"));
        } else{
            // Unknown names are sent to the static AppContext.exitApp, because this method has no
            // context object.
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnOrAliasName);
        }
    }
}
