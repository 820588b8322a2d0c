/*
 * Fills English !key! placeholders in free text from an invoice or a document record. Each key is
 * replaced by one field value through String.replace, which swaps every occurrence. Both entry
 * points build the greeting through the shared salutation helper, which picks a form by comparing
 * the stored salutation with two texts read from the application context. The document version
 * fills a smaller set of keys, including a document kind.
 */
package melsazo.invoice;

import melsazo.AppContext;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;

public class EnglishPlaceholders {

    public static String replaceEnglishInvoice(AppContext ctx, Invoice invoice, String text) {
        //English
        text = text.replace("!salutation!", englishSalutation(invoice.getCustomerSalutation(), invoice.getCustomerName(), GermanPlaceholders.toHtml(invoice.getCustomerName())));
        text = text.replace("!payment!", invoice.getPaymentMethod());
        text = text.replace("!bankdata.owner!", GermanPlaceholders.toHtml(invoice.getBankLine1()));
        text = text.replace("!bankdata.account!", invoice.getBankLine2());
        text = text.replace("!bankdata.iban!", invoice.getBankLine2());
        text = text.replace("!bankdata.blz!", invoice.getBankLine3());
        text = text.replace("!bankdata.bic!", invoice.getBankLine3());
        text = text.replace("!bankdata.bank!", invoice.getBankLine4());
        text = text.replace("!purpose!", GermanPlaceholders.toHtml(invoice.getUsagePurpose()));
        text = text.replace("!amount.brutto!", Money.format(invoice.getGrossTotal()));
        // !period! takes the status-until date, formatted the same way as the other dates.
        text = text.replace("!period!", DateHelper.formatDate(invoice.getStatusUntil()));
        text = text.replace("!number!", invoice.getObjectNumber());
        text = text.replace("!date!", DateHelper.formatDate(invoice.getInvoiceDate()));
        text = text.replace("!from!", DateHelper.formatDate(invoice.getServiceFrom()));
        text = text.replace("!to!", DateHelper.formatDate(invoice.getServiceTo()));
        text = text.replace("!status!", invoice.getPaymentStatus());
        text = text.replace("!paiddate!", DateHelper.formatDate(invoice.getPaidOn()));
        text = text.replace("!client_no!", invoice.getCustomerNumber());
        text = text.replace("!name!", invoice.getInvoiceType());
        text = text.replace("!note!", invoice.getNote());
        return text;
    }

    public static String replaceEnglishDocument(AppContext ctx, DocumentRecord document, String text) {
        //English
        text = text.replace("!salutation!", englishSalutation(document.getCustomerSalutation(), document.getCustomerName(), GermanPlaceholders.toHtml(document.getCustomerName())));
        text = text.replace("!amount.brutto!", Money.format(document.getGrossAmount()));
        text = text.replace("!number!", document.getObjectNumber());
        text = text.replace("!date!", DateHelper.formatDate(document.getDate()));
        text = text.replace("!doc_type!", document.getDocumentKind());
        text = text.replace("!note!", document.getInternalNote());
        text = text.replace("!client_no!", document.getCustomerNumber());
        return text;
    }

    /**
     * lowerRight is the raw customer name and only decides whether a personal greeting is
     * possible; upperLeft is its HTML form and is what gets printed. A blank or whitespace-only
     * name always gives the generic greeting, whatever the salutation.
     */
    private static String englishSalutation(String gender, String lowerRight, String upperLeft) {
        AppContext ctx = AppContext.getInstance();
        //English
        String text = "Dear Sir/Madam";
        // The salutation is compared case-insensitively with context texts 12 and 13. A match on
        // 12 gives "Dear Ms.", a match on 13 gives "Dear Mr.", and anything else keeps the
        // default.
        if (gender.equalsIgnoreCase(ctx.getText(12))
                && (!lowerRight.trim().isEmpty())) {
            text = "Dear Ms. " + upperLeft;
        }
        else if (gender.equalsIgnoreCase(ctx.getText(13))
                && (!lowerRight.trim().isEmpty())) {
            text = "Dear Mr. " + upperLeft;
        }
        return text;
    }
}
