/*
 * Loads the positions of one document through the position DAO and splits a price into net, tax
 * and gross amounts on a DocumentRecord, with the setting read at each call deciding which of the
 * three the given amount is.
 */
package melsazo.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.dict.DocumentRecord;
import melsazo.dictionary.DokumentenpositionDao;

/**
 * The document counterpart of InvoiceHelper: positions of a document and its totals.
 */
public class DocumentPricing {

    public static List findByDocument(int recordId) {
        try {
            // The filter list holds one condition that matches idDokument against the record id in
            // quotes.
            return DokumentenpositionDao.findPositions(0, Arrays.asList(new String[]{"idDokument='" + recordId + "'"}), -1);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            // On failure the error is shown and an empty list is returned, so callers always get a
            // list.
            return new ArrayList();
        }
    }

    /**
     * With the setting "preisenart" at "NETTO" the amount is net, otherwise gross.
     */
    public static void calculatePrice(DocumentRecord document, Money amount, Money rate) throws AppException {
        if (SettingsStore.getSetting("preisenart", "NETTO").equals("NETTO")) {
            // Example: amount 100 at rate 19 gives tax 100·19/100 = 19 and gross 119.
            Money tax = amount.multiply(rate).divide(100L);
            document.setNetAmount(amount);
            document.setVatAmount(tax);
            document.setGrossAmount(amount.add(tax));
        } else {
            // Example: gross 119 at rate 19 gives net 119·100/119 = 100 and tax 119 − 100 = 19.
            Money net = amount.multiply(100L).divide(rate.add(new Money(100L)));
            document.setGrossAmount(amount);
            document.setVatAmount(amount.subtract(net));
            document.setNetAmount(net);
        }
    }
}
