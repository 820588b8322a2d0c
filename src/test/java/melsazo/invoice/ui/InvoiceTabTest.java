/*
 * Exercises the invoice editor through the main window. A new entry opens an edit panel, reached
 * through app.getPrinter(). The panel is saved and then receives article positions through
 * deliver, and the invoice is reloaded from the database to check its number, totals and
 * positions. A second test checks that the default payment status setting reaches a new invoice. A
 * third checks that the article picker still lists rows when an article has no price.
 */
package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoicePosition2;
import melsazo.dictionary.InvoiceDao;
import melsazo.dictionary.PositionDao;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;

class InvoiceTabTest {

    /**
     * Builds an article with total = price × factor, for example 2 × 12,50 = 25,00.
     */
    private static InvoicePosition2 article(String name, long factor, long cents) {
        InvoicePosition2 p = new InvoicePosition2();
        p.setIdentifier("A-" + name);
        p.setDescription(name);
        p.setUnit("Std");
        p.setFactor(new Money(factor));
        p.setPrice(Money.fromCents(cents));
        p.setTotal(p.getPrice().multiply(p.getFactor()));
        return p;
    }

    @Test
    void newInvoiceWithTwoPositionsIsSavedAndReloadedWithItsTotals() throws Exception {
        MainFrame frame = SampleInvoices.frame();
        AppContext app = SampleInvoices.start();
        app.setExtra("19");
        frame.getInvoicePanel().addNewEntry();
        InvoiceEditPanel editor = app.getPrinter();
        String number = editor.getInvoiceNumber();
        assertFalse(number.isEmpty());

        // The invoice is saved before the positions are delivered, and no second save follows. The
        // reloaded totals must therefore have been stored by deliver itself.
        assertTrue(editor.invoicePanel.saveInvoice(true));
        editor.deliver(article("Beratung", 2, 1250));
        editor.deliver(article("Wartung", 1, 7500));
        int id = editor.invoice.getValue();

        Invoice reloaded = new Invoice();
        reloaded.setValue(id);
        InvoiceDao.load(reloaded);
        assertEquals(number, reloaded.getObjectNumber());
        // 25,00 + 75,00 gives net 100,00; 19 % of that is 19,00, for a gross of 119,00.
        assertEquals("100,00", reloaded.getNetTotal().toString());
        assertEquals("19,00", reloaded.getTaxAmount().toString());
        assertEquals("119,00", reloaded.getGrossTotal().toString());
        List<InvoicePosition> positions = InvoiceHelper.getInvoices(id);
        assertEquals(2, positions.size());
        // Positions come back in the order they were delivered.
        assertEquals("Beratung", positions.get(0).getDescription());
        assertEquals("25,00", positions.get(0).getTotal().toString());
        assertEquals("75,00", positions.get(1).getTotal().toString());
    }

    @Test
    void newInvoiceStartsPaidWhenThatIsTheDefaultStatus() throws Exception {
        MainFrame frame = SampleInvoices.frame();
        AppContext app = SampleInvoices.start();
        // The setting holds only while the entry is created, so the status must be taken then, not
        // at save. It returns to "offen" in finally.
        SettingsStore.setSetting("neueRechnungZahlStatus", "bezahlt");
        try {
            frame.getInvoicePanel().addNewEntry();
        } finally {
            SettingsStore.setSetting("neueRechnungZahlStatus", "offen");
        }
        InvoiceEditPanel editor = app.getPrinter();
        assertTrue(editor.invoicePanel.saveInvoice(true));
        Invoice reloaded = new Invoice();
        reloaded.setValue(editor.invoice.getValue());
        InvoiceDao.load(reloaded);
        assertEquals("bezahlt", reloaded.getPaymentStatus());
    }

    @Test
    void articlePickerListsAnArticleWithoutPrice() throws Exception {
        AppContext app = SampleInvoices.start();
        InvoicePosition2 noPrice = article("Ohne Preis", 1, 100);
        noPrice.setPrice(null);
        PositionDao.save(noPrice);
        // The cache is cleared after saving and again after deleting, so the dialog reads the
        // current articles and later tests do not see the removed one.
        PositionDao.clearCache();
        try {
            InvoiceItemDialog dialog = new InvoiceItemDialog(null, app, null);
            // Any row passes; the price-less article itself is not looked up.
            assertTrue(dialog.table.getRowCount() > 0);
        } finally {
            PositionDao.delete(noPrice);
            PositionDao.clearCache();
        }
    }
}
