/*
 * Generates invoice PDFs from stored sample invoices and reads them back with PDFBox. The first
 * test checks that the file exists and that its extracted text contains the invoice number. The
 * second turns the "zugfred" setting on only while the PDF is generated. It then takes the
 * embedded file named ZUGFeRD-invoice.xml and checks the invoice ID, a line total and the invoice
 * totals in it.
 */
package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.ui.SettingsStore;

class InvoicePdfTest {

    @Test
    void pdfIsWrittenAndShowsTheInvoiceNumber() throws Exception {
        SampleInvoices.start();
        List<InvoicePosition> positions = new ArrayList<InvoicePosition>();
        // One position of factor 3 at 10,00, so the invoice net is 30,00.
        Invoice inv = SampleInvoices.store("PDF-4711", positions, new long[] { 3, 1000 });
        String path = new InvoicePdfGenerator(TestSupport.local(), inv, positions).generatePdf();
        assertTrue(new File(path).isFile());
        try (PDDocument doc = PDDocument.load(path)) {
            assertTrue(new PDFTextStripper().getText(doc).contains("PDF-4711"));
        }
    }

    @Test
    void zugferdPdfCarriesTheInvoiceXmlWithItsAmounts() throws Exception {
        SampleInvoices.start();
        List<InvoicePosition> positions = new ArrayList<InvoicePosition>();
        // The positions are 2 × 12,50 = 25,00 and 1 × 75,00 = 75,00, so net is 100,00, tax at 19 %
        // is 19,00 and gross is 119,00. These are the amounts expected in the XML.
        Invoice inv = SampleInvoices.store("ZF-0815", positions, new long[] { 2, 1250 }, new long[] { 1, 7500 });
        SettingsStore.setSetting("zugfred", "1");
        String path;
        try {
            path = new InvoicePdfGenerator(TestSupport.local(), inv, positions).generatePdf();
        } finally {
            // The setting goes back to "0" even when generation throws, so later tests write PDFs
            // without the embedded XML.
            SettingsStore.setSetting("zugfred", "0");
        }
        try (PDDocument doc = PDDocument.load(path)) {
            Map names = doc.getDocumentCatalog().getNames().getEmbeddedFiles().getNames();
            PDComplexFileSpecification fs = (PDComplexFileSpecification) names.get("ZUGFeRD-invoice.xml");
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            xml.write(fs.getEmbeddedFile().getByteArray());
            // The XML writes amounts with a decimal point, such as 100.00, unlike the comma format
            // of the amounts' toString.
            String text = xml.toString("UTF-8");
            assertTrue(text.contains("<ram:ID>ZF-0815</ram:ID>"));
            assertTrue(text.contains("<ram:TaxBasisTotalAmount currencyID=\"EUR\">100.00</ram:TaxBasisTotalAmount>"));
            assertTrue(text.contains("<ram:TaxTotalAmount currencyID=\"EUR\">19.00</ram:TaxTotalAmount>"));
            assertTrue(text.contains("<ram:GrandTotalAmount currencyID=\"EUR\">119.00</ram:GrandTotalAmount>"));
            assertTrue(text.contains("<ram:LineTotalAmount currencyID=\"EUR\">25.00</ram:LineTotalAmount>"));
        }
    }
}
