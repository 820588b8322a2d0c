/*
 * Holds one invoice line: invoice id, position number, code, description, unit and three Money
 * amounts. It turns pairs of lines into change rows, and diff picks created, changed or deleted by
 * which argument is null, returning an empty list when both are. Text fields go to addTextRow, and
 * the price, factor and total go to addTimeRow. The position goes to addTextRow as a string on
 * creation and deletion, but to addNumberRow as ints when changed. duplicate copies every field,
 * giving each non-null Money its own copy(), and clone delegates to it.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.Money;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/*
 * Rechnungsposition
 */
public class InvoicePosition extends DataRow {

	// Objektart
	protected static String kind = "rechnungsposition";
	
	// Rechnung
	private int invoiceId;
	
	// Position
	private int position;
	
	// Kennung
	private String code = "";
	
	// Bezeichnung
	private String description = "";
	
	// Einheit
	private String unit = "";
	
	// Preis
	private Money price;
	
	// Faktor
	private Money factor;
	
	// Summe
	private Money total;

	/*
	 * Ermittelt die Rechnungsid
	 */
	public int getInvoiceId() {
		// A plain int, so an unset id reads as 0; no diff path reports it, so moving a line to
		// another invoice produces no change row.
		return invoiceId;
	}

	/*
	 * Stellt die Rechnungsid ein
	 */
	public void setInvoiceId(int invoiceId) {
		this.invoiceId = invoiceId;
	}

	/*
	 * Ermittelt die Position
	 */
	public int getPosition() {
		// Defaults to 0; unlike the text fields, addCreated and addDeleted always report it, even
		// when it is 0.
		return position;
	}

	/*
	 * Stellt die Position ein
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/*
	 * Ermittelt die Kennung
	 */
	public String getCode() {
		return code;
	}

	/*
	 * Stellt die Kennung ein
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/*
	 * Ermittelt die Bezeichnung
	 */
	public String getDescription() {
		return description;
	}

	/*
	 * Stellt die Bezeichnung ein
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/*
	 * Ermittelt die Einheit
	 */
	public String getUnit() {
		return unit;
	}

	/*
	 * Stellt die Einheit ein
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/*
	 * Ermittelt den Preis
	 */
	public Money getPrice() {
		// Returns the stored Money itself; duplicate is the way to get an independent amount.
		return price;
	}

	/*
	 * Stellt den Preis ein
	 */
	public void setPrice(Money price) {
		// Null is allowed and means no price; the diff helpers then skip the price or report it on
		// one side only.
		this.price = price;
	}
	
	/*
	 * Ermittelt den Faktor
	 */
	public Money getFactor() {
		return factor;
	}

	/*
	 * Stellt den Faktor ein
	 */
	public void setFactor(Money factor) {
		this.factor = factor;
	}

	/*
	 * Ermittelt die Summe
	 */
	public Money getTotal() {
		// Stored independently of price and factor; nothing in this class recomputes it, so a
		// caller must set it again after changing either.
		return total;
	}

	/*
	 * Stellt die Summe ein
	 */
	public void setTotal(Money total) {
		this.total = total;
	}
	
	/*
	 * Textdarstellung
	 */
	@Override
	public String toString() {
		// Same bracket-and-key layout as the customer text; Money values print through their own
		// toString, and null ones print as "null".
		StringBuilder buffer = new StringBuilder();
		buffer.append("[");
		buffer.append("idrechnung=").append(invoiceId);
		buffer.append(", pos=").append(position);
		buffer.append(", kennung=").append(code);
		buffer.append(", bez=").append(description);
		buffer.append(", einheit=").append(unit);
		buffer.append(", preis=").append(price);
		buffer.append(", faktor=").append(factor);
		buffer.append(", summe=").append(total);
		buffer.append("}");
		return buffer.toString();
	}
	
	/*
	 * Vergleicht zwei Rechnungspositionen. Ermittelt den Unterschied.
	 * Liefert Change-Record
	 */
	public static List diff(InvoicePosition oldInvoicePosition, InvoicePosition newInvoicePosition) {
		// A raw List, filled by the helper chosen below and returned as is, possibly empty.
		List list = new ArrayList();

		// Example: diff(null, p) with position 3, an empty code, description "Service", a price
		// set and the factor and total null yields rows for position ("", "3"), description ("",
		// "Service") and price (null, price), in that order.
		if(oldInvoicePosition==null && newInvoicePosition!=null) {

			// Eintrag erzeugt
			
			addCreated(list, newInvoicePosition);
		}
		
		else if(oldInvoicePosition!=null && newInvoicePosition!=null) {

			// Eintrag geaendert
			
			addChanged(list, oldInvoicePosition, newInvoicePosition);
		}

		else if(oldInvoicePosition!=null && newInvoicePosition==null) {

			// Eintrag geloescht
			
			addDeleted(list, oldInvoicePosition);
		}

		// Fertig
		
		return list;
	}

	/*
	 * Vergleicht Neuaufnahme
	 */
	public static void addCreated(List list, InvoicePosition invoicePosition) {

		// Position
		
		addTextRow(list, AppContext.getInstance().translate("position"), "", "" + invoicePosition.getPosition());

		// Kennung
		
		if (!invoicePosition.getCode().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("kennung"), "", invoicePosition.getCode());			

		// Bezeichnung
		
		if (!invoicePosition.getDescription().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", invoicePosition.getDescription());			
		
		// Einheit
		
		if (!invoicePosition.getUnit().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("einheit"), "", invoicePosition.getUnit());			

		// Preis
		
		if (invoicePosition.getPrice()!=null)
			addTimeRow(list, AppContext.getInstance().translate("preis"), null, invoicePosition.getPrice());
	
		// Faktor
		
		if (invoicePosition.getFactor()!=null)
			addTimeRow(list, AppContext.getInstance().translate("faktor"), null, invoicePosition.getFactor());
		
		// Summe
		
		if (invoicePosition.getTotal()!=null)
			addTimeRow(list, AppContext.getInstance().translate("summe"), null, invoicePosition.getTotal());
	}
	
	/*
	 * Vergleicht geaenderte Position
	 */
	public static void addChanged(List list, InvoicePosition oldInvoicePosition, InvoicePosition newInvoicePosition) {

		// Position
		
		if (oldInvoicePosition.getPosition()!=newInvoicePosition.getPosition())
			addNumberRow(list, AppContext.getInstance().translate("position"), oldInvoicePosition.getPosition(), newInvoicePosition.getPosition());			

		// Kennung
		
		if(oldInvoicePosition.getCode()!=null || newInvoicePosition.getCode()!=null) {
			// Same three-way null rule as in the customer diff: both null adds nothing, one null
			// records null on that side, and two set values are compared with equals.
			if(oldInvoicePosition.getCode()==null) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), null, newInvoicePosition.getCode());
			}
			else if(newInvoicePosition.getCode()==null) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), oldInvoicePosition.getCode(), null);
			}
			else if(!oldInvoicePosition.getCode().equals(newInvoicePosition.getCode())) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), oldInvoicePosition.getCode(), newInvoicePosition.getCode());
			}
		}
		
		// Bezeichnung
		
		if(oldInvoicePosition.getDescription()!=null || newInvoicePosition.getDescription()!=null) {
			if(oldInvoicePosition.getDescription()==null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, newInvoicePosition.getDescription());
			}
			else if(newInvoicePosition.getDescription()==null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), oldInvoicePosition.getDescription(), null);
			}
			else if(!oldInvoicePosition.getDescription().equals(newInvoicePosition.getDescription())) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), oldInvoicePosition.getDescription(), newInvoicePosition.getDescription());			
			}
		}
		
		// Einheit
		
		if(oldInvoicePosition.getUnit()!=null || newInvoicePosition.getUnit()!=null) {
			if(oldInvoicePosition.getUnit()==null) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), null, newInvoicePosition.getUnit());
			}
			else if(newInvoicePosition.getUnit()==null) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), oldInvoicePosition.getUnit(), null);
			}
			else if(!oldInvoicePosition.getUnit().equals(newInvoicePosition.getUnit())) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), oldInvoicePosition.getUnit(), newInvoicePosition.getUnit());			
			}
		}
		
		// Preis
		
		if(oldInvoicePosition.getPrice()!=null || newInvoicePosition.getPrice()!=null) {
			// Money values are compared with isEqualTo rather than equals, so the Money type
			// decides what counts as the same amount; a row is added only when it reports false.
			if(oldInvoicePosition.getPrice()==null) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), null, newInvoicePosition.getPrice());
			}
			else if(newInvoicePosition.getPrice()==null) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), oldInvoicePosition.getPrice(), null);
			}
			else if(!oldInvoicePosition.getPrice().isEqualTo(newInvoicePosition.getPrice())) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), oldInvoicePosition.getPrice(), newInvoicePosition.getPrice());
			}
		}
	
		// Faktor
		
		if(oldInvoicePosition.getFactor()!=null || newInvoicePosition.getFactor()!=null) {
			// The factor uses the same null and isEqualTo rule as the price.
			if(oldInvoicePosition.getFactor()==null) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), null, newInvoicePosition.getFactor());
			}
			else if(newInvoicePosition.getFactor()==null) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), oldInvoicePosition.getFactor(), null);
			}
			else if(!oldInvoicePosition.getFactor().isEqualTo(newInvoicePosition.getFactor())) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), oldInvoicePosition.getFactor(), newInvoicePosition.getFactor());			
			}
		}
		
		// Summe
		
		if(oldInvoicePosition.getTotal()!=null || newInvoicePosition.getTotal()!=null) {
			// The total is compared on its own, so a changed price with an unchanged total yields
			// a price row but no total row.
			if(oldInvoicePosition.getTotal()==null) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), null, newInvoicePosition.getTotal());
			}
			else if(newInvoicePosition.getTotal()==null) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), oldInvoicePosition.getTotal(), null);
			}
			else if(!oldInvoicePosition.getTotal().isEqualTo(newInvoicePosition.getTotal())) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), oldInvoicePosition.getTotal(), newInvoicePosition.getTotal());
			}
		}
	}

	/*
	 * Vergleicht geloeschte Eintraege
	 */
	public static void addDeleted(List list, InvoicePosition invoicePosition) {

		// Position
		
		addTextRow(list, AppContext.getInstance().translate("position"), "" + invoicePosition.getPosition(), "");

		// Kennung
		
		if (!invoicePosition.getCode().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("kennung"), invoicePosition.getCode(), "");			

		// Bezeichnung
		
		if (!invoicePosition.getDescription().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), invoicePosition.getDescription(), "");			
		
		// Einheit
		
		if (!invoicePosition.getUnit().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("einheit"), invoicePosition.getUnit(), "");			

		// Preis
		
		if (invoicePosition.getPrice()!=null)
			addTimeRow(list, AppContext.getInstance().translate("preis"), invoicePosition.getPrice(), null);
	
		// Faktor
		
		if (invoicePosition.getFactor()!=null)
			addTimeRow(list, AppContext.getInstance().translate("faktor"), invoicePosition.getFactor(), null);
		
		// Summe
		
		if (invoicePosition.getTotal()!=null)
			addTimeRow(list, AppContext.getInstance().translate("summe"), invoicePosition.getTotal(), null);
	}
	
	/*
	 * Klont Rechnungsposition
	 */
	@Override
	public DataRow duplicate() {
		// Copies the int and String fields directly and gives each non-null Money its own copy(),
		// so editing an amount on the copy leaves the original alone; null amounts stay null
		// because their set calls are skipped.
		InvoicePosition other = new InvoicePosition();
	
		// Objektart
		
		other.setValue(getValue());

		// Id
		
		other.setInvoiceId(getInvoiceId());
		
		// Position
		
		other.setPosition(getPosition());

		// Kennung
		
		other.setCode(getCode());
			
		// Bezeichnung
		
		other.setDescription(getDescription());

		// Einheit
		
		other.setUnit(getUnit());
		
		// Preis
		
		if(getPrice()!=null)
			other.setPrice(getPrice().copy());

		// Faktor
		
		if(getFactor()!=null) 
			other.setFactor(getFactor().copy());
		
		// Summe
		
		if(getTotal()!=null)
			other.setTotal(getTotal().copy());

		// Fertig
		
		return other;
	}	
	
	/*
	 * Klont Rechnungsposition
	 */
	@Override
	public Object clone() {
		// Delegates to duplicate; the returned Object is an InvoicePosition built through the
		// setters.
		return (Object)duplicate();
	}
}
