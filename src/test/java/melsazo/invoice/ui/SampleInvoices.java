/*
 * Shared setup for the invoice UI tests. start prepares the local context, its language and the
 * portal database. frame builds the main window once on top of that. store inserts an open invoice
 * with fixed customer and bank details and positions given as (factor, cents) pairs, computing
 * net, 19 % tax and gross. It saves each position under the new invoice id and appends the
 * positions to the caller's list.
 */
package melsazo.invoice.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.TestSupport;
import melsazo.TmRechnungstoolCloud;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dictionary.InvoiceDao;
import melsazo.dictionary.InvoicePositionDao;
import melsazo.locale.Translator;
import melsazo.ui.Money;

/** Stores an open invoice of one customer with the given positions (factor, price) at 19 %. */
class SampleInvoices {

    /** The local context, with the texts of its language and the portal database logged in. */
    static AppContext start() {
        AppContext app = TestSupport.local();
        Translator.setLanguage(app.getLanguage());
        TestSupport.portal();
        return app;
    }

    /** The main window, built once as the program's start builds it. */
    static MainFrame frame() throws Exception {
        AppContext app = start();
        // The language list is set only when none is set yet, so a list set elsewhere is kept.
        if (TmRechnungstoolCloud.languages == null) {
            TmRechnungstoolCloud.languages = Arrays.asList("en", "de", "ru", "fr", "es", "it");
        }
        // The window is built on the event thread and only once per context. invokeAndWait blocks
        // until it exists, and the result is read back from the context rather than kept, so the
        // new MainFrame must register itself there.
        if (app.getMainFrame() == null) {
            SwingUtilities.invokeAndWait(() -> new MainFrame(app));
        }
        return app.getMainFrame();
    }

    /**
     * Each line is {factor, cents}: {2, 1250} becomes a position of factor 2, price 12,50 and
     * total 25,00.
     */
    static Invoice store(String number, List<InvoicePosition> positions, long[]... lines) throws Exception {
        Invoice inv = new Invoice();
        inv.setObjectNumber(number);
        inv.setInvoiceDate(new Date());
        inv.setStatusUntil(new Date());
        inv.setPaymentStatus("offen");
        inv.setCustomerNumber("K-" + number);
        inv.setCustomerAddress1("Erika Muster GmbH");
        inv.setCustomerAddress3("Hauptstr. 5");
        inv.setCustomerAddress4("10115");
        inv.setCustomerAddress5("Berlin");
        inv.setCustomerAddress7("DE");
        inv.setOwnerAddressLine1("Max Lieferant");
        inv.setBankLine1("Max Lieferant");
        inv.setBankLine2("DE89370400440532013000");
        inv.setBankLine3("COBADEFFXXX");
        inv.setBankLine4("Musterbank");
        inv.setUsagePurpose("Rechnung " + number);
        Money net = new Money();
        List<InvoicePosition> items = new ArrayList<InvoicePosition>();
        for (long[] line : lines) {
            InvoicePosition p = new InvoicePosition();
            // Positions are numbered from 1 in argument order.
            p.setPosition(items.size() + 1);
            p.setDescription("Leistung " + (items.size() + 1));
            p.setUnit("Stk");
            p.setFactor(new Money(line[0]));
            p.setPrice(Money.fromCents(line[1]));
            p.setTotal(p.getPrice().multiply(p.getFactor()));
            net = net.add(p.getTotal());
            items.add(p);
        }
        inv.setTaxRate(new Money(19L));
        inv.setNetTotal(net);
        // Tax is net × 19 / 100; net 10,13 gives tax 1,92 and gross 12,05, as SepaQrCodeTest
        // expects.
        inv.setTaxAmount(net.multiply(new Money(19L)).divide(100L));
        inv.setGrossTotal(net.add(inv.getTaxAmount()));
        // The invoice is inserted first so that getValue returns the id each position is saved
        // under.
        InvoiceDao.insert(inv);
        for (InvoicePosition p : items) {
            p.setInvoiceId(inv.getValue());
            InvoicePositionDao.save(p);
        }
        // The positions are appended to the caller's list, not replacing its contents, and only
        // after all of them are saved.
        positions.addAll(items);
        return inv;
    }
}
