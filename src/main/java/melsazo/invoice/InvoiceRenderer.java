/*
 * Fills an HTML invoice template by replacing "#...#" placeholders with values taken from a header
 * object and its list of line items. The header may be an Invoice or a DocumentRecord, and the
 * line items InvoicePosition or DocumentPosition. Small private getters dispatch on the runtime
 * type and return empty text for anything else (null for money values, 4 for the footer column
 * count). buildInvoice applies the replacements strictly in sequence to one growing string: page
 * margins, logo, sender address, customer data, titles and dates, free texts with their logo and
 * QR-code markers, the line-item table shaped by the chosen InvoiceSettings, totals, footer
 * columns, currency symbol and the remaining fields. The public replaceLogoTags and replaceQrCode
 * turn "!logo:NAME!" and "!qrcode!" markers into file-URL image tags.
 */
package melsazo.invoice;

import java.io.File;
import java.util.List;

import melsazo.AppContext;
import melsazo.dict.DocumentRecord;
import melsazo.dict.DocumentPosition;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoiceSettings;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.ui.ShareCalculator;
import melsazo.DataLoader;
import melsazo.LzFlag;
import melsazo.dto.LogoDto;
import melsazo.dto.TextUtils;
import melsazo.settings.PageSettingsPanel;
import melsazo.sepa.SepaQrCodeWriter;

/**
 * Holds only static methods and no fields, so nothing is shared between calls; every call reads
 * settings, logos and image files afresh through the context.
 */
public class InvoiceRenderer {

	/**
	 * Returns the template with its placeholders filled from kopf and the position list. Each step
	 * is a plain String.replace, which replaces every occurrence and leaves unknown markers
	 * untouched. A placeholder whose value is inserted later can therefore still be caught by a
	 * later step. The currency swap near the end is the clearest case: it affects everything
	 * inserted before it, but nothing inserted after it.
	 */
	public static String buildInvoice(AppContext context, Object kopf, List position, String invoice1) throws AppException {
		String invoice = invoice1;

		// Read once here. It decides below whether the heading placeholders lose their h2 wrapper.
		boolean ch = (context.isChinese());

		// Page geometry comes from the page settings and is placed into the template's own markup
		// (typically its CSS), independent of kopf.
		invoice = invoice.replace("#margin_top#", PageSettingsPanel.getMarginTop(context));
		invoice = invoice.replace("#margin_left#", PageSettingsPanel.getMarginLeft(context));
		invoice = invoice.replace("#margin_right#", PageSettingsPanel.getMarginRight(context));
		invoice = invoice.replace("#margin_bottom#", PageSettingsPanel.getMarginBottom(context));
		invoice = invoice.replace("#envelope_window#", PageSettingsPanel.getEnvelopeWindow(context));

		// A logo is used only when the header names a logo file and the LzFlag check is off;
		// getLogoPath must not return null here.
		if (getLogoPath(kopf).isEmpty() == false && LzFlag.isLzEnabled(context) == false) {
			String logoPfad = context.getImagePath() + File.separator + getLogoPath(kopf);
			File logo = new File(logoPfad);

			if (logo.exists() == true) {
				String pictureFile = logo.toString();
				pictureFile = pictureFile.replace("\\", "//");
				pictureFile = pictureFile.replace(" ", "%20");
				invoice = invoice.replace("#logo#", "file:///" + pictureFile + "");
			} else {
				// With no usable file, the whole CSS declaration is removed so that no empty url()
				// remains. This works only if the template spells the declaration exactly like
				// this.
				invoice = invoice.replace("background-image:url(#logo#);", "");
			}
		} else {
			// Without an own logo file, or with the LzFlag check on, an Invoice falls back to the
			// language-specific logo URL from DataLoader; other headers lose the background
			// declaration.
			if (kopf instanceof Invoice) {
				invoice = invoice.replace("#logo#", DataLoader.getLogoUrl(context.getLanguage()));
			} else {
				invoice = invoice.replace("background-image:url(#logo#);", "");
			}
		}

		// Sender address lines are inserted as stored, without TextUtils.toHtml, unlike the
		// customer fields further down.
		invoice = invoice.replace("#address1#", getAddress1(kopf));
		invoice = invoice.replace("#address2#", getAddress2(kopf));
		invoice = invoice.replace("#address3#", getAddress3(kopf));
		invoice = invoice.replace("#address4#", getAddress4(kopf));
		invoice = invoice.replace("#address5#", getAddress5(kopf));
		invoice = invoice.replace("#address6#", getAddress6(kopf));
		invoice = invoice.replace("#address7#", getAddress7(kopf));
		invoice = invoice.replace("#address8#", getAddress8(kopf));
		invoice = invoice.replace("#address9#", getAddress9(kopf));
		invoice = invoice.replace("#address10#", getAddress10(kopf));

		// The "_e" variants add a line break only to non-empty lines, so a template can stack all
		// ten lines without leaving blank gaps for unused ones.
		invoice = invoice.replace("#address1_e#", appendLineBreak(getAddress1(kopf)));
		invoice = invoice.replace("#address2_e#", appendLineBreak(getAddress2(kopf)));
		invoice = invoice.replace("#address3_e#", appendLineBreak(getAddress3(kopf)));
		invoice = invoice.replace("#address4_e#", appendLineBreak(getAddress4(kopf)));
		invoice = invoice.replace("#address5_e#", appendLineBreak(getAddress5(kopf)));
		invoice = invoice.replace("#address6_e#", appendLineBreak(getAddress6(kopf)));
		invoice = invoice.replace("#address7_e#", appendLineBreak(getAddress7(kopf)));
		invoice = invoice.replace("#address8_e#", appendLineBreak(getAddress8(kopf)));
		invoice = invoice.replace("#address9_e#", appendLineBreak(getAddress9(kopf)));
		invoice = invoice.replace("#address10_e#", appendLineBreak(getAddress10(kopf)));

		invoice = invoice.replace("#cl_name1#", getClientName1(kopf));
		invoice = invoice.replace("#cl_name2#", getClientName2(kopf));

		// Same idea for the second customer name: the break goes in front and appears only when
		// the name exists.
		String cl2 = "";
		if (getClientName2(kopf).isEmpty() == false) {
			cl2 = "<br />" + getClientName2(kopf);
		}
		invoice = invoice.replace("#cl_name2_e#", cl2);
		invoice = invoice.replace("#cl_str#", getClientStreet(kopf));
		invoice = invoice.replace("#cl_ind#", getClientIndustry(kopf));
		invoice = invoice.replace("#cl_city#", getClientCity(kopf));
		invoice = invoice.replace("#cl_county#", getClientCounty(kopf));
		invoice = invoice.replace("#cl_country#", getClientCounty(kopf));

		invoice = invoice.replace("#title_number#", getTitleNumber(context, kopf));
		invoice = invoice.replace("#title_cl_number#", getTitleClNumber(context, kopf));
		invoice = invoice.replace("#title_date#", getTitleDate(context, kopf));

		invoice = invoice.replace("#title_servicedate#", getTitleServiceDate(context, kopf));
		// appendLineBreak is not used for these two. They always start with "<br />", and
		// getTitleServiceDateEnd and getTitleServiceDatePrefixed add a second one when a label
		// exists. The result is "<br /><br />label" with a label, or a lone "<br />" without one.
		invoice = invoice.replace("#title_servicedate_e#", "<br />" + getTitleServiceDateEnd(context, kopf));
		invoice = invoice.replace("#title_servicedate_p#", getTitleServiceDateColon(context, kopf));
		invoice = invoice.replace("#title_servicedate_pe#", "<br />" + getTitleServiceDatePrefixed(context, kopf));

		invoice = invoice.replace("#title_tax1#", context.getText(182));

		invoice = invoice.replace("#number#", getNumber(kopf));
		invoice = invoice.replace("#cl_number#", getClientNumber(kopf));
		invoice = invoice.replace("#date#", getDate(kopf));

		// Builds a range such as "01.02 - 28.02" when an end date exists, otherwise just the
		// start. A DocumentRecord yields an empty string for both.
		String servicedate = getServiceDate(context, kopf);
		String servicedateend = getServiceDateEnd(context, kopf);
		if (!servicedateend.isEmpty()) {
			servicedate = servicedate + " - " + servicedateend;
		}
		invoice = invoice.replace("#servicedate#", servicedate);
		// For Chinese output the h2-wrapped forms are replaced first, together with their tags, so
		// the heading is inserted bare. This must happen before the plain "#name#" replacement
		// below, which would otherwise consume the marker.
		if (ch) {
			invoice = invoice.replace("<h2>#name#</h2>", getName(context, kopf));
			invoice = invoice.replace("<h2>#name_b#</h2>", getNameB(context, kopf));
		}

		// "#name_b#" gets the spaced upper-case form from getNameB.
		invoice = invoice.replace("#name#", getName(context, kopf));
		invoice = invoice.replace("#name_b#", getNameB(context, kopf));
		// Both free texts are HTML-converted first, then passed through
		// DocumentRenderer.applyPlaceholders, then logo markers, then QR markers. Keeping this
		// order means markers produced by the placeholder step are still resolved.
		String text1 = getTextPrimary(kopf);
		String text2 = getTextSecondary(kopf);

		text1 = DocumentRenderer.applyPlaceholders(context, kopf, text1);
		text2 = DocumentRenderer.applyPlaceholders(context, kopf, text2);

		text1 = replaceLogoTags(context, text1);
		text2 = replaceLogoTags(context, text2);

		// The QR code is only generated when a marker is present, because every replaceQrCode call
		// on an Invoice writes a new image through SepaQrCodeWriter.
		if (text1.contains("!qrcode!")) {
			text1 = replaceQrCode(context, kopf, text1);
		}
		if (text2.contains("!qrcode!")) {
			text2 = replaceQrCode(context, kopf, text2);
		}

		invoice = invoice.replace("#text1#", text1);
		invoice = invoice.replace("#text2#", text2);

		// The template's own "#qrcode#" is turned into the marker form so the same replaceQrCode
		// call handles it. The texts were already resolved above, so this pass only catches
		// markers in the template itself.
		invoice = invoice.replace("#qrcode#", "!qrcode!");

		if (invoice.contains("!qrcode!")) {
			invoice = replaceQrCode(context, kopf, invoice);
		}

		// Column layout comes from the active invoice settings unless settings stored under kopf's
		// type name exist; in that case they win.
		InvoiceSettings einst = ConfigLookup.findActiveInvoiceSettings();
		InvoiceSettings typeSettings = InvoiceTypeDao.findByNameOrNull(getInvoiceType(kopf));
		if (typeSettings != null) {
			einst = typeSettings;
		}

		// Builds the header row with one th per enabled column in a fixed order: number, code,
		// position, factor, unit, price, amount, with classes thead1 to thead7. The body rows
		// below use the same order and tcol1 to tcol7, so adding or moving a column means changing
		// the header and both row branches together.
		String tabche = "";
		if (einst.isQuantityNumber()) {
			tabche = tabche + "<th class=\"thead1\" style=\"width:" + ShareCalculator.percentNumber(einst) + "%;\">" + einst.getColumnNumber() + "</th>";
		}

		if (einst.isQuantityCode()) {
			tabche = tabche + "<th class=\"thead2\" style=\"width:" + ShareCalculator.percentCode(einst) + "%;\">" + einst.getColumnCode() + "</th>";
		}

		if (einst.isQuantityPosition()) {
			tabche = tabche + "<th class=\"thead3\" style=\"width:" + ShareCalculator.percentPosition(einst) + "%;\">" + einst.getColumnPosition() + "</th>";
		}

		if (einst.isQuantityFactor()) {
			tabche = tabche + "<th class=\"thead4\" style=\"width:" + ShareCalculator.percentFactor(einst) + "%;\">" + einst.getColumnFactor() + "</th>";
		}

		if (einst.isQuantityUnit()) {
			tabche = tabche + "<th class=\"thead5\" style=\"width:" + ShareCalculator.percentUnit(einst) + "%;\">" + einst.getColumnUnit() + "</th>";
		}

		if (einst.isQuantityPrice()) {
			tabche = tabche + "<th class=\"thead6\" style=\"width:" + ShareCalculator.percentPrice(einst) + "%;\">" + einst.getColumnPrice() + "</th>";
		}

		if (einst.isQuantityAmount()) {
			tabche = tabche + "<th class=\"thead7\" style=\"width:" + ShareCalculator.percentAmount(einst) + "%;\">" + einst.getColumnAmount() + "</th>";
		}

		invoice = invoice.replace("#table_header#", tabche);

		// tab and tab2 hold the same rows for "#table#" and "#table2#". They differ only in that
		// tab appends " &#8364;" to the price and amount cells; that entity is later swapped for
		// the currency alias.
		String tab = "";
		String tab2 = "";
		int iP = 0;

		// Each element must be an InvoicePosition or a DocumentPosition; for other types the price
		// getters return null.
		for (Object pos : position) {
			// The "!EMPTY!" check is case-insensitive and also requires the net price to equal a
			// default-constructed Money. Such a row becomes a text-only spacer: the description
			// without the marker goes in the position cell, all other enabled cells stay empty,
			// and no row class is set.
			if (getDescription(pos).toUpperCase().contains("!EMPTY!".toUpperCase()) && getNetPrice(pos).isEqualTo(new Money())) {
				String txt = getDescription(pos);
				txt = txt.replace("!EMPTY!", "");
				tab = tab + "<tr>";

				tab2 = tab2 + "<tr>";

				if (einst.isQuantityNumber()) {
					tab = tab + "<td class=\"tcol1\"></td>";

					tab2 = tab2 + "<td class=\"tcol1\"></td>";
				}

				if (einst.isQuantityCode()) {
					tab = tab + "<td class=\"tcol2\"></td>";

					tab2 = tab2 + "<td class=\"tcol2\"></td>";
				}

				if (einst.isQuantityPosition()) {
					tab = tab + "<td class=\"tcol3\">" + txt + "<br /></td>";

					tab2 = tab2 + "<td class=\"tcol3\">" + txt + "<br /></td>";
				}

				if (einst.isQuantityFactor()) {
					tab = tab + "<td class=\"tcol4\"></td>";

					tab2 = tab2 + "<td class=\"tcol4\"></td>";
				}

				if (einst.isQuantityUnit()) {
					tab = tab + "<td class=\"tcol5\"></td>";

					tab2 = tab2 + "<td class=\"tcol5\"></td>";
				}

				if (einst.isQuantityPrice()) {
					tab = tab + "<td class=\"tcol6\"></td>";

					tab2 = tab2 + "<td class=\"tcol6\"></td>";
				}

				if (einst.isQuantityAmount()) {
					tab = tab + "<td class=\"tcol7\"></td>";

					tab2 = tab2 + "<td class=\"tcol7\"></td>";
				}

				tab = tab + "</tr>";

				tab2 = tab2 + "</tr>";
			} else {
				// Only real item rows are counted, so spacer rows neither take a number nor
				// disturb the striping. The first item is numbered 1 and gets class trow1, the
				// second trow0, and so on.
				iP += 1;
				String trow = "class=\"trow" + (iP % 2) + "\"";

				tab = tab + "<tr " + trow + ">";

				tab2 = tab2 + "<tr " + trow + ">";

				if (einst.isQuantityNumber()) {
					tab = tab + "<td class=\"tcol1\">" + iP + "</td>";

					tab2 = tab2 + "<td class=\"tcol1\">" + iP + "</td>";
				}

				if (einst.isQuantityCode()) {
					tab = tab + "<td class=\"tcol2\">" + getArticleNumber(pos) + "</td>";

					tab2 = tab2 + "<td class=\"tcol2\">" + getArticleNumber(pos) + "</td>";
				}

				if (einst.isQuantityPosition()) {
					tab = tab + "<td class=\"tcol3\">" + getDescription(pos) + "</td>";

					tab2 = tab2 + "<td class=\"tcol3\">" + getDescription(pos) + "</td>";
				}

				if (einst.isQuantityFactor()) {
					tab = tab + "<td class=\"tcol4\">" + getUnitPrice(pos).toDisplayString() + "</td>";

					tab2 = tab2 + "<td class=\"tcol4\">" + getUnitPrice(pos).toDisplayString() + "</td>";
				}

				if (einst.isQuantityUnit()) {
					tab = tab + "<td class=\"tcol5\">" + getUnit(pos) + "</td>";

					tab2 = tab2 + "<td class=\"tcol5\">" + getUnit(pos) + "</td>";
				}

				if (einst.isQuantityPrice()) {
					// The price cell shows getNetPrice, while the factor column above shows
					// getUnitPrice, which reads the position's factor value.
					tab = tab + "<td class=\"tcol6\">" + getNetPrice(pos).toDisplayString() + " &#8364;</td>";

					tab2 = tab2 + "<td class=\"tcol6\">" + getNetPrice(pos).toDisplayString() + "</td>";
				}

				if (einst.isQuantityAmount()) {
					tab = tab + "<td class=\"tcol7\">" + getTotalPrice(pos).toDisplayString() + " &#8364;</td>";

					tab2 = tab2 + "<td class=\"tcol7\">" + getTotalPrice(pos).toDisplayString() + "</td>";
				}

				tab = tab + "</tr>";

				tab2 = tab2 + "</tr>";
			}
		}

		// Inserting the tables before the currency replacement lets their " &#8364;" suffixes be
		// converted with everything else.
		invoice = invoice.replace("#table#", tab);
		invoice = invoice.replace("#table2#", tab2);

		// Lets the template size spanning cells from the number of columns. With a count of 5 the
		// four "minus" placeholders become 4, 3, 2 and 1.
		int colCount = ShareCalculator.countFlags(einst);
		invoice = invoice.replace("#cols-count#", colCount + "");
		invoice = invoice.replace("#cols-count-minus-1#", colCount - 1 + "");
		invoice = invoice.replace("#cols-count-minus-2#", colCount - 2 + "");
		invoice = invoice.replace("#cols-count-minus-3#", colCount - 3 + "");
		invoice = invoice.replace("#cols-count-minus-4#", colCount - 4 + "");

		invoice = invoice.replace("#title_sumn#", context.getText(513));
		invoice = invoice.replace("#title_tax#", context.getText(506));
		invoice = invoice.replace("#title_sumtax#", context.getText(185));
		invoice = invoice.replace("#title_sumb#", context.getText(514));
		invoice = invoice.replace("#title_sum#", context.getText(703));

		invoice = invoice.replace("#title_sumn_u#", context.getText(513).toUpperCase());
		invoice = invoice.replace("#title_tax_u#", context.getText(506).toUpperCase());
		invoice = invoice.replace("#title_sumtax_u#", context.getText(185).toUpperCase());
		invoice = invoice.replace("#title_sumb_u#", context.getText(514).toUpperCase());
		invoice = invoice.replace("#title_sum_u#", context.getText(703).toUpperCase());

		invoice = invoice.replace("#title_sum2#", context.getText(702));
		invoice = invoice.replace("#title_sum3#", context.getText(704));

		invoice = invoice.replace("#sumn#", getSumNet(context, kopf));
		invoice = invoice.replace("#tax#", getTax(context, kopf));
		invoice = invoice.replace("#sumtax#", getSumTax(context, kopf));
		invoice = invoice.replace("#sumb#", getSumGross(context, kopf));

		// The footer splits roughly the full width evenly: 1 column gets 96%, 2 get 48%, 3 get
		// 32%, and 4 or any other count gets 24%.
		int footer = 24;
		int columnCount = getFooterColumns(kopf);
		if (columnCount == 1) {
			footer = 96;
		} else if (columnCount == 2) {
			footer = 48;
		} else if (columnCount == 3) {
			footer = 32;
		}

		String f1 = "<div class=\"footer1\" style=\"width: " + footer + "%;\">" + getFooterCol1(kopf) + "</div>";
		String f2 = "<div class=\"footer2\" style=\"width: " + footer + "%;\">" + getFooterCol2(kopf) + "</div>";
		String f3 = "<div class=\"footer3\" style=\"width: " + footer + "%;\">" + getFooterCol3(kopf) + "</div>";
		String f4 = "<div class=\"footer4\" style=\"width: " + footer + "%;\">" + getFooterCol4(kopf) + "</div>";

		// Column 1 is always inserted. Columns 2 to 4 appear only while columnCount exceeds their
		// index minus one; for example, 3 columns fill col1 to col3 and blank out col4.
		invoice = invoice.replace("#footer_col1#", f1);
		if (columnCount > 1) {
			invoice = invoice.replace("#footer_col2#", f2);
		} else {
			invoice = invoice.replace("#footer_col2#", "");
		}
		if (columnCount > 2) {
			invoice = invoice.replace("#footer_col3#", f3);
		} else {
			invoice = invoice.replace("#footer_col3#", "");
		}
		if (columnCount > 3) {
			invoice = invoice.replace("#footer_col4#", f4);
		} else {
			invoice = invoice.replace("#footer_col4#", "");
		}

		// Both the HTML entity and the literal euro character are replaced, anywhere in the
		// template or in values inserted so far. Values inserted after this point, such as notes
		// or subject, keep their euro signs.
		String currencyAlias = context.getCurrencyAlias();
		invoice = invoice.replace("&#8364;", currencyAlias);
		invoice = invoice.replace("\u20AC", currencyAlias);

		invoice = invoice.replace("#invoicetype#", getInvoiceType(kopf));

		invoice = invoice.replace("#notes#", getNotes(kopf));
		invoice = invoice.replace("#assignation#", getAssignation(kopf));
		invoice = invoice.replace("#subject#", getSubject(context, kopf));

		invoice = invoice.replace("#title_due#", context.getText(649));
		invoice = invoice.replace("#due#", getDueDate(context, kopf));

		invoice = invoice.replace("#title_pay1#", context.getText(650));
		invoice = invoice.replace("#title_cl#", context.getText(54));
		invoice = invoice.replace("#title_name#", context.getText(320));
		invoice = invoice.replace("#title_ad#", context.getText(281));
		invoice = invoice.replace("#title_city#", context.getText(24));
		invoice = invoice.replace("#title_ind#", context.getText(23));

		invoice = invoice.replace("#pay_status#", getPayStatus(context, kopf));

		invoice = invoice.replace("#customer_title#", getCustomerTitle(kopf));
		invoice = invoice.replace("#customer_name#", getCustomerName(kopf));
		invoice = invoice.replace("#customer_tel#", getCustomerTel(kopf));
		invoice = invoice.replace("#customer_mail#", getCustomerMail(kopf));
		invoice = invoice.replace("#customer_mail_e#", appendLineBreak(getCustomerMail(kopf)));

		// These placeholder names are aliases that receive the same values as "#invoicetype#",
		// "#notes#" and "#assignation#" above, so templates may use either spelling.
		invoice = invoice.replace("#bezeichnung#", getInvoiceType(kopf));
		invoice = invoice.replace("#int_notiz#", getNotes(kopf));
		invoice = invoice.replace("#verwendungszweck#", getAssignation(kopf));

		return invoice;
	}

	/**
	 * The text getters for positions convert the stored value with TextUtils.toHtml; unknown
	 * position types give an empty string.
	 */
	private static String getDescription(Object pos) {
		if (pos instanceof InvoicePosition) {
			return TextUtils.toHtml(((InvoicePosition) pos).getDescription());
		} else if (pos instanceof DocumentPosition) {
			return TextUtils.toHtml(((DocumentPosition) pos).getDescription());
		}
		return "";
	}

	private static String getArticleNumber(Object pos) {
		if (pos instanceof InvoicePosition) {
			return TextUtils.toHtml(((InvoicePosition) pos).getCode());
		} else if (pos instanceof DocumentPosition) {
			return TextUtils.toHtml(((DocumentPosition) pos).getCode());
		}
		return "";
	}

	private static String getUnit(Object pos) {
		if (pos instanceof InvoicePosition) {
			return TextUtils.toHtml(((InvoicePosition) pos).getUnit());
		} else if (pos instanceof DocumentPosition) {
			return TextUtils.toHtml(((DocumentPosition) pos).getUnit());
		}
		return "";
	}

	/**
	 * The money getters return the raw Money and null for unknown types, so callers that call
	 * methods on the result depend on the list holding only the two position types.
	 */
	private static Money getNetPrice(Object pos) {
		if (pos instanceof InvoicePosition) {
			return ((InvoicePosition) pos).getPrice();
		} else if (pos instanceof DocumentPosition) {
			return ((DocumentPosition) pos).getPrice();
		}
		return null;
	}

	private static Money getUnitPrice(Object pos) {
		if (pos instanceof InvoicePosition) {
			return ((InvoicePosition) pos).getFactor();
		} else if (pos instanceof DocumentPosition) {
			return ((DocumentPosition) pos).getFactor();
		}
		return null;
	}

	private static Money getTotalPrice(Object pos) {
		if (pos instanceof InvoicePosition) {
			return ((InvoicePosition) pos).getTotal();
		} else if (pos instanceof DocumentPosition) {
			return ((DocumentPosition) pos).getTotal();
		}
		return null;
	}

	/**
	 * Resolves "!logo:NAME!" markers one distinct tag at a time until none is left. Each found tag
	 * is replaced in every occurrence, either by an img tag with class imgLogo or by nothing, so
	 * every iteration removes at least that tag text.
	 */
	public static String replaceLogoTags(AppContext context, String text) {
		String searchText = text;
		while (true) { // bis alle löschen
			String lc = findLogoTag(searchText); // finde tag
			if (lc != null) {
				// Skips the six characters of "!logo:" and drops the closing "!", so "!logo:Seal!"
				// yields the name "Seal".
				String stCode = lc.substring(6, lc.length() - 1);
				String logoPfad = "";
				// The logo list is fetched from the database on each loop pass. Names are compared
				// ignoring case, and the first match wins.
				List<LogoDto> logoTable = context.getDatabase().getLogoStore().getLogos();
				for (LogoDto logoDto : logoTable) {
					if (logoDto.getName().equalsIgnoreCase(stCode)) {
						logoPfad = logoDto.getPfadDatabox();
						break;
					}
				}
				// An unknown name and a missing image file are treated alike: the marker
				// disappears from the text.
				if (logoPfad.isEmpty()) {
					// logo not found - remove entire tag
					searchText = searchText.replace(lc, "");
				} else {
					logoPfad = context.getImagePath() + File.separator + logoPfad;
					File logo = new File(logoPfad);
					if (logo.exists()) {
						String pictureFile = logo.toString();
						pictureFile = pictureFile.replace("\\", "//");
						pictureFile = pictureFile.replace(" ", "%20");
						String logotag = "file:///" + pictureFile + "";
						searchText = searchText.replace(lc, "<img class=\"imgLogo\" src=\"" + logotag + "\"></img>");
					} else {
						searchText = searchText.replace(lc, "");
					}
				}
			} else
				break;
		}
		return searchText;
	}

	/**
	 * Only an Invoice gets a real QR code; for other headers every "!qrcode!" marker is simply
	 * removed. replaceAll is used with a pattern that contains no regex metacharacters, so it acts
	 * like a literal replacement here.
	 */
	public static String replaceQrCode(AppContext context, Object kopf, String text) {
		Invoice i = getInvoice(kopf);
		if (i == null) {
			return text.replaceAll("!qrcode!", "");
		}
		// A new image is written on each call. It is embedded only if the returned path points to
		// an existing file; otherwise the markers are removed.
		SepaQrCodeWriter qr = new SepaQrCodeWriter(context, i);
		String pfad = qr.save();
		File logo = new File(pfad);
		String text1 = "";
		if (logo.exists()) {
			String pictureFile = logo.toString();
			pictureFile = pictureFile.replace("\\", "//");
			pictureFile = pictureFile.replace(" ", "%20");
			String logotag = "file:///" + pictureFile + "";
			text1 = text.replaceAll("!qrcode!", "<img src=\"" + logotag + "\"></img>");
		} else {
			text1 = text.replaceAll("!qrcode!", "");
		}
		return text1;
	}

	/**
	 * Returns the first "!logo:" marker up to and including the next "!", for example "!logo:x!"
	 * from "a !logo:x! b". It returns null when there is no start marker or no closing "!", which
	 * ends the loop in replaceLogoTags.
	 */
	private static String findLogoTag(String text) {
		String lc = null;
		int anfang = text.indexOf("!logo:");
		if (anfang == -1)
			return null;
		text.substring(0, anfang + 6);
		// The closing "!" is searched for only after the prefix, so the "!" that starts the marker
		// is not found again.
		text = text.substring(anfang + 6);
		int ende = text.indexOf("!");
		if (ende == -1)
			return null;
		lc = "!logo:" + text.substring(0, ende + 1);
		return lc;
	}

	/**
	 * Returns the header only when it is an Invoice; a DocumentRecord or any other object gives
	 * null.
	 */
	private static Invoice getInvoice(Object kopf) {
		if (kopf instanceof Invoice) {
			return (Invoice) kopf;
		} else if (kopf instanceof DocumentRecord) {
			return null;
		}
		return null;
	}

	/**
	 * The result must not be null, since buildInvoice calls isEmpty on it directly.
	 */
	private static String getLogoPath(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getLogoPath();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getLogoPath();
		}
		return "";
	}

	private static String getAddress1(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine1();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField1();
		}
		return "";
	}

	private static String getAddress2(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine2();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField2();
		}
		return "";
	}

	private static String getAddress3(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine3();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField3();
		}
		return "";
	}

	private static String getAddress4(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine4();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField4();
		}
		return "";
	}

	private static String getAddress5(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine5();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField5();
		}
		return "";
	}

	/**
	 * Only an Invoice has a due date, taken from its status-until date; other headers leave the
	 * placeholder empty.
	 */
	private static String getDueDate(AppContext context, Object kopf) {
		String result = "";
		if (kopf instanceof Invoice) {
			result = DateHelper.formatDate(((Invoice) kopf).getStatusUntil());
		} else if (kopf instanceof DocumentRecord) {
		}
		return result;
	}

	private static String getAddress6(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine6();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField6();
		}
		return "";
	}

	private static String getAddress7(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine7();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField7();
		}
		return "";
	}

	private static String getAddress8(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine8();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField8();
		}
		return "";
	}

	private static String getAddress9(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine9();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField9();
		}
		return "";
	}

	private static String getAddress10(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getOwnerAddressLine10();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getAccountField10();
		}
		return "";
	}

	private static String getClientName1(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress1());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress1());
		}
		return "";
	}

	private static String getClientName2(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress2());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress2());
		}
		return "";
	}

	private static String getClientStreet(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress3());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress3());
		}
		return "";
	}

	private static String getClientIndustry(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress4());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress4());
		}
		return "";
	}

	private static String getClientCity(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress5());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress5());
		}
		return "";
	}

	private static String getClientCounty(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerAddress7());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerAddress7());
		}
		return "";
	}

	private static String getNumber(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getObjectNumber();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getObjectNumber();
		}
		return "";
	}

	private static String getClientNumber(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getCustomerNumber();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getCustomerNumber();
		}
		return "";
	}

	private static String getDate(Object kopf) {
		if (kopf instanceof Invoice) {
			return DateHelper.formatDate(((Invoice) kopf).getInvoiceDate());
		} else if (kopf instanceof DocumentRecord) {
			return DateHelper.formatDate(((DocumentRecord) kopf).getDate());
		}
		return "";
	}

	private static String getServiceDate(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return DateHelper.formatDate(((Invoice) kopf).getServiceFrom());
		} else if (kopf instanceof DocumentRecord) {
			return "";
		}
		return "";
	}

	private static String getServiceDateEnd(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return DateHelper.formatDate(((Invoice) kopf).getServiceTo());
		} else if (kopf instanceof DocumentRecord) {
			return "";
		}
		return "";
	}

	private static String getTextPrimary(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getTextBlock1());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getText1());
		}
		return "";
	}

	private static String getTextSecondary(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getTextBlock2());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getText2());
		}
		return "";
	}

	private static String getInvoiceType(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getInvoiceType();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getInvoiceKind();
		}
		return "";
	}

	private static String getSumNet(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getNetTotal().toDisplayString();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getNetAmount().toDisplayString();
		}
		return "";
	}

	private static String getSumGross(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getGrossTotal().toDisplayString();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getGrossAmount().toDisplayString();
		}
		return "";
	}

	private static String getSumTax(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getTaxAmount().toDisplayString();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getVatAmount().toDisplayString();
		}
		return "";
	}

	private static String getTax(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getTaxRate().toDisplayString();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getVatRate().toDisplayString();
		}
		return "";
	}

	/**
	 * Unknown header types give 4, which makes buildInvoice use its 24% footer width and show all
	 * four columns.
	 */
	private static int getFooterColumns(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getColumnCount();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getColumnCount();
		}
		return 4;
	}

	private static String getFooterCol1(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getFooterLine1());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getFooter1());
		}
		return "";
	}

	private static String getFooterCol2(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getFooterLine2());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getFooter2());
		}
		return "";
	}

	private static String getFooterCol3(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getFooterLine3());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getFooter3());
		}
		return "";
	}

	private static String getFooterCol4(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getFooterLine4());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getFooter4());
		}
		return "";
	}

	/**
	 * Maps the stored status words "offen", "bezahlt", "storniert" and "Umtausch" to localized
	 * texts. Any other value falls back to the text used for "offen", and non-Invoice headers give
	 * an empty string. getPaymentStatus must not return null here.
	 */
	private static String getPayStatus(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			Invoice d = ((Invoice) kopf);
			if (d.getPaymentStatus().equals("offen")) {
				return context.getText(168);
			} else if (d.getPaymentStatus().equals("bezahlt")) {
				return context.getText(167);
			} else if (d.getPaymentStatus().equals("storniert")) {
				return context.getText(169);
			} else if (d.getPaymentStatus().equals("Umtausch")) {
				return context.getText(170);
			} else {
				return context.getText(168);
			}
		} else if (kopf instanceof DocumentRecord) {
		}
		return "";
	}

	private static String getSubject(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return context.getText(56) + " " + ((Invoice) kopf).getObjectNumber();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getSubject();
		}
		return "";
	}

	/**
	 * Note text is HTML-converted and then each newline becomes "<br />" so that line breaks
	 * survive in the page. The replacement also runs on the empty string for unknown types,
	 * leaving it empty.
	 */
	private static String getNotes(Object kopf) {
		String ret = "";
		if (kopf instanceof Invoice) {
			ret = TextUtils.toHtml(((Invoice) kopf).getNote());
		} else if (kopf instanceof DocumentRecord) {
			ret = TextUtils.toHtml(((DocumentRecord) kopf).getInternalNote());
		}
		ret = ret.replaceAll("\\n", "<br />");
		return ret;
	}

	private static String getCustomerTitle(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getCustomerSalutation();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getCustomerSalutation();
		}
		return "";
	}

	private static String getCustomerName(Object kopf) {
		if (kopf instanceof Invoice) {
			return TextUtils.toHtml(((Invoice) kopf).getCustomerName());
		} else if (kopf instanceof DocumentRecord) {
			return TextUtils.toHtml(((DocumentRecord) kopf).getCustomerName());
		}
		return "";
	}

	private static String getCustomerTel(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getCustomerPhone();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getCustomerPhone();
		}
		return "";
	}

	private static String getCustomerMail(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getCustomerEmail();
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getCustomerMail();
		}
		return "";
	}

	private static String getAssignation(Object kopf) {
		if (kopf instanceof Invoice) {
			return ((Invoice) kopf).getUsagePurpose();
		} else if (kopf instanceof DocumentRecord) {
		}
		return "";
	}

	/**
	 * Labels differ by header type, through different text ids; unknown headers get no label.
	 */
	private static String getTitleNumber(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return context.getText(177);
		} else if (kopf instanceof DocumentRecord) {
			return context.getText(340);
		}
		return "";
	}

	/**
	 * Returns the same customer-number label, text 180, for every header type, including unknown
	 * ones.
	 */
	private static String getTitleClNumber(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
		} else if (kopf instanceof DocumentRecord) {
		}
		return context.getText(180);
	}

	private static String getTitleDate(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return context.getText(199);
		} else if (kopf instanceof DocumentRecord) {
			return context.getText(175);
		}
		return "";
	}

	/**
	 * The label depends on which service dates an Invoice has: none gives no label, a start alone
	 * gives text 196, and start plus end gives text 1087. A DocumentRecord never gets a label.
	 */
	private static String getTitleServiceDate(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			Invoice d = ((Invoice) kopf);
			if (d.getServiceFrom() == null) {
				return "";
			} else {
				if (d.getServiceTo() == null) {
					return context.getText(196);
				} else {
					return context.getText(1087);
				}
			}
		} else if (kopf instanceof DocumentRecord) {
		}
		return "";
	}

	/**
	 * Puts a line break in front of the label, and only when there is one.
	 */
	private static String getTitleServiceDateEnd(AppContext context, Object kopf) {
		String temp = getTitleServiceDate(context, kopf);
		if (!temp.isEmpty()) {
			temp = "<br />" + temp;
		}
		return temp;
	}

	/**
	 * Appends a colon, so text 196 becomes "text196:" while an absent label stays empty.
	 */
	private static String getTitleServiceDateColon(AppContext context, Object kopf) {
		String temp = getTitleServiceDate(context, kopf);
		if (!temp.isEmpty()) {
			temp = temp + ":";
		}
		return temp;
	}

	/**
	 * Combines both: a break in front and a colon after, and empty when there is no label.
	 */
	private static String getTitleServiceDatePrefixed(AppContext context, Object kopf) {
		String temp = getTitleServiceDate(context, kopf);
		if (!temp.isEmpty()) {
			temp = "<br />" + temp + ":";
		}
		return temp;
	}

	/**
	 * An Invoice uses the fixed localized text 56 as its heading, while a DocumentRecord uses its
	 * own subject.
	 */
	private static String getName(AppContext context, Object kopf) {
		if (kopf instanceof Invoice) {
			return context.getText(56);
		} else if (kopf instanceof DocumentRecord) {
			return ((DocumentRecord) kopf).getSubject();
		}
		return "";
	}

	/**
	 * Feeds the heading through spaceOutUpper to produce the letter-spaced variant used by
	 * "#name_b#".
	 */
	private static String getNameB(AppContext context, Object kopf) {
		return spaceOutUpper(context, getName(context, kopf));
	}

	/**
	 * Turns a single word into spaced capitals, for example "Invoice" becomes "I N V O I C E "
	 * with a trailing space; null gives an empty string.
	 */
	public static String spaceOutUpper(AppContext context, String nameStr) {
		if (nameStr == null) {
			return "";
		}
		String fullStr = "";
		// Upper-casing uses the context locale, so the case mapping follows the user's language.
		String upperCase = nameStr.toUpperCase(context.getLocale());
		// Text that already contains a space is returned only upper-cased, without extra spacing.
		if (upperCase.contains(" ")) {
			return upperCase;
		}
		// Each char is emitted separately and followed by one space.
		for (int i = 0; i < upperCase.length(); i += 1) {
			fullStr += (upperCase.substring(i, i + 1) + " ");
		}
		return fullStr;
	}

	/**
	 * Adds "<br />" only to non-empty text, so empty values do not leave blank lines; a null
	 * argument is not accepted.
	 */
	private static String appendLineBreak(String text) {
		if (text.isEmpty()) {
			return "";
		}
		return text + "<br />";
	}

}
