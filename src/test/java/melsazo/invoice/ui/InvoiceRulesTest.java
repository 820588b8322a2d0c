/*
 * Checks invoice arithmetic and storage rules on the portal database. applyPricing treats a price
 * as net or gross depending on the "preisenart" setting. Stored amounts of invoices, positions,
 * documents and expenses must read back to the cent. Number generation must skip a number that is
 * already used. A document without positions drops the marked table from its template. Each test
 * first prepares the context through SampleInvoices.start().
 */
package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.b.settings.NumberGenerator;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dictionary.DocumentDao;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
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
        // Under the NETTO setting, 100,00 is taken as net, giving tax 19,00 and gross 119,00.
        InvoiceHelper.applyPricing(inv, Money.fromCents(10000), rate);
        assertEquals("19,00", inv.getTaxAmount().toString());
        assertEquals("119,00", inv.getGrossTotal().toString());

        // BRUTTO makes 119,00 the gross, so net is 119,00 / 1,19 = 100,00 and tax is 19,00. The
        // setting returns to NETTO in finally, so later tests price net again.
        SettingsStore.setSetting("preisenart", "BRUTTO");
        try {
            InvoiceHelper.applyPricing(inv, Money.fromCents(11900), rate);
        } finally {
            SettingsStore.setSetting("preisenart", "NETTO");
        }
        assertEquals("100,00", inv.getNetTotal().toString());
        assertEquals("19,00", inv.getTaxAmount().toString());

        // calcTax yields the net share of a gross amount, here 100,00 from 119,00.
        // calcTaxRemainder yields the tax share, 19,00.
        assertEquals("100,00", TaxCalculatorDialog.calcTax(rate, Money.fromCents(11900)).toString());
        assertEquals("19,00", TaxCalculatorDialog.calcTaxRemainder(rate, Money.fromCents(11900)).toString());
        assertEquals("119,00", TaxCalculatorDialog.calcGrossFromNet(Money.fromCents(10000), rate).toString());
    }

    @Test
    void amountsReadBackToTheCentAsStored() throws Exception {
        SampleInvoices.start();
        // The prices 0,29, 19,99 and 2.336,40 cover an amount below one unit, an odd cent value
        // and one with thousands grouping.
        Invoice inv = SampleInvoices.store(NumberGenerator.nextNumber("rechnung"), new ArrayList<InvoicePosition>(),
                new long[] { 1, 29 }, new long[] { 1, 1999 }, new long[] { 1, 233640 });
        // The gross is overwritten after the insert and written with update, so the reload checks
        // a value stored by update, not by insert.
        inv.setGrossTotal(Money.fromCents(233640));
        InvoiceDao.update(inv);
        Invoice invoice = new Invoice();
        invoice.setValue(inv.getValue());
        InvoiceDao.load(invoice);
        // The comparison is in cents, so number formatting plays no part in the result.
        assertEquals(233640, invoice.getGrossTotal().toCents());
        assertEquals(inv.getNetTotal().toCents(), invoice.getNetTotal().toCents());
        List<InvoicePosition> positions = InvoiceHelper.getInvoices(inv.getValue());
        assertEquals(29, positions.get(0).getPrice().toCents());
        assertEquals(1999, positions.get(1).getPrice().toCents());
        // The third position has factor 1, so its total equals its price of 233640 cents.
        assertEquals(233640, positions.get(2).getTotal().toCents());

        DocumentRecord doc = new DocumentRecord();
        doc.setNetAmount(Money.fromCents(1999));
        doc.setVatAmount(Money.fromCents(29));
        doc.setGrossAmount(Money.fromCents(233640));
        DocumentRecord document = new DocumentRecord();
        // save returns the new id; a fresh record with only that id is then filled by load.
        document.setId(DocumentDao.save(doc));
        DocumentDao.load(document);
        assertEquals(233640, document.getGrossAmount().toCents());
        assertEquals(29, document.getVatAmount().toCents());

        Expense expense = new Expense();
        expense.setNetAmount(Money.fromCents(1999));
        expense.setGrossAmount(Money.fromCents(233640));
        Expense reloaded = new Expense();
        reloaded.setId(ExpenseDao.save(expense));
        ExpenseDao.load(reloaded);
        assertEquals(233640, reloaded.getGrossAmount().toCents());
        assertEquals(1999, reloaded.getNetAmount().toCents());
    }

    @Test
    void numberingSkipsTakenNumbersAndATakenNumberIsReported() throws Exception {
        SampleInvoices.start();
        String first = NumberGenerator.nextNumber("rechnung");
        // The prefix is everything before the trailing digits: "R1000" gives prefix "R" and
        // counter 1000.
        String prefix = first.replaceAll("\\d+$", "");
        long counter = Long.parseLong(first.substring(prefix.length()));
        // The next number is stored directly, so the generator must skip it. With R1000 first,
        // R1001 is taken and R1002 is expected.
        Invoice taken = SampleInvoices.store(prefix + (counter + 1), new ArrayList<InvoicePosition>(), new long[] { 1, 100 });

        assertEquals(prefix + (counter + 2), NumberGenerator.nextNumber("rechnung"));
        // With 0 as the third argument the stored number counts as taken. Passing the invoice's
        // own id makes it free, so an invoice does not clash with its own number.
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
        // With no positions, the part between the TABB and TABE markers is removed, while the text
        // before and after them stays.
        String html = DocumentRenderer.applyDocumentTemplate(TestSupport.local(), doc, new ArrayList(),
                "<html><body>Kopf<!--TABB--><table></table><!--TABE-->Ende</body></html>");
        assertFalse(html.contains("<table>"));
        assertTrue(html.endsWith("Ende</body></html>"));
    }
}
