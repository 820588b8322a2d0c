/*
 * Tests the document journal end to end. saveQuote opens a new journal entry, sets the first
 * document type, a customer and two positions, and returns the saved record. The tests then reload
 * that record through TableDispatcher and DocumentPricing, write it to a PDF that PDFBox reads
 * back, or check that large amounts keep their cents. setUp builds the journal panel once and
 * shares it, so each new entry adds a tab to the same tabbed pane and lastTab() finds the newest
 * one. Steps that may raise dialogs run inside a DialogCloser, whose collected texts serve as
 * failure messages.
 */
package melsazo.document.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.column.ColumnOrderStore;
import melsazo.customer.ui.SwingDriver;
import melsazo.dict.Customer;
import melsazo.dict.DocumentPosition;
import melsazo.dict.DocumentRecord;
import melsazo.dict.DocumentType;
import melsazo.dict.InvoicePosition2;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.PositionDao;
import melsazo.dictionary.TableDispatcher;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.mail.journal.DialogCloser;
import melsazo.ui.AdDialog;
import melsazo.ui.DocumentPricing;
import melsazo.ui.MessageDialog;
import melsazo.ui.Money;

class DocumentJobsTest {

    /**
     * Shared by all tests, so the tabs of every test pile up in this one journal.
     */
    static JournalPanel journal;
    static DocumentType quote;

    @BeforeAll
    static void setUp() throws Exception {
        Translator.setLanguage(TestSupport.local().getLanguage());
        TestSupport.portal();
        // The first document type returned is used as the quote; the reloaded record's document
        // kind must equal its description.
        quote = (DocumentType) DocumentTypeDao.getAll().get(0);
        journal = new JournalPanel(melsazo.ui.AppContext.getInstance());
    }

    /** A new quote from the journal, with a customer and two positions, saved and opened again. */
    static DocumentRecord saveQuote(String number) throws Exception {
        // The collected dialog texts are the failure message if the save fails, and the list must
        // be empty once the positions are added.
        try (DialogCloser dialogs = new DialogCloser()) {
            journal.newEntry();
            // newEntry() added a tab, and lastTab() returns it as the last DocumentPanel in the
            // pane.
            DocumentPanel tab = lastTab();
            InvoiceEditPanel form = DialogCloser.find(tab, InvoiceEditPanel.class);
            form.accept(quote);
            Customer customer = new Customer();
            customer.setNumber("K-" + number);
            customer.setRecipient1("Muster GmbH");
            customer.setRecipient2("");
            customer.setStreet("Ring 1");
            customer.setPostalCode("1010");
            customer.setCity("Wien");
            customer.setCountry("Österreich");
            customer.setSalutation("Herr");
            customer.setContactPerson("Huber");
            customer.setEmail("huber@example.org");
            customer.setPhone("");
            // The customer is handed to the form as if it had been picked, so its address fields
            // end up in the document.
            InvoiceEditPanel.handleCustomer(form, customer);
            assertTrue(tab.saveDocument(true), dialogs.texts.toString());
            // Beratung at 2 × 50 = 100 plus Anfahrt at 1 × 30 = 30 gives the net amount of 130
            // that the reload test checks.
            form.deliver(position("Beratung", 2, 50));
            form.deliver(position("Anfahrt", 1, 30));
            assertTrue(dialogs.texts.isEmpty(), dialogs.texts.toString());
            return (DocumentRecord) tab.getSection();
        }
    }

    /**
     * Builds a position with an empty identifier, unit "Std" and total = factor × price; for
     * example, (2, 50) gives a total of 100.
     */
    static InvoicePosition2 position(String text, long factor, long price) {
        InvoicePosition2 item = new InvoicePosition2();
        item.setIdentifier("");
        item.setDescription(text);
        item.setUnit("Std");
        item.setFactor(new Money(factor));
        item.setPrice(new Money(price));
        item.setTotal(new Money(factor * price));
        return item;
    }

    /**
     * Walks every component of the journal's first child, taken to be the tabbed pane, and keeps
     * the last DocumentPanel; the result is null when there is none.
     */
    static DocumentPanel lastTab() {
        DocumentPanel last = null;
        for (java.awt.Component c : ((javax.swing.JTabbedPane) journal.getComponent(0)).getComponents()) {
            if (c instanceof DocumentPanel) {
                last = (DocumentPanel) c;
            }
        }
        return last;
    }

    @Test
    void quoteIsSavedAndReloadedWithItsPositions() throws Exception {
        DocumentRecord saved = saveQuote("" + System.nanoTime());

        // A new record that carries only the id is filled from the dokument table, so the checks
        // read stored values, not the in-memory record.
        DocumentRecord reloaded = new DocumentRecord();
        reloaded.setId(saved.getId());
        TableDispatcher.refresh("dokument", reloaded);
        assertEquals(quote.getDescription(), reloaded.getDocumentKind());
        assertEquals("Österreich", reloaded.getCustomerAddress7());
        assertEquals("Muster GmbH", reloaded.getCustomerAddress1());
        assertEquals(saved.getObjectNumber(), reloaded.getObjectNumber());
        // 130 is the sum of the two position totals, 100 + 30.
        assertTrue(reloaded.getNetAmount().isEqualTo(new Money(130L)));

        // The positions come back in the order they were delivered: Beratung first, then Anfahrt.
        List positions = DocumentPricing.findByDocument(saved.getId());
        assertEquals(2, positions.size());
        assertEquals("Beratung", ((DocumentPosition) positions.get(0)).getDescription());
        assertEquals("Anfahrt", ((DocumentPosition) positions.get(1)).getDescription());

        try (DialogCloser dialogs = new DialogCloser()) {
            // Opening the reloaded record adds a new tab, and that tab's form must list both
            // positions.
            journal.addRecord(reloaded);
            assertEquals(2, DialogCloser.find(lastTab(), InvoiceEditPanel.class).items.size());
        }
    }

    @Test
    void quotePdfIsWrittenWithItsPositions() throws Exception {
        DocumentRecord saved = saveQuote("" + System.nanoTime());
        // The preview is built from the saved record and its stored positions; exportPdf() returns
        // the path of the written file.
        DocumentPreviewPanel preview = new DocumentPreviewPanel(melsazo.AppContext.getInstance(), saved,
                DocumentPricing.findByDocument(saved.getId()));
        File pdf = new File(preview.exportPdf());
        assertTrue(pdf.length() > 0);
        // The loaded PDF is closed in the finally block even when an assertion fails.
        PDDocument doc = PDDocument.load(pdf);
        try {
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text.contains(saved.getObjectNumber()), text);
            assertTrue(text.contains("Beratung") && text.contains("Anfahrt"), text);
        } finally {
            doc.close();
        }
    }

    /** Six-figure amounts with cents keep their cents in the document, its position and the article. */
    @Test
    void sixFigureAmountsKeepTheirCents() throws Exception {
        DocumentRecord saved = saveQuote("" + System.nanoTime());
        InvoicePosition2 item = position("Anlage", 1, 0);
        // 30000001 cents is shown as 300.000,01; the total is set equal to the price because the
        // factor is 1.
        item.setPrice(Money.fromCents(30000001L));
        item.setTotal(item.getPrice());
        try (DialogCloser dialogs = new DialogCloser()) {
            // After saveQuote, the last tab holds the quote, so this becomes its third position.
            DialogCloser.find(lastTab(), InvoiceEditPanel.class).deliver(item);
        }
        // The item is also saved as an article, which gives it the id that the article query below
        // filters on.
        PositionDao.save(item);

        List documents = TableDispatcher.load("dokument", 0, List.of("objid=" + saved.getId()), 0);
        // The net amount is 100 + 30 + 300.000,01 = 300.130,01, written with dots between
        // thousands and a comma before the cents.
        assertEquals("300.130,01", ((DocumentRecord) documents.get(0)).getNetAmount().toString());
        List positions = DocumentPricing.findByDocument(saved.getId());
        // Index 2 is the third position, the one delivered above.
        assertEquals("300.000,01", ((DocumentPosition) positions.get(2)).getPrice().toString());
        // the article list with all its columns shown
        melsazo.ui.AppContext ctx = melsazo.ui.AppContext.getInstance();
        // The full index list is stored as the column order for dict_position variant 0, and then
        // the table definition is rebuilt from it.
        ColumnOrderStore.saveOrder(ctx, "dict_position", 0, TableDefinitions.getIndexes("dict_position", 0));
        TableDefinitions.createTable("dict_position", 0);
        try {
            List articles = TableDispatcher.load("dict_position", 0, List.of("objid=" + item.getId()), 0);
            assertEquals("300.000,01", ((InvoicePosition2) articles.get(0)).getPrice().toString());
        } finally {
            // An empty t.dict_position.0 setting and a rebuilt table reset the article list for
            // other tests, and the test article is deleted.
            ctx.setSetting("t.dict_position.0", "");
            TableDefinitions.createTable("dict_position", 0);
            PositionDao.delete(item);
        }
    }

    /** The journal lists documents by number, newest first: "S-10" before "S-9". */
    @Test
    void journalSortsHigherNumbersFirst() throws Exception {
        // The unique subject is the only filter of the load below, so only the two rows inserted
        // here come back.
        String subject = "Sortierung " + System.nanoTime();
        // S-9 is inserted first. S-10 coming first therefore shows ordering by number, not by
        // insertion order, and not as plain text, where "S-9" sorts above "S-10".
        for (String number : new String[] { "S-9", "S-10" }) {
            DocumentRecord doc = new DocumentRecord();
            doc.setCreatedAt(new Date());
            doc.setUpdatedAt(new Date());
            doc.setObjectNumber(number);
            doc.setSubject(subject);
            doc.setDate(new Date());
            TableDispatcher.insert("dokument", doc);
        }
        List rows = TableDispatcher.load("dokument", 0, List.of("betreff='" + subject + "'"), 0);
        assertEquals("S-10", ((DocumentRecord) rows.get(0)).getObjectNumber());
        assertEquals("S-9", ((DocumentRecord) rows.get(1)).getObjectNumber());
    }

    @Test
    void closingWithASaveThatFailsKeepsTheTab() throws Exception {
        DocumentPanel tab;
        try (DialogCloser dialogs = new DialogCloser()) {
            journal.newEntry();
            tab = lastTab();
        }
        // Emptying the number field makes the save that is triggered on close fail.
        SwingDriver.type(DialogCloser.find(tab, InvoiceEditPanel.class), "numberField", "");
        SwingDriver.click(SwingDriver.field(tab, "closeButton"));
        // The close is confirmed, which leads to the failing save and its error box, whose close
        // button is pressed next.
        SwingDriver.press(AdDialog.class, Translator.translate("bestaetigen"));
        MessageDialog box = SwingDriver.press(MessageDialog.class, Translator.translate("schliessen"));
        SwingDriver.waitUntilHidden(box);
        // An empty task on the event thread waits until the events queued by the close have run,
        // before the tabs are checked.
        SwingDriver.onEdt(() -> { });
        assertSame(tab, lastTab(), "the tab with the unsaved document is closed");
    }
}
