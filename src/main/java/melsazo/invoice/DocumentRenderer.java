/*
 * Turns invoices and other documents into finished HTML and replaces !key! placeholders in free
 * text. Invoice output goes through two rendering steps in a fixed order. Document output goes
 * through one step and then an optional cut of a table region. applyPlaceholders runs four
 * placeholder sets one after another, with the full German set first.
 */
package melsazo.invoice;

import java.util.List;

import melsazo.AppContext;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.ui.AppException;
import melsazo.ui.DocumentPricing;

public class DocumentRenderer {

    public static String applyInvoiceTemplate(AppContext ctx,
            Invoice invoice, List posList, String template) throws AppException {
        String html = "";
        // The template is first built by InvoiceRenderer, then InvoiceRenderer2 fills its #key#
        // markers. The second step works on the output of the first.
        html = InvoiceRenderer.buildInvoice(ctx, invoice, posList, template);
        html = InvoiceRenderer2.fillInvoiceTemplate(ctx, invoice, posList, html);
        return html;
    }

    public static String applyDocumentTemplate(AppContext ctx,
            DocumentRecord document, List posList, String template) throws AppException {
        String html = InvoiceRenderer.buildInvoice(ctx, document, posList, template);

        List pricings = DocumentPricing.findByDocument(document.getId());
        // When the document has no pricing rows, the region from the first <!--TABB--> up to the
        // first <!--TABE--> is cut out, but the end marker stays. For "a<!--TABB-->x<!--TABE-->b"
        // the result is "a<!--TABE-->b". If either marker is missing, or they are out of order,
        // the HTML is left unchanged.
        if (pricings.isEmpty()) {
            int begin = html.indexOf("<!--TABB-->");
            int end = html.indexOf("<!--TABE-->");
            if (begin > -1 && end > -1 && end > begin) {
                String h1 = html.substring(0, begin);
                String h2 = html.substring(end);
                html = h1 + h2;
            }
        }
        return html;
    }

    public static String applyPlaceholders(AppContext ctx, Object invOrDoc, String text) {
        if (invOrDoc instanceof Invoice) {
            Invoice invoice = (Invoice) invOrDoc;
            // The full German set runs first, so shared keys such as !anrede! or !status! already
            // hold its values. Later passes act only on their own keys and on keys that earlier
            // inserted values brought in.
            text = GermanPlaceholders.replaceInvoicePlaceholders(ctx, invoice, text);
            text = EnglishPlaceholders.replaceEnglishInvoice(ctx, invoice, text);
            text = GermanBasicPlaceholders.replaceGermanBasicInvoice(ctx, invoice, text);
            text = GermanLetterPlaceholders.replaceGermanInvoice(ctx, invoice, text);
        }
        else if (invOrDoc instanceof DocumentRecord) {
            DocumentRecord document = (DocumentRecord) invOrDoc;
            text = GermanPlaceholders.replaceDocumentPlaceholders(ctx, document, text);
            text = EnglishPlaceholders.replaceEnglishDocument(ctx, document, text);
            text = GermanBasicPlaceholders.replaceGermanBasicDocument(ctx, document, text);
            text = GermanLetterPlaceholders.replaceGermanDocument(ctx, document, text);
        }
        // Any other type, or null, returns the text unchanged.
        return text;
    }
}
