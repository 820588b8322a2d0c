package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.b.settings.NumberGenerator;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.invoice.DocumentRenderer;
import melsazo.ui.DbConnection;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;

class InvoiceRulesTest {

    @Test
    void totalsFollowTheNetOrGrossPriceSetting() throws Exception {
        SampleInvoices.start();
        Money rate = new Money(19L);
        Invoice inv = new Invoice();
        InvoiceHelper.applyPricing(inv, Money.fromCents(10000), rate);
        assertEquals("19,00", inv.getTaxAmount().toString());
        assertEquals("119,00", inv.getGrossTotal().toString());

        SettingsStore.setSetting("preisenart", "BRUTTO");
        try {
            InvoiceHelper.applyPricing(inv, Money.fromCents(11900), rate);
        } finally {
            SettingsStore.setSetting("preisenart", "NETTO");
        }
        assertEquals("100,00", inv.getNetTotal().toString());
        assertEquals("19,00", inv.getTaxAmount().toString());

        assertEquals("100,00", TaxCalculatorDialog.calcTax(rate, Money.fromCents(11900)).toString());
        assertEquals("19,00", TaxCalculatorDialog.calcTaxRemainder(rate, Money.fromCents(11900)).toString());
        assertEquals("119,00", TaxCalculatorDialog.calcGrossFromNet(Money.fromCents(10000), rate).toString());
    }

    @Test
    void numberingSkipsTakenNumbersAndATakenNumberIsReported() throws Exception {
        SampleInvoices.start();
        String first = NumberGenerator.nextNumber("rechnung");
        String prefix = first.replaceAll("\\d+$", "");
        long counter = Long.parseLong(first.substring(prefix.length()));
        Invoice taken = SampleInvoices.store(prefix + (counter + 1), new ArrayList<InvoicePosition>(), new long[] { 1, 100 });

        assertEquals(prefix + (counter + 2), NumberGenerator.nextNumber("rechnung"));
        assertTrue(DbConnection.isNumberTaken("rechnung", taken.getObjectNumber(), 0));
        assertFalse(DbConnection.isNumberTaken("rechnung", taken.getObjectNumber(), taken.getValue()));
    }

    @Test
    void documentWithoutPositionsLosesItsTableButKeepsTheRestOfTheTemplate() throws Exception {
        SampleInvoices.start();
        DocumentRecord doc = new DocumentRecord();
        doc.setNetAmount(new Money());
        doc.setVatRate(new Money(19L));
        doc.setVatAmount(new Money());
        doc.setGrossAmount(new Money());
        String html = DocumentRenderer.applyDocumentTemplate(TestSupport.local(), doc, new ArrayList(),
                "<html><body>Kopf<!--TABB--><table></table><!--TABE-->Ende</body></html>");
        assertFalse(html.contains("<table>"));
        assertTrue(html.endsWith("Ende</body></html>"));
    }
}
