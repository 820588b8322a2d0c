/*
 * Loads the invoice positions for a record and fills an invoice's net, tax and gross totals from
 * one amount and a tax rate. Whether the amount is net or gross comes from the "preisenart"
 * setting.
 */
package melsazo.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.dictionary.InvoicePositionDao;
import melsazo.dict.Invoice;

public class InvoiceHelper {

    /**
     * Fetches every row matching idRechnung, with -1 as the limit. On failure the error is shown
     * and an empty list is returned.
     */
    public static List getInvoices(int recordId) {
        try {
            return InvoicePositionDao.find(0, Arrays.asList(new String[]{"idRechnung='" + recordId + "'"}), -1);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            List invoices = new ArrayList();
            return invoices;
        }
    }

    public static void applyPricing(Invoice details, Money amount, Money rate) throws AppException {
        // The default is "NETTO" when the setting is absent; any other value is treated as gross.
        String pricingType = SettingsStore.getSetting("preisenart", "NETTO");
        if (pricingType.equals("NETTO"))
            applyNetPricing(details, amount, rate);
        else
            applyGrossPricing(details, amount, rate);
    }

    private static void applyNetPricing(Invoice details, Money amount, Money rate) {
        details.setNetTotal(amount);
        // The amount is net, so tax = amount × rate / 100. Example: 100 at rate 19 gives tax 19
        // and gross 119.
        Money tax = amount.multiply(rate).divide(100L);
        Money gross = amount.add(tax);
        details.setTaxAmount(tax);
        details.setGrossTotal(gross);
    }

    private static void applyGrossPricing(Invoice details, Money amount, Money rate) {
        details.setGrossTotal(amount);
        Money percent = rate.add(new Money(100L));
        // The amount is gross, so net = amount × 100 / (rate + 100). Example: 119 at rate 19 gives
        // net 100 and tax 19.
        Money net = amount.multiply(100L).divide(percent);
        details.setTaxAmount(amount.subtract(net));
        details.setNetTotal(net);
    }
}
