/*
 * Holds a country record (name, two-letter code, a Money VAT rate and a preselection flag) plus
 * the shared DataRow state, and turns two records into a list of change rows. diff chooses insert,
 * update or delete from which argument is null, and each path walks the fields in declaration
 * order, labelling rows through AppContext translations. Strings are compared with equals, the VAT
 * rate with Money.isEqualTo and the flag with !=. duplicate copies every field, giving the copy
 * its own Money through copy(), and clone delegates to it.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

public class Country extends DataRow {
	protected static String dictName="dict_land";
	private String name = "";
	private String iso2 = "";
	/**
	 * May be null; every diff path and duplicate test for null before using it.
	 */
	private Money vatRate;
	private boolean preselected;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getIso2() {
		return iso2;
	}
	public void setIso2(String iso2) {
		this.iso2 = iso2;
	}

	public Money getVatRate() {
		return vatRate;
	}
	public void setVatRate(Money vatRate) {
		this.vatRate = vatRate;
	}

	public boolean isPreselected() {
		return preselected;
	}
	public void setPreselected(boolean preselected) {
		this.preselected = preselected;
	}

	@Override
	public String toString() {
		String result = "["
				+ "bez=" + name
				+ ", "
				+ "iso2=" + iso2
				+ ", "
				+ "ustsatz=" + vatRate
				+ ", "
				+ "vorauswahl=" + preselected
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null, the result is an empty list.
	 */
	public static List diff(Country before, Country after) {
		List diffList = new ArrayList();
		if (before == null && after != null) {
			addInserts(diffList, after);
		}
		else if (before != null && after != null) {
			addUpdates(diffList, before, after);
		}
		else if (before != null && after == null) {
			addDeletes(diffList, before);
		}
		return diffList;
	}

	/**
	 * Empty strings and a null rate are skipped, but the flag row is always added, even when
	 * false, with null as its old value. Example: a new record named "Austria" with code "AT", no
	 * rate and flag false adds three rows: name, code and flag.
	 */
	public static void addInserts(List list, Country row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getName());
		}
		if (row.getIso2().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("iso2"), "", row.getIso2());
		}
		// The rate is passed to addTimeRow with null rather than "" as its old value, unlike the
		// text fields.
		if (row.getVatRate() != null) {
			addTimeRow(list, AppContext.getInstance().translate("umsatzsteuersatz"), null, row.getVatRate());
		}
		addBooleanRow(list, AppContext.getInstance().translate("vorauswahl"), null, row.isPreselected());
	}

	public static void addUpdates(List list, Country before, Country after) {
		if (before.getName() != null || after.getName() != null) {
			if (before.getName() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, after.getName());
			}
			else if (after.getName() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getName(), null);
			}
			else if (before.getName().equals(after.getName()) == false) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getName(), after.getName());
			}
		}
		if (before.getIso2() != null || after.getIso2() != null) {
			if (before.getIso2() == null) {
				addTextRow(list, AppContext.getInstance().translate("iso2"), null, after.getIso2());
			}
			else if (after.getIso2() == null) {
				addTextRow(list, AppContext.getInstance().translate("iso2"), before.getIso2(), null);
			}
			else if (before.getIso2().equals(after.getIso2()) == false) {
				addTextRow(list, AppContext.getInstance().translate("iso2"), before.getIso2(), after.getIso2());
			}
		}
		// Rates are compared with isEqualTo rather than equals, so the Money class decides what
		// counts as unchanged; both null yields no row.
		if (before.getVatRate() != null || after.getVatRate() != null) {
			if (before.getVatRate() == null) {
				addTimeRow(list, AppContext.getInstance().translate("umsatzsteuersatz"), null, after.getVatRate());
			}
			else if (after.getVatRate() == null) {
				addTimeRow(list, AppContext.getInstance().translate("umsatzsteuersatz"), before.getVatRate(), null);
			}
			else if (before.getVatRate().isEqualTo(after.getVatRate()) == false) {
				addTimeRow(list, AppContext.getInstance().translate("umsatzsteuersatz"), before.getVatRate(), after.getVatRate());
			}
		}
		// The flag is a primitive, so a row appears only when it actually flips, e.g. false to
		// true gives (false, true).
		if (before.isPreselected() != after.isPreselected()) {
			addBooleanRow(list, AppContext.getInstance().translate("vorauswahl"), before.isPreselected(), after.isPreselected());
		}
	}

	public static void addDeletes(List list, Country row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getName(), "");
		}
		if (row.getIso2().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("iso2"), row.getIso2(), "");
		}
		if (row.getVatRate() != null) {
			addTimeRow(list, AppContext.getInstance().translate("umsatzsteuersatz"), row.getVatRate(), null);
		}
		// The flag row is written whether the flag is true or false, with null in the new slot.
		addBooleanRow(list, AppContext.getInstance().translate("vorauswahl"), row.isPreselected(), null);
	}

	@Override
	public DataRow duplicate() {
		Country result = new Country();
		result.setValue(getValue());
		result.setName(getName());
		result.setIso2(getIso2());
		// A null rate stays null in the copy; otherwise copy() is called instead of sharing the
		// Money reference with the source.
		if (getVatRate() != null) {
			result.setVatRate(getVatRate().copy());
		}
		result.setPreselected(isPreselected());
		return result;
	}
	
	@Override
	public Object clone() {
		return duplicate();
	}
}
