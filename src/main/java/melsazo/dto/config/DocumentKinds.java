package melsazo.dto.config;

/**
 * Names of the document kinds that are invoices in all but name; a document of one of these kinds
 * is turned into an invoice by default.
 */
public class DocumentKinds {
    /**
     * There are three such kinds in all. Another invoice-like kind needs its own constant here.
     */
    public static final String INVOICE = "Rechnung";
    public static final String CREDIT_NOTE = "Gutschrift";
    public static final String CANCELLATION = "Storno";
}
