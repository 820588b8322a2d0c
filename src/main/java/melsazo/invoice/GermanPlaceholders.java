/*
 * Fills the full German set of !key! placeholders in free text from an invoice or a document
 * record, and provides the text-to-HTML conversion that the other placeholder classes reuse.
 * Beyond the keys shared with the basic set, it inserts the customer's address lines, contact data
 * and salutation. It then looks up the customer by number to fill the customer bank keys. Because
 * applyPlaceholders runs this pass first, its values win for every key it shares with later
 * passes.
 */
package melsazo.invoice;

import melsazo.AppContext;
import melsazo.dict.Customer;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.ui.ArticleLookup;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;

public class GermanPlaceholders {

    public static String replaceInvoicePlaceholders(AppContext ctx, Invoice invoice, String text) {
        // The greeting helper tests the raw name for blankness but prints the toHtml form, so an &
        // in the name appears as &amp;.
        text = text.replace("!anrede!", germanSalutation(invoice.getCustomerSalutation(), invoice.getCustomerName(), toHtml(invoice.getCustomerName())));
        text = text.replace("!zahlungsmethode!", invoice.getPaymentMethod());
        text = text.replace("!bankdaten.inhaber!", toHtml(invoice.getBankLine1()));
        text = text.replace("!bankdaten.konto!", invoice.getBankLine2());
        text = text.replace("!bankdaten.iban!", invoice.getBankLine2());
        text = text.replace("!bankdaten.blz!", invoice.getBankLine3());
        text = text.replace("!bankdaten.bic!", invoice.getBankLine3());
        text = text.replace("!bankdaten.bank!", invoice.getBankLine4());
        text = text.replace("!verwendungszweck!", toHtml(invoice.getUsagePurpose()));
        text = text.replace("!betrag.brutto!", Money.format(invoice.getGrossTotal()));
        text = text.replace("!zahlungsfrist!", DateHelper.formatDate(invoice.getStatusUntil()));
        text = text.replace("!rechnungsNummer!", invoice.getObjectNumber());
        text = text.replace("!nummer!", invoice.getObjectNumber());
        text = text.replace("!rechnungsDatum!", DateHelper.formatDate(invoice.getInvoiceDate()));
        text = text.replace("!datum!", DateHelper.formatDate(invoice.getInvoiceDate()));
        text = text.replace("!rechnungsLeistungAb!", DateHelper.formatDate(invoice.getServiceFrom()));
        text = text.replace("!rechnungsLeistungBis!", DateHelper.formatDate(invoice.getServiceTo()));
        text = text.replace("!rechnungsZahlungsstatus!", invoice.getPaymentStatus());
        text = text.replace("!status!", invoice.getPaymentStatus());
        text = text.replace("!rechnungsBezahltam!", DateHelper.formatDate(invoice.getPaidOn()));
        text = text.replace("!kunden_nr!", invoice.getCustomerNumber());
        text = text.replace("!bezeichnung!", invoice.getInvoiceType());
        text = text.replace("!int_notiz!", invoice.getNote());
        // Address fields map to keys by number: 1 and 2 go to the two name keys, 3 to
        // !kunden_str!, 4 to !kunden_plz!, 5 to !kunden_ort! and 7 to !kunden_land!. Address 6 has
        // no key here.
        text = text.replace("!kunden_name1!", invoice.getCustomerAddress1());
        text = text.replace("!kunden_name2!", invoice.getCustomerAddress2());
        text = text.replace("!kunden_str!", invoice.getCustomerAddress3());
        text = text.replace("!kunden_plz!", invoice.getCustomerAddress4());
        text = text.replace("!kunden_ort!", invoice.getCustomerAddress5());
        text = text.replace("!kunden_land!", invoice.getCustomerAddress7());
        text = text.replace("!kunden_anrede!", invoice.getCustomerSalutation());
        text = text.replace("!kunden_ansp!", invoice.getCustomerName());
        text = text.replace("!kunden_email!", invoice.getCustomerEmail());
        text = text.replace("!kunden_tel!", invoice.getCustomerPhone());
        // The customer record is fetched by customer number on each call to supply the four
        // customer bank keys.
        Customer customer = ArticleLookup.findByNumber(invoice.getCustomerNumber());
        if (customer != null) {
            text = text.replace("!kunden_bank_inh!", customer.getBankAccountHolder());
            text = text.replace("!kunden_bank_iban!", customer.getIban());
            text = text.replace("!kunden_bank_bic!", customer.getBic());
            text = text.replace("!kunden_bank_name!", customer.getBankName());
        }
        else {
            text = text.replace("!kunden_bank_inh!", "");
            text = text.replace("!kunden_bank_iban!", "");
            text = text.replace("!kunden_bank_bic!", "");
            text = text.replace("!kunden_bank_name!", "");
        }
        return text;
    }   //End replaceInvoicePlaceholders()

    /**
     * Mirrors the invoice version but has no payment, bank-data or service-date keys. It reads the
     * customer e-mail through getCustomerMail.
     */
    public static String replaceDocumentPlaceholders(AppContext ctx, DocumentRecord document, String text) {
        text = text.replace("!anrede!", germanSalutation(document.getCustomerSalutation(), document.getCustomerName(), toHtml(document.getCustomerName())));
        text = text.replace("!betrag.brutto!", Money.format(document.getGrossAmount()));
        text = text.replace("!rechnungsNummer!", document.getObjectNumber());
        text = text.replace("!rechnungsDatum!", DateHelper.formatDate(document.getDate()));
        text = text.replace("!nummer!", document.getObjectNumber());
        text = text.replace("!datum!", DateHelper.formatDate(document.getDate()));
        text = text.replace("!dok_art!", document.getDocumentKind());
        text = text.replace("!int_notiz!", document.getInternalNote());
        text = text.replace("!kunden_nr!", document.getCustomerNumber());
        text = text.replace("!kunden_name1!", document.getCustomerAddress1());
        text = text.replace("!kunden_name2!", document.getCustomerAddress2());
        text = text.replace("!kunden_str!", document.getCustomerAddress3());
        text = text.replace("!kunden_plz!", document.getCustomerAddress4());
        text = text.replace("!kunden_ort!", document.getCustomerAddress5());
        text = text.replace("!kunden_land!", document.getCustomerAddress7());
        text = text.replace("!kunden_anrede!", document.getCustomerSalutation());
        text = text.replace("!kunden_ansp!", document.getCustomerName());
        text = text.replace("!kunden_email!", document.getCustomerMail());
        text = text.replace("!kunden_tel!", document.getCustomerPhone());
        // Same lookup as for invoices: a matching customer fills the bank keys, otherwise they are
        // blanked.
        Customer customer = ArticleLookup.findByNumber(document.getCustomerNumber());
        if (customer != null) {
            text = text.replace("!kunden_bank_inh!", customer.getBankAccountHolder());
            text = text.replace("!kunden_bank_iban!", customer.getIban());
            text = text.replace("!kunden_bank_bic!", customer.getBic());
            text = text.replace("!kunden_bank_name!", customer.getBankName());
        }
        else {
            text = text.replace("!kunden_bank_inh!", "");
            text = text.replace("!kunden_bank_iban!", "");
            text = text.replace("!kunden_bank_bic!", "");
            text = text.replace("!kunden_bank_name!", "");
        }
        return text;
    }   //End replaceDocumentPlaceholders()

    /**
     * Picks the greeting. The salutation must equal Frau or Herr ignoring case, and the raw name
     * in lowerRight must have non-space text; otherwise the generic form is returned. Example:
     * "Frau" with "Weber" gives "Sehr geehrte Frau Weber".
     */
    private static String germanSalutation(String gender, String lowerRight, String upperLeft) {
        String text = "Sehr geehrte Damen und Herren";
        if (gender.equalsIgnoreCase("Frau")
                && (!lowerRight.trim().isEmpty())) {
            text = "Sehr geehrte Frau " + upperLeft;
        }
        else if (gender.equalsIgnoreCase("Herr")
                && (!lowerRight.trim().isEmpty())) {
            text = "Sehr geehrter Herr " + upperLeft;
        }
        return text;
    }

    /**
     * Converts plain text for HTML output: each newline becomes <br />, each & becomes &amp; and
     * each tab becomes an empty padded span. Other characters pass through unchanged. Example: "A
     * & B\nC" becomes "A &amp; B<br />C".
     */
    public static String toHtml(String html) {
        html = html.replace("\n", "<br />");
        html = html.replace("&", "&amp;");
        html = html.replace("\t", "<span style=\"padding: 0 10px;\"></span>");
        return html;
    }
}
