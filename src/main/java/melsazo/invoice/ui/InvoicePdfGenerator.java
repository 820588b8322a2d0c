package melsazo.invoice.ui;

import java.awt.BorderLayout;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import javax.swing.JPanel;

import org.xhtmlrenderer.simple.FSScrollPane;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.simple.extend.XhtmlNamespaceHandler;

import com.lowagie.text.DocumentException;

import melsazo.AppContext;
import melsazo.backup.FontPaths;
import melsazo.dict.Invoice;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTemplate;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dto.TextUtils;
import melsazo.invoice.DocumentRenderer;
import melsazo.invoice2.ZugferdInvoice;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.PdfGenerator;
import melsazo.ui.SettingsStore;

/**
 * Renders an invoice through the HTML template of its invoice type (else the default template):
 * on screen with the template's screen style sheet, as PDF with its PDF style sheet.
 */
public class InvoicePdfGenerator extends JPanel {
    private AppContext app;
    private Invoice invoice;
    private List positions;

    public InvoicePdfGenerator(AppContext app, Invoice invoice, List positions) {
        super(new BorderLayout());
        this.app = app;
        this.invoice = invoice;
        this.positions = positions;
    }

    /** Shows the rendered invoice in this panel. */
    public void build() {
        // Clears the previous view first, so repeated builds do not stack scroll panes.
        removeAll();
        try {
            XHTMLPanel view = new XHTMLPanel();
            // Using the image path as base URI lets relative image links in the template resolve.
            view.setDocumentFromString(render(false), new File(app.getImagePath()).toURI().toString(),
                    new XhtmlNamespaceHandler());
            add(new FSScrollPane(view));
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        revalidate();
    }

    public void print() throws IOException, DocumentException, PrinterException, URISyntaxException, AppException {
        // Prints the PDF file written by generatePdf, so the printout uses the PDF style sheet,
        // not the screen one.
        PdfPrinter.printFile(generatePdf(), app.getText(56) + " " + invoice.getObjectNumber());
    }

    /** Writes the PDF, a ZUGFeRD PDF when the setting zugfred is on, and returns its path. */
    public String generatePdf() throws IOException, DocumentException, URISyntaxException, AppException {
        // The object number is trimmed and made file-safe for the output name.
        String pdf = PdfGenerator.createPdf(render(true),
                TextUtils.toFileSafeName(invoice.getObjectNumber().trim()));
        // Only the exact value "1" enables it; a missing setting counts as "0".
        if (SettingsStore.getSetting("zugfred", "0").equals("1")) {
            try {
                pdf = new ZugferdInvoice(app, invoice, positions, pdf).createZugferdPdf();
            } catch (Exception ex) {
                // Any failure, checked or not, surfaces as IOException, so callers handle one
                // type.
                throw new IOException(ex);
            }
        }
        return pdf;
    }

    private String render(boolean pdf) throws AppException {
        // The flag picks only the style sheet; template and data are the same for screen and PDF.
        return DocumentRenderer.applyInvoiceTemplate(app, invoice, positions, templateHtml(invoice.getInvoiceType(), pdf));
    }

    /**
     * The HTML of the template of the given invoice type (else the default template), with the
     * screen or PDF style sheet and the fonts filled in. Documents use it too.
     */
    public static String templateHtml(String invoiceType, boolean pdf) throws AppException {
        InvoiceTemplate template = null;
        InvoiceSettings type = InvoiceTypeDao.findByNameOrNull(invoiceType);
        if (type != null) {
            template = InvoiceTemplateDao.findByNameOrNull(type.getInvoiceTemplate());
        }
        if (template == null) {
            // Fallback when the type is unknown or its template name finds nothing.
            template = ConfigLookup.findActiveTemplate();
        }
        // Every literal #css# is replaced; a template without it gets no style sheet.
        String html = template.getHtml().replace("#css#", pdf ? template.getCssPdf() : template.getCssScreen());
        return FontPaths.replaceFontPlaceholders(html);
    }
}
