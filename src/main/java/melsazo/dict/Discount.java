/*
 * Holds a predefined discount (description, int type, and amount and percent as Money) as a
 * DataRow, and reports differences between two versions of it. diff dispatches on which argument
 * is null to addAllValues, addChangedValues or addRemovedValues. These append rows with a
 * translated label, the old value and the new value. duplicate and clone give a copy whose Money
 * fields come from copy().
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.Money;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Ein vordefinierter Rabatt.
 */
public class Discount extends DataRow {
	protected static String dictKey = "dict_rabatt";
	
	private String description = "";
	private int type;
	/**
	 * Both start null. Null means unset: the add and remove helpers skip it, and addChangedValues
	 * treats it as a separate case.
	 */
	private Money amount, percent;
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public Money getAmount() {
		return amount;
	}
	
	public void setAmount(Money amount) {
		this.amount = amount;
	}

	public Money getPercent() {
		return percent;
	}

	public void setPercent(Money percent) {
		this.percent = percent;
	}
	
	@Override
	public String toString() {
		return "[bez="+description+", typ="+type+", betrag="+amount+", prozent="+percent+"}";
	}
	
	/**
	 * differenz berechnen.
	 */
	public static List diff(Discount u1, Discount u2) {
		ArrayList list = new ArrayList();
		
		if (u1 == null && u2 != null) {
			addAllValues(list, u2);
		}
		else if (u1 != null && u2 != null) {
			addChangedValues(list, u1, u2);
		}
		else if (u1 != null && u2 == null) {
			addRemovedValues(list, u1);
		}
		
		return list;
	}
	
	public static void addAllValues(List list, Discount u1) {
		if (!u1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", u1.getDescription());
		}
		// The int type has no empty state, so a row for it is always added. Here and in
		// addRemovedValues it is turned into text with +"" and sent through addTextRow, while
		// addChangedValues passes it as an int to addNumberRow.
		addTextRow(list, AppContext.getInstance().translate("typ"), "", u1.getType()+"");
		if (u1.getAmount() != null) {
			addTimeRow(list, AppContext.getInstance().translate("betrag"), null, u1.getAmount());
		}
		if (u1.getPercent() != null) {
			addTimeRow(list, AppContext.getInstance().translate("prozentsatz"), null, u1.getPercent());
		}
	}
	
	public static void addChangedValues(List list, Discount u1, Discount u2) {
		if (u1.getDescription() != null || u2.getDescription() != null) {
			if (u1.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, u2.getDescription());
			}
			else if (u2.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), u1.getDescription(), null);
			}
			else if (!u1.getDescription().equals(u2.getDescription())) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), u1.getDescription(), u2.getDescription());
			}
		}
		// Two ints, so != decides directly; equal types add no row.
		if (u1.getType() != u2.getType()) {
			addNumberRow(list, AppContext.getInstance().translate("typ"), u1.getType(), u2.getType());
		}
		if (u1.getAmount() != null || u2.getAmount() != null) {
			if (u1.getAmount() == null) {
				addTimeRow(list, AppContext.getInstance().translate("betrag"), null, u2.getAmount());
			}
			else if (u2.getAmount() == null) {
				addTimeRow(list, AppContext.getInstance().translate("betrag"), u1.getAmount(), null);
			}
			else if (!u1.getAmount().isEqualTo(u2.getAmount())) {
				addTimeRow(list, AppContext.getInstance().translate("betrag"), u1.getAmount(), u2.getAmount());
			}
		}
		if (u1.getPercent() != null || u2.getPercent() != null) {
			if (u1.getPercent() == null) {
				addTimeRow(list, AppContext.getInstance().translate("prozentsatz"), null, u2.getPercent());
			}
			else if (u2.getPercent() == null) {
				addTimeRow(list, AppContext.getInstance().translate("prozentsatz"), u1.getPercent(), null);
			}
			else if (!u1.getPercent().isEqualTo(u2.getPercent())) {
				addTimeRow(list, AppContext.getInstance().translate("prozentsatz"), u1.getPercent(), u2.getPercent());
			}
		}
	}
	
	public static void addRemovedValues(List list, Discount u1) {
		if (!u1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), u1.getDescription(), "");
		}
		addTextRow(list, AppContext.getInstance().translate("typ"), u1.getType()+"", "");
		if (u1.getAmount() != null) {
			addTimeRow(list, AppContext.getInstance().translate("betrag"), u1.getAmount(), null);
		}
		if (u1.getPercent() != null) {
			addTimeRow(list, AppContext.getInstance().translate("prozentsatz"), u1.getPercent(), null);
		}
	}
	
	@Override
	public DataRow duplicate() {
		Discount u1 = new Discount();
		u1.setValue(getValue());
		u1.setDescription(getDescription());
		u1.setType(getType());
		// Each non-null Money is passed through copy() instead of being shared; a null field is
		// left null, as on a new instance.
		if (getAmount() != null) {
			u1.setAmount(getAmount().copy());
		}
		if (getPercent() != null) {
			u1.setPercent(getPercent().copy());
		}

		return u1;
	}
	
	@Override
	public Object clone(){
		return duplicate();
	}
}
