/*
 * Holds one named address of ten free text lines plus a description and a standard flag as a
 * DataRow, and turns two versions of it into a list of change rows. diff picks a helper by which
 * side is null: addAllValues for a new entry, addChangedValues for an edited one, addRemovedValues
 * for a deleted one. Each helper appends rows through the inherited addTextRow and addBooleanRow,
 * passing a translated label, the old value and the new value. duplicate and clone build a
 * field-by-field copy that includes the inherited value.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Eine Adresse besteht aus 10 Zeilen mit je einem Text.
 */
public class AddressLines extends DataRow {
	/**
	 * Static, so all instances share it; each dict subclass declares its own field with this name,
	 * which hides the others rather than overriding them.
	 */
	protected static String dictKey = "dict_meineadresse";
	
	/**
	 * Starts as the empty string, as do all ten lines, so the isEmpty checks in addAllValues and
	 * addRemovedValues work on a fresh instance. Once a caller sets null here, those two methods
	 * throw NullPointerException.
	 */
	private String description = "";
	/**
	 * Defaults to false and has no empty state, which is why the add and remove helpers always
	 * emit a row for it.
	 */
	private boolean standard;
	/**
	 * Each line has its own field, getter, setter and diff block labelled "Zeile n". Adding or
	 * removing a line means editing toString, all three diff helpers and duplicate together.
	 */
	private String line1 = "", line2 = "", line3 = "", line4 = "", line5 = "";
	private String line6 = "", line7 = "", line8 = "", line9 = "", line10 = "";
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public boolean getStandard() {
		return standard;
	}
	
	public void setStandard(boolean standard) {
		this.standard = standard;
	}

	public String getLine1() {
		return line1;
	}
	
	public void setLine1(String line1) {
		this.line1 = line1;
	}
	
	public String getLine2() {
		return line2;
	}
	
	public void setLine2(String line2) {
		this.line2 = line2;
	}
	
	public String getLine3() {
		return line3;
	}
	
	public void setLine3(String line3) {
		this.line3 = line3;
	}
	
	public String getLine4() {
		return line4;
	}
	
	public void setLine4(String line4) {
		this.line4 = line4;
	}
	
	public String getLine5() {
		return line5;
	}
	
	public void setLine5(String line5) {
		this.line5 = line5;
	}
	
	public String getLine6() {
		return line6;
	}
	
	public void setLine6(String line6) {
		this.line6 = line6;
	}
	
	public String getLine7() {
		return line7;
	}
	
	public void setLine7(String line7) {
		this.line7 = line7;
	}
	
	public String getLine8() {
		return line8;
	}
	
	public void setLine8(String line8) {
		this.line8 = line8;
	}
	
	public String getLine9() {
		return line9;
	}
	
	public void setLine9(String line9) {
		this.line9 = line9;
	}
	
	public String getLine10() {
		return line10;
	}
	
	public void setLine10(String line10) {
		this.line10 = line10;
	}
	
	@Override
	public String toString() {
		// Debug text with German keys (bez, def, zeileN); it opens with [ and closes with }, and
		// null Strings print as "null".
		return "[bez="+description+", def="+standard+
				", zeile1="+line1+", zeile2="+line2+", zeile3="+line3+", zeile4="+line4+", zeile5="+line5+
				", zeile6="+line6+", zeile7="+line7+", zeile8="+line8+", zeile9="+line9+", zeile10="+line10+"}";
	}
	
	/**
	 * differenz berechnen.
	 */
	public static List diff(AddressLines s1, AddressLines s2) {
		// s1 is the old state and s2 the new. The raw list holds only rows the chosen helper found
		// worth reporting, and stays empty when both arguments are null or nothing differs.
		ArrayList list = new ArrayList();
		
		// Only the new entry exists, so everything it holds is reported as added.
		if (s1 == null && s2 != null) {
			addAllValues(list, s2);
		}
		else if (s1 != null && s2 != null) {
			addChangedValues(list, s1, s2);
		}
		else if (s1 != null && s2 == null) {
			// Only the old entry exists, so its content is reported as removed.
			addRemovedValues(list, s1);
		}
		
		return list;
	}
	
	/**
	 * Appends one row per non-empty text field, with "" as the old side and the text as the new
	 * side, so empty lines of a new address produce no rows. The standard row is always added,
	 * with null as its old side. Example: description "Büro" with only line1 and line2 filled
	 * gives four rows: bezeichnung, standard, Zeile 1, Zeile 2.
	 */
	public static void addAllValues(List list, AddressLines s1) {
		if (!s1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", s1.getDescription());
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), null, s1.getStandard());
		
		if (!s1.getLine1().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 1"), "", s1.getLine1());
		}
		if (!s1.getLine2().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 2"), "", s1.getLine2());
		}
		if (!s1.getLine3().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 3"), "", s1.getLine3());
		}
		if (!s1.getLine4().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 4"), "", s1.getLine4());
		}
		if (!s1.getLine5().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 5"), "", s1.getLine5());
		}
		if (!s1.getLine6().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 6"), "", s1.getLine6());
		}
		if (!s1.getLine7().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 7"), "", s1.getLine7());
		}
		if (!s1.getLine8().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 8"), "", s1.getLine8());
		}
		if (!s1.getLine9().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 9"), "", s1.getLine9());
		}
		if (!s1.getLine10().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 10"), "", s1.getLine10());
		}
	}
	
	public static void addChangedValues(List list, AddressLines s1, AddressLines s2) {
		// Unlike the add and remove helpers, this one does not skip empty strings: "" against "x"
		// gives a row, and so does "" against null.
		if (s1.getDescription() != null || s2.getDescription() != null) {
			if (s1.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, s2.getDescription());
			}
			else if (s2.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), s1.getDescription(), null);
			}
			else if (!s1.getDescription().equals(s2.getDescription())) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), s1.getDescription(), s2.getDescription());
			}
		}
		// A boolean can only differ one way, so a plain != is enough; the row carries both values.
		if (s1.getStandard() != s2.getStandard()) {
			addBooleanRow(list, AppContext.getInstance().translate("standard"), s1.getStandard(), s2.getStandard());
		}
		if (s1.getLine1() != null || s2.getLine1() != null) {
			if (s1.getLine1() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 1"), null, s2.getLine1());
			}
			else if (s2.getLine1() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 1"), s1.getLine1(), null);
			}
			else if (!s1.getLine1().equals(s2.getLine1())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 1"), s1.getLine1(), s2.getLine1());
			}
		}
		if (s1.getLine2() != null || s2.getLine2() != null) {
			if (s1.getLine2() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 2"), null, s2.getLine2());
			}
			else if (s2.getLine2() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 2"), s1.getLine2(), null);
			}
			else if (!s1.getLine2().equals(s2.getLine2())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 2"), s1.getLine2(), s2.getLine2());
			}
		}
		if (s1.getLine3() != null || s2.getLine3() != null) {
			if (s1.getLine3() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 3"), null, s2.getLine3());
			}
			else if (s2.getLine3() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 3"), s1.getLine3(), null);
			}
			else if (!s1.getLine3().equals(s2.getLine3())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 3"), s1.getLine3(), s2.getLine3());
			}
		}
		if (s1.getLine4() != null || s2.getLine4() != null) {
			if (s1.getLine4() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 4"), null, s2.getLine4());
			}
			else if (s2.getLine4() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 4"), s1.getLine4(), null);
			}
			else if (!s1.getLine4().equals(s2.getLine4())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 4"), s1.getLine4(), s2.getLine4());
			}
		}
		if (s1.getLine5() != null || s2.getLine5() != null) {
			if (s1.getLine5() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 5"), null, s2.getLine5());
			}
			else if (s2.getLine5() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 5"), s1.getLine5(), null);
			}
			else if (!s1.getLine5().equals(s2.getLine5())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 5"), s1.getLine5(), s2.getLine5());
			}
		}
		if (s1.getLine6() != null || s2.getLine6() != null) {
			if (s1.getLine6() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 6"), null, s2.getLine6());
			}
			else if (s2.getLine6() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 6"), s1.getLine6(), null);
			}
			else if (!s1.getLine6().equals(s2.getLine6())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 6"), s1.getLine6(), s2.getLine6());
			}
		}
		if (s1.getLine7() != null || s2.getLine7() != null) {
			if (s1.getLine7() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 7"), null, s2.getLine7());
			}
			else if (s2.getLine7() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 7"), s1.getLine7(), null);
			}
			else if (!s1.getLine7().equals(s2.getLine7())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 7"), s1.getLine7(), s2.getLine7());
			}
		}
		if (s1.getLine8() != null || s2.getLine8() != null) {
			if (s1.getLine8() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 8"), null, s2.getLine8());
			}
			else if (s2.getLine8() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 8"), s1.getLine8(), null);
			}
			else if (!s1.getLine8().equals(s2.getLine8())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 8"), s1.getLine8(), s2.getLine8());
			}
		}
		if (s1.getLine9() != null || s2.getLine9() != null) {
			if (s1.getLine9() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 9"), null, s2.getLine9());
			}
			else if (s2.getLine9() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 9"), s1.getLine9(), null);
			}
			else if (!s1.getLine9().equals(s2.getLine9())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 9"), s1.getLine9(), s2.getLine9());
			}
		}
		if (s1.getLine10() != null || s2.getLine10() != null) {
			if (s1.getLine10() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 10"), null, s2.getLine10());
			}
			else if (s2.getLine10() == null) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 10"), s1.getLine10(), null);
			}
			else if (!s1.getLine10().equals(s2.getLine10())) {
				addTextRow(list, AppContext.getInstance().translate("Zeile 10"), s1.getLine10(), s2.getLine10());
			}
		}
	}
	
	/**
	 * Mirrors addAllValues: stored text goes on the old side with "" on the new side, and empty
	 * fields are skipped. The standard row is always added, with null as its new value. s1 and its
	 * text fields must be non-null.
	 */
	public static void addRemovedValues(List list, AddressLines s1) {
		if (!s1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), s1.getDescription(), "");
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), s1.getStandard(), null);
		
		if (!s1.getLine1().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 1"), s1.getLine1(), "");
		}
		if (!s1.getLine2().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 2"), s1.getLine2(), "");
		}
		if (!s1.getLine3().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 3"), s1.getLine3(), "");
		}
		if (!s1.getLine4().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 4"), s1.getLine4(), "");
		}
		if (!s1.getLine5().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 5"), s1.getLine5(), "");
		}
		if (!s1.getLine6().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 6"), s1.getLine6(), "");
		}
		if (!s1.getLine7().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 7"), s1.getLine7(), "");
		}
		if (!s1.getLine8().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 8"), s1.getLine8(), "");
		}
		if (!s1.getLine9().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 9"), s1.getLine9(), "");
		}
		if (!s1.getLine10().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("Zeile 10"), s1.getLine10(), "");
		}
	}
	
	@Override
	public DataRow duplicate() {
		// Copies every field through the setters, including the inherited value via setValue. The
		// String fields can share references because Strings are immutable. A new field must be
		// added here too, or copies lose it.
		AddressLines s1 = new AddressLines();
		s1.setValue(getValue());
		s1.setDescription(getDescription());
		s1.setStandard(getStandard());
		s1.setLine1(getLine1());
		s1.setLine2(getLine2());
		s1.setLine3(getLine3());
		s1.setLine4(getLine4());
		s1.setLine5(getLine5());
		s1.setLine6(getLine6());
		s1.setLine7(getLine7());
		s1.setLine8(getLine8());
		s1.setLine9(getLine9());
		s1.setLine10(getLine10());
		
		return s1;
	}
	
	@Override
	public Object clone(){
		// Returns the same copy as duplicate without calling Object.clone, so no Cloneable
		// handling is involved.
		return duplicate();
	}
}
