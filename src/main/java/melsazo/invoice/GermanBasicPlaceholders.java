/*
 * Fills German !key! placeholders in free text from an invoice or a document record, replacing
 * every occurrence of each key with one field value. The greeting comes from a private helper that
 * checks the stored salutation against the literal words Frau and Herr. In applyPlaceholders this
 * pass runs after the full German pass, which uses the same keys. There it only reaches keys that
 * earlier inserted values contain.
 */
package melsazo.invoice;

import melsazo.AppContext;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;

public class GermanBasicPlaceholders {

    public static String replaceGermanBasicInvoice(AppContext ctx,
            Invoice invoice, String text) {
        //German
        text = text.replace("!anrede!", germanBasicSalutation(invoice.getCustomerSalutation(), invoice.getCustomerName(), GermanPlaceholders.toHtml(invoice.getCustomerName())));
        text = text.replace("!zahlungsmethode!", invoice.getPaymentMethod());
        text = text.replace("!bankdaten.inhaber!", GermanPlaceholders.toHtml(invoice.getBankLine1()));
        text = text.replace("!bankdaten.konto!", invoice.getBankLine2());
        text = text.replace("!bankdaten.iban!", invoice.getBankLine2());
        text = text.replace("!bankdaten.blz!", invoice.getBankLine3());
        text = text.replace("!bankdaten.bic!", invoice.getBankLine3());
        text = text.replace("!bankdaten.bank!", invoice.getBankLine4());
        text = text.replace("!verwendungszweck!", GermanPlaceholders.toHtml(invoice.getUsagePurpose()));
        text = text.replace("!betrag.brutto!", Money.format(invoice.getGrossTotal()));
        // !zahlungsfrist! is filled from the status-until date.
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
        return text;
    }   //End replaceGermanBasicInvoice()

    public static String replaceGermanBasicDocument(AppContext ctx,
            DocumentRecord document, String text) {
        //German
        text = text.replace("!anrede!", germanBasicSalutation(document.getCustomerSalutation(), document.getCustomerName(), GermanPlaceholders.toHtml(document.getCustomerName())));
        // The document version has no bank, payment or service-period keys. Its date keys take the
        // document date and !dok_art! takes the document kind.
        text = text.replace("!betrag.brutto!", Money.format(document.getGrossAmount()));
        text = text.replace("!rechnungsNummer!", document.getObjectNumber());
        text = text.replace("!rechnungsDatum!", DateHelper.formatDate(document.getDate()));
        text = text.replace("!nummer!", document.getObjectNumber());
        text = text.replace("!datum!", DateHelper.formatDate(document.getDate()));
        text = text.replace("!dok_art!", document.getDocumentKind());
        text = text.replace("!int_notiz!", document.getInternalNote());
        text = text.replace("!kunden_nr!", document.getCustomerNumber());
        return text;
    }   //End replaceGermanBasicDocument()

    /**
     * Returns the generic greeting unless the salutation equals Frau or Herr ignoring case and the
     * raw name in lowerRight is not blank. The printed name is the HTML form in upperLeft.
     * Example: salutation "herr" with name "Meier" gives "Sehr geehrter Herr Meier"; salutation
     * "Herr" with name "  " gives "Sehr geehrte Damen und Herren".
     */
    private static String germanBasicSalutation(String gender, String lowerRight, String upperLeft) {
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
}
