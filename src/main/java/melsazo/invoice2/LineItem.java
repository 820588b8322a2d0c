/*
 * Carries one invoice line to the exporter as plain values. ZugferdInvoice.getZFItems computes
 * every amount; nothing is recalculated here.
 */
package melsazo.invoice2;

import java.math.BigDecimal;

import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableProduct;

class LineItem implements IZUGFeRDExportableItem {

	/**
	 * price is the net unit price, quantity holds the position's factor, and totalGross is
	 * priceGross times quantity as computed by the caller.
	 */
	private BigDecimal price,priceGross, quantity,totalGross; 
	private ItemProduct product;
	final ZugferdInvoice owner;
	public LineItem(ZugferdInvoice aowner, BigDecimal aprice,BigDecimal apricegross,BigDecimal aquantity,BigDecimal atotalgross , ItemProduct aproduct){
		owner = aowner;
		price = aprice;
		priceGross = apricegross;
		quantity = aquantity;
		totalGross = atotalgross;
		product = aproduct;
		
	}
	public BigDecimal getPrice() {
		return price;
	}
	public BigDecimal getPriceGross() {
		return priceGross;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public BigDecimal getTotalGross() {
		return totalGross;
	}
	public ItemProduct getItemProduct() {
		return product;
	}
	/**
	 * Meets the exporter interface by returning the same ItemProduct that getItemProduct exposes
	 * with its concrete type.
	 */
	public IZUGFeRDExportableProduct getProduct() {
		return getItemProduct();
	}
	

}
