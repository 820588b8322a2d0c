/*
 * Fills the #key# markers of an invoice HTML template: sender and recipient address blocks,
 * invoice data, two text blocks, the positions table, tax totals and footer columns. The text
 * blocks pass through DocumentRenderer.applyPlaceholders, so they use the !key! syntax while the
 * template uses #key#. Column visibility, widths and headings come from the invoice settings for
 * the invoice type and drive both the table header and every row. Near the end, the currency
 * entity written into price cells is swapped for the context's currency alias, so that step must
 * follow all table building.
 */
package melsazo.invoice;

import java.util.List;

import melsazo.AppContext;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoiceSettings;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.ui.ShareCalculator;

public class InvoiceRenderer2 {

    public static String fillInvoiceTemplate(AppContext ctx,
            Invoice invoice, List posList, String template) {
        String html = template;

        //Absender
        html = html.replace("#abs_klein#", invoice.getOwnerLetterWindow());

        //Empfaenger
        String recipient = invoice.getCustomerAddress1();

        // The recipient block is address 1, then address 2 only when it is non-empty, then address
        // 3, then address 4 and 5 on one line separated by a space, all joined with <br />.
        // Example: "A", "", "B", "C", "D" gives "A<br />B<br />C D".
        if (!invoice.getCustomerAddress2().isEmpty()) {
            recipient = recipient + "<br />" + invoice.getCustomerAddress2();
        }
        recipient = recipient + "<br />" + invoice.getCustomerAddress3();
        recipient = recipient + "<br />" + invoice.getCustomerAddress4() + " " + invoice.getCustomerAddress5();

        html = html.replace("#kunden_addr#", recipient);

        //Absenderadresse
        html = html.replace("#addr_zeile0#", invoice.getOwnerAddressLine1());
        String addLine = invoice.getOwnerAddressLine2();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine3();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine4();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine5();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine6();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine7();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine8();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine9();
        addLine = addLine + "<br />" + invoice.getOwnerAddressLine10();
        html = html.replace("#addr_zeilen1_9#", addLine);

        //Rechnungsdaten
        html = html.replace("#rechnungs_nr#", invoice.getObjectNumber());
        html = html.replace("#kunden_nr#", invoice.getCustomerNumber());
        html = html.replace("#rechnungs_dt#", DateHelper.formatDate(invoice.getInvoiceDate()));
        // With no start date the text stays empty. With a start date and no end date it is
        // "Leistungsdatum" plus the start date; with both dates it is "Leistungsperiode" plus
        // start and end. A non-empty result gets two <br /> in front; an empty one leaves the
        // marker with no breaks.
        String accident = "";
        if (invoice.getServiceFrom() != null) {
            if (invoice.getServiceTo() == null) {
                accident = "Leistungsdatum: " + DateHelper.formatDate(invoice.getServiceFrom());
            }
            else {
                accident = "Leistungsperiode: " + DateHelper.formatDate(invoice.getServiceFrom())
                        + " - " + DateHelper.formatDate(invoice.getServiceTo());
            }
        }
        if (!accident.isEmpty()) {
            accident = "<br /><br />" + accident;
        }
        html = html.replace("#leistungDatumAbBis#", accident);

        //Texte einsetzen
        String part1 = invoice.getTextBlock1();
        String part2 = invoice.getTextBlock2();

        // Both text blocks run through all four placeholder sets before insertion, so !key!
        // markers inside them are resolved with this invoice's data.
        part1 = DocumentRenderer.applyPlaceholders(ctx, invoice, part1);
        part2 = DocumentRenderer.applyPlaceholders(ctx, invoice, part2);

        html = html.replace("#vorlage_text_1#", part1);
        html = html.replace("#vorlage_text_2#", part2);

        //Positionen
        InvoiceSettings settings = null;
        // The table uses the settings found by the invoice type name, and that result replaces the
        // active settings read just before. If only the type lookup throws an AppException, the
        // active settings from the first call stay in use.
        try {
            settings = ConfigLookup.findActiveInvoiceSettings();
            settings = InvoiceTypeDao.findByName(invoice.getInvoiceType());
        }
        catch (AppException ex) {
        }
        // The header gets one cell per enabled column, in a fixed order, each with its configured
        // width in percent and its heading. The rows below test the same flags in the same order,
        // so header and cells line up.
        String strHead = "";
        if (settings.isQuantityNumber()) {
            strHead = strHead
                    + "<th class=\"thead1\""
                    + " style=\"width:" + settings.getWidthNumber() + "%;\">"
                    + settings.getColumnNumber() + "</th>";
        }
        if (settings.isQuantityCode()) {
            strHead = strHead
                    + "<th class=\"thead2\""
                    + " style=\"width:" + settings.getWidthCode() + "%;\">"
                    + settings.getColumnCode() + "</th>";
        }
        if (settings.isQuantityPosition()) {
            strHead = strHead
                    + "<th class=\"thead3\""
                    + " style=\"width:" + settings.getWidthPosition() + "%;\">"
                    + settings.getColumnPosition() + "</th>";
        }
        if (settings.isQuantityFactor()) {
            strHead = strHead
                    + "<th class=\"thead4\""
                    + " style=\"width:" + settings.getWidthFactor() + "%;\">"
                    + settings.getColumnFactor() + "</th>";
        }
        if (settings.isQuantityUnit()) {
            strHead = strHead
                    + "<th class=\"thead5\""
                    + " style=\"width:" + settings.getWidthUnit() + "%;\">"
                    + settings.getColumnUnit() + "</th>";
        }
        if (settings.isQuantityPrice()) {
            strHead = strHead
                    + "<th class=\"thead6\""
                    + " style=\"width:" + settings.getWidthPrice() + "%;\">"
                    + settings.getColumnPrice() + "</th>";
        }
        if (settings.isQuantityAmount()) {
            strHead = strHead
                    + "<th class=\"thead7\""
                    + " style=\"width:" + settings.getWidthAmount() + "%;\">"
                    + settings.getColumnAmount() + "</th>";
        }
        html = html.replace("#t_positionen#", strHead);

        //Positionen:
        int idx = 0;

        String trajectory = "";
        // A position is rendered as a text-only spacer row when its description contains this
        // marker in any letter case and its price equals a zero Money.
        String ignored = "!EMPTY!";

        for (Object o : posList) {
            InvoicePosition position = (InvoicePosition) o;
            boolean isIgnored = position.getDescription().toUpperCase().contains(ignored.toUpperCase());

            // Spacer rows do not advance idx, so the numbering and row-class alternation of
            // regular positions continue unbroken around them.
            if (isIgnored && position.getPrice().isEqualTo(new Money())) {
                //Remove empty for user perspective
                String desc = InvoiceRenderer2.toHtml(position.getDescription());
                desc = desc.replace(ignored, "");

                // Only the description column gets content. The other enabled columns get empty
                // cells so the row keeps the header's column count.
                String line = "<tr>";

                if (settings.isQuantityNumber()) {
                    line = line + "<td class=\"tcol1\"></td>";
                }
                if (settings.isQuantityCode()) {
                    line = line + "<td class=\"tcol2\"></td>";
                }
                if (settings.isQuantityPosition()) {
                    line = line + "<td class=\"tcol3\">" + desc + "<br /></td>";
                }
                if (settings.isQuantityFactor()) {
                    line = line + "<td class=\"tcol4\"></td>";
                }
                if (settings.isQuantityUnit()) {
                    line = line + "<td class=\"tcol5\"></td>";
                }
                if (settings.isQuantityPrice()) {
                    line = line + "<td class=\"tcol6\"></td>";
                }
                if (settings.isQuantityAmount()) {
                    line = line + "<td class=\"tcol7\"></td>";
                }
                line = line + "</tr>";
                trajectory = trajectory + line;
            }
            else {
                // Regular positions are numbered from 1, and idx % 2 picks the row class, so
                // positions 1, 2 and 3 get trow1, trow0 and trow1.
                idx++;
                int even = (idx % 2);
                String line = "<tr class=\"trow" + even + "\">";

                if (settings.isQuantityNumber()) {
                    line = line + "<td class=\"tcol1\">" + idx + "</td>";
                }
                if (settings.isQuantityCode()) {
                    line = line + "<td class=\"tcol2\">" + position.getCode() + "</td>";
                }
                if (settings.isQuantityPosition()) {
                    line = line + "<td class=\"tcol3\">" + InvoiceRenderer2.toHtml(position.getDescription()) + "</td>";
                }
                if (settings.isQuantityFactor()) {
                    line = line + "<td class=\"tcol4\">" + Money.format(position.getFactor()) + "</td>";
                }
                if (settings.isQuantityUnit()) {
                    line = line + "<td class=\"tcol5\">" + position.getUnit() + "</td>";
                }
                if (settings.isQuantityPrice()) {
                    // Price and total cells end with the euro entity, which is replaced by the
                    // configured currency alias further down.
                    line = line + "<td class=\"tcol6\">" + Money.format(position.getPrice()) + " &#8364;</td>";
                }
                if (settings.isQuantityAmount()) {
                    line = line + "<td class=\"tcol7\">" + Money.format(position.getTotal()) + " &#8364;</td>";
                }
                line = line + "</tr>";
                trajectory = trajectory + line;
            }
        }

        html = html.replace("#rechnungs_positionen#", trajectory);
        // #cols-count# takes the value ShareCalculator.countFlags returns for the settings, and
        // #cols-count-minus-1# takes that value less one. A result of 5 gives 5 and 4.
        html = html.replace("#cols-count#", "" + ShareCalculator.countFlags(settings));
        html = html.replace("#cols-count-minus-1#", "" + (ShareCalculator.countFlags(settings) - 1));

        //Mwst
        Money net = invoice.getNetTotal();
        Money rate = invoice.getTaxRate();
        Money vat = invoice.getTaxAmount();
        Money gross = invoice.getGrossTotal();

        //Endsumme bzw. Mwst-Ausweisung
        html = html.replace("#betrag_netto#", Money.format(net));
        html = html.replace("#betrag_mwstsatz#", Money.format(rate));
        html = html.replace("#betrag_mwst#", Money.format(vat));
        html = html.replace("#betrag_brutto#", Money.format(gross));

        //Footer
        int widthCol = 24;
        if (invoice.getColumnCount() == 1) {
            widthCol = 96;
        }
        else if (invoice.getColumnCount() == 2) {
            widthCol = 48;
        }
        else if (invoice.getColumnCount() == 3) {
            widthCol = 32;
        }

        String footer1 = toHtml(invoice.getFooterLine1());
        String footer2 = toHtml(invoice.getFooterLine2());
        String footer3 = toHtml(invoice.getFooterLine3());
        String footer4 = toHtml(invoice.getFooterLine4());

        String htmlDiv1 = "<div class=\"footer1\" style=\"width: " + widthCol + "%;\">" + footer1 + "</div>";
        String htmlDiv2 = "<div class=\"footer2\" style=\"width: " + widthCol + "%;\">" + footer2 + "</div>";
        String htmlDiv3 = "<div class=\"footer3\" style=\"width: " + widthCol + "%;\">" + footer3 + "</div>";
        String htmlDiv4 = "<div class=\"footer4\" style=\"width: " + widthCol + "%;\">" + footer4 + "</div>";

        // Column 1 is always inserted. Columns 2 to 4 appear only when the count exceeds 1, 2 and
        // 3 respectively, and otherwise their markers are blanked. With a count of 2 the footer
        // shows two 48% divs, and #footer_col3# and #footer_col4# become empty.
        html = html.replace("#footer_col1#", htmlDiv1);
        if (invoice.getColumnCount() > 1) {
            html = html.replace("#footer_col2#", htmlDiv2);
        }
        else {
            html = html.replace("#footer_col2#", "");
        }
        if (invoice.getColumnCount() > 2) {
            html = html.replace("#footer_col3#", htmlDiv3);
        }
        else {
            html = html.replace("#footer_col3#", "");
        }
        if (invoice.getColumnCount() > 3) {
            html = html.replace("#footer_col4#", htmlDiv4);
        }
        else {
            html = html.replace("#footer_col4#", "");
        }

        //Replace euro sign by the configured currency
        html = html.replace("&#8364;", ctx.getCurrencyAlias());

        // These three values are inserted as stored, without toHtml, unlike the text-block and
        // footer values.
        html = html.replace("#bezeichnung#", invoice.getInvoiceType());
        html = html.replace("#int_notiz#", invoice.getNote());
        html = html.replace("#verwendungszweck#", invoice.getUsagePurpose());

        return html;
    }   //End fillInvoiceTemplate()

    /**
     * Same conversion as GermanPlaceholders.toHtml: newlines become <br />, & becomes &amp;, and
     * tabs become a padded empty span.
     */
    public static String toHtml(String html) {
        html = html.replace("\n", "<br />");
        html = html.replace("&", "&amp;");
        html = html.replace("\t", "<span style=\"padding: 0 10px;\"></span>");
        return html;
    }
}
