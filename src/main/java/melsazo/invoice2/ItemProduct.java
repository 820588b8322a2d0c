/*
 * Holds one line's product data for the ZUGFeRD exporter: texts, unit and VAT percent, set once in
 * the constructor and returned unchanged. ZugferdInvoice.getZFItems builds one per invoice
 * position, always with the invoice-wide tax rate.
 */
package melsazo.invoice2;

import java.math.BigDecimal;

import org.mustangproject.ZUGFeRD.IZUGFeRDExportableProduct;

class ItemProduct implements IZUGFeRDExportableProduct {

	private String description, name, unit;
	private BigDecimal vatPercent;
	final ZugferdInvoice owner;
	public ItemProduct(ZugferdInvoice aowner, String adescription,
			String aname, String aunit, BigDecimal avat) {
		owner = aowner;
		description = adescription;
		name = aname;
		unit = aunit;
		vatPercent = avat;
	}

	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}
	public String getUnit() {
		return unit;
	}
	public BigDecimal getVATPercent() {
		return vatPercent;
	}

}
