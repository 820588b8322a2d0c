package melsazo.document.ui;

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
import melsazo.dict.DocumentRecord;
import melsazo.dto.TextUtils;
import melsazo.invoice.DocumentRenderer;
import melsazo.invoice.ui.InvoicePdfGenerator;
import melsazo.invoice.ui.PdfPrinter;
import melsazo.ui.AppException;
import melsazo.ui.PdfGenerator;

/**
 * Renders a document through the HTML template of its invoice type (else the default template),
 * the same way as invoices: on screen with the screen style sheet, as PDF with the PDF one.
 */
public class DocumentPreviewPanel extends JPanel {

    private AppContext app;
    private DocumentRecord document;
    private List positions;

    public DocumentPreviewPanel(AppContext app, DocumentRecord document, List positions) {
        super(new BorderLayout());
        this.app = app;
        this.document = document;
        this.positions = positions;
    }

    /** Shows the rendered document in this panel. */
    public void display() {
        // Clearing first makes repeated calls replace the old view instead of stacking views.
        removeAll();
        try {
            XHTMLPanel view = new XHTMLPanel();
            // The image folder is the base URL, so relative image paths in the template resolve
            // there.
            view.setDocumentFromString(render(false), new File(app.getImagePath()).toURI().toString(),
                    new XhtmlNamespaceHandler());
            add(new FSScrollPane(view));
        } catch (AppException ex) {
            // After a render error the panel stays empty.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // The children changed, so the layout has to be redone.
        revalidate();
    }

    public void print() throws IOException, DocumentException, PrinterException, URISyntaxException, AppException {
        // A PDF file is written first and then printed.
        PdfPrinter.printFile(exportPdf(), document.getSubject());
    }

    /** Writes the PDF and returns its path. */
    public String exportPdf() throws IOException, DocumentException, URISyntaxException, AppException {
        // The file name is the trimmed object number turned into a file-safe name.
        return PdfGenerator.createPdf(render(true), TextUtils.toFileSafeName(document.getObjectNumber().trim()));
    }

    private String render(boolean pdf) throws AppException {
        // The flag picks the PDF or the screen variant of the template for the invoice kind.
        return DocumentRenderer.applyDocumentTemplate(app, document, positions,
                InvoicePdfGenerator.templateHtml(document.getInvoiceKind(), pdf));
    }
}
