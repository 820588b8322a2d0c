/*
 * Turns an existing invoice PDF into a PDF/A-3 copy with ZUGFeRD data attached. createZugferdPdf
 * loads the file at path, converts it and hands this object to the exporter, which reads the
 * header data, recipient and line items through the transaction getters. Dates, number, bank data
 * and totals come from the invoice record. Seller name, address and IDs come from settings.
 * RecipientContact, LineItem and ItemProduct keep this object as owner.
 */
package melsazo.invoice2;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableContact;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableTransaction;
import org.mustangproject.ZUGFeRD.ZUGFeRDExporter;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.invoice.ui.TaxCalculatorDialog;
import melsazo.dto.DtoUtils;
import melsazo.dto.TextUtils;
import melsazo.ui2.Logger2;

public class ZugferdInvoice implements IZUGFeRDExportableTransaction {
	/**
	 * Package-private because RecipientContact reads the customer fields through it.
	 */
	Invoice invoice;
	/**
	 * Raw list; getZFItems casts each element to InvoicePosition.
	 */
	private List items;
	/**
	 * The source file is only read; the result is saved under a new name.
	 */
	private String path;
	private AppContext context;

	public ZugferdInvoice(AppContext acontext, Invoice ainvoice, List aitems, String apath) {
		context = acontext;
		invoice = ainvoice;
		items = aitems;
		path = apath;
	}

	public String createZugferdPdf() throws Exception {
		// The finally block closes the document even when conversion or saving throws.
		final PDDocument pdfDoc = PDDocument.load(path);
		try {
			ZUGFeRDExporter ze = new ZUGFeRDExporter();

			// The document is converted to PDF/A-3 before the XML is attached, and the OS user
			// name is passed as creator.
			ze.PDFmakeA3compliant(pdfDoc, context.getText(10) + " ",
					System.getProperty("user.name"), true);

			ze.PDFattachZugferdFile(pdfDoc, this);
			// The safe form of the trimmed number names both the temp directory and the file, e.g.
			// R100 gives the temp directory for R100 plus R100_zugferd.pdf.
			String zugferdName = TextUtils.toFileSafeName(invoice.getObjectNumber()
					.trim());
			String zpath = DtoUtils.createTempDirectory(zugferdName)
					+ File.separator + zugferdName + "_zugferd.pdf";
			pdfDoc.save(zpath);
			return zpath;
		} finally {
			pdfDoc.close();
		}
	}

	/**
	 * Each date getter falls back to the current time when the invoice field is null, so the
	 * exporter never gets a null date.
	 */
	public Date getDeliveryDate() {
		Date d = invoice.getServiceFrom();
		if (d == null)
			d = new Date();
		return d;
	}

	public Date getDueDate() {
		Date d = invoice.getStatusUntil();
		if (d == null)
			d = new Date();
		return d;
	}

	public Date getIssueDate() {
		Date d = invoice.getInvoiceDate();
		if (d == null)
			d = new Date();
		return d;
	}

	public String getNumber() {
		return invoice.getObjectNumber();
	}

	public String getOwnBIC() {
		return invoice.getBankLine3();
	}

	public String getOwnBankName() {
		return invoice.getBankLine4();
	}

	/**
	 * A settings read error returns "", the same as an unset key. The keys must match the stored
	 * settings names exactly as spelled.
	 */
	public String getOwnCountry() {
		try {
			return SettingsStore.getSetting("zugfredLand", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnIBAN() {
		return invoice.getBankLine2();
	}

	public String getOwnLocation() {
		try {
			return SettingsStore.getSetting("zugfredOrt", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnOrganisationName() {
		try {
			return SettingsStore.getSetting("zugfredOrgname", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnStreet() {
		try {
			return SettingsStore.getSetting("zugfredStr", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnTaxID() {
		try {
			return SettingsStore.getSetting("zugfredTaxId", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnVATID() {
		try {
			return SettingsStore.getSetting("zugfredVatId", "");
		} catch (AppException ex) {
			return "";
		}
	}

	public String getOwnZIP() {
		try {
			return SettingsStore.getSetting("zugfredPlz", "");
		} catch (AppException ex) {
			return "";
		}
	}

	/**
	 * Builds a new contact on each call; it reads the invoice live and copies nothing.
	 */
	public IZUGFeRDExportableContact getRecipient() {
		return new RecipientContact(this);
	}

	/**
	 * Both totals are the invoice's stored values and are not summed from the line items.
	 */
	public BigDecimal getTotal() {
		return invoice.getNetTotal().toBigDecimal();
	}

	public BigDecimal getTotalGross() {
		return invoice.getGrossTotal().toBigDecimal();
	}

	/**
	 * Returns one slot per input position, in the same order. A position that throws while
	 * converting is logged and the failure is rethrown, so no slot is left null.
	 */
	public IZUGFeRDExportableItem[] getZFItems() {
		LineItem[] lineItems = new LineItem[items.size()];
		for (int i = 0; i < items.size(); i++) {
			try {
				InvoicePosition ii = (InvoicePosition) items.get(i);
				// Every line gets the same invoice-wide tax rate.
				ItemProduct p = new ItemProduct(this, ii.getCode(), ii
						.getDescription(), ii.getUnit(), invoice.getTaxRate()
						.toBigDecimal());
				Money priceNet = new Money();
				Money priceGross = new Money();
				// The setting is read again for each position. The default is NETTO, and any other
				// value is treated as gross prices.
				if (SettingsStore.getSetting("preisenart",
						"NETTO").equals("NETTO")) // wenn die Preise netto sind
				{
					priceNet = ii.getPrice();
					priceGross = TaxCalculatorDialog.calcGrossFromNet(priceNet,
							invoice.getTaxRate());
				}
				else
				// wenn brutto 
				{
					priceGross = ii.getPrice();
					priceNet = TaxCalculatorDialog.calcTax(invoice
							.getTaxRate(), priceGross);
				}
				Money factor = ii.getFactor();
				// Example: a gross unit price of 11.90 with factor 3 gives a line gross total of
				// 35.70.
				Money gross = priceGross.multiply(factor);
				LineItem li = new LineItem(this, priceNet.toBigDecimal(), priceGross.toBigDecimal(), factor.toBigDecimal(), gross.toBigDecimal(), p);
				lineItems[i] = li;
			} catch (Exception e) {
				Logger2.log("Error: IZUGFeRDExportableItem");
				throw new RuntimeException(e);
			}
		}
		return lineItems;
	}

}
