/*
 * Holds a named settings row with a default flag, six text fields, and seven columns that each
 * have a text, a boolean, a width and an alignment. compare chooses creation, difference or
 * deletion by which argument is null. The three helpers append rows through the inherited
 * addTextRow and addBooleanRow, each with a translated label, then the old value, then the new
 * one. Only the name, the default flag and the six text fields feed those rows. The per-column
 * values appear only in toString and duplicate, and clone returns what duplicate builds.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;

public class InvoiceSettings extends melsazo.ui.DataRow  {

	protected static String dictKey="dict_rechnungsart";
	
	/**
	 * Every String field starts as "" rather than null, so a freshly built instance passes the
	 * isEmpty calls in addCreations and addDeletions. Those calls need non-null values, which
	 * holds until a setter stores null.
	 */
	private String name="";
	/**
	 * Primitive, so it starts false and is never null; it is compared with == and reported through
	 * addBooleanRow.
	 */
	private boolean defaultFlag;
	private String invoiceTemplate="";
	private String invoiceText="";
	private String purpose="";
	private String mailTemplate="";
	private String myAddress="";
	private String footer="";
	/**
	 * The seven column strings use the column order Number, Code, Position, Factor, Unit, Price,
	 * Amount, and so do the quantity, width and alignment groups below. compare checks none of
	 * these 28 fields.
	 */
	private String columnNumber="";
	private String columnCode="";
	private String columnPosition="";
	private String columnFactor="";
	private String columnUnit="";
	private String columnPrice="";
	private String columnAmount="";
	/**
	 * Boolean per-column values that stay false unless set.
	 */
	private boolean quantityNumber;
	private boolean quantityCode;
	private boolean quantityPosition;
	private boolean quantityFactor;
	private boolean quantityUnit;
	private boolean quantityPrice;
	private boolean quantityAmount;
	/**
	 * Widths start at 0 when never set, and the setters enforce no range.
	 */
	private int widthNumber;
	private int widthCode;
	private int widthPosition;
	private int widthFactor;
	private int widthUnit;
	private int widthPrice;
	private int widthAmount;
	/**
	 * Alignment values are plain ints with no validation here, and unset ones are 0.
	 */
	private int alignmentNumber;
	private int alignmentCode;
	private int alignmentPosition;
	private int alignmentFactor;
	private int alignmentUnit;
	private int alignmentPrice;
	private int alignmentAmount;
	
	public String getName() {
		return name;
	}

	/**
	 * Stores the reference as given, including null; addDifferences tolerates a null name, whereas
	 * addCreations and addDeletions call isEmpty on it.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public boolean isDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public String getInvoiceTemplate() {
		return invoiceTemplate;
	}

	public void setInvoiceTemplate(String invoiceTemplate) {
		this.invoiceTemplate = invoiceTemplate;
	}

	public String getInvoiceText() {
		return invoiceText;
	}

	public void setInvoiceText(String invoiceText) {
		this.invoiceText = invoiceText;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getMailTemplate() {
		return mailTemplate;
	}

	public void setMailTemplate(String mailTemplate) {
		this.mailTemplate = mailTemplate;
	}

	public String getMyAddress() {
		return myAddress;
	}

	public void setMyAddress(String myAddress) {
		this.myAddress = myAddress;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * The accessors from here down store and return fields unchanged, without validating or
	 * converting anything.
	 */
	public String getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(String columnNumber) {
		this.columnNumber = columnNumber;
	}

	public String getColumnCode() {
		return columnCode;
	}

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}

	public String getColumnPosition() {
		return columnPosition;
	}

	public void setColumnPosition(String columnPosition) {
		this.columnPosition = columnPosition;
	}

	public String getColumnFactor() {
		return columnFactor;
	}

	public void setColumnFactor(String columnFactor) {
		this.columnFactor = columnFactor;
	}

	public String getColumnUnit() {
		return columnUnit;
	}

	public void setColumnUnit(String columnUnit) {
		this.columnUnit = columnUnit;
	}

	public String getColumnPrice() {
		return columnPrice;
	}

	public void setColumnPrice(String columnPrice) {
		this.columnPrice = columnPrice;
	}

	public String getColumnAmount() {
		return columnAmount;
	}

	public void setColumnAmount(String columnAmount) {
		this.columnAmount = columnAmount;
	}

	public boolean isQuantityNumber() {
		return quantityNumber;
	}

	public void setQuantityNumber(boolean quantityNumber) {
		this.quantityNumber = quantityNumber;
	}

	public boolean isQuantityCode() {
		return quantityCode;
	}

	public void setQuantityCode(boolean quantityCode) {
		this.quantityCode = quantityCode;
	}

	public boolean isQuantityPosition() {
		return quantityPosition;
	}

	public void setQuantityPosition(boolean quantityPosition) {
		this.quantityPosition = quantityPosition;
	}

	public boolean isQuantityFactor() {
		return quantityFactor;
	}

	public void setQuantityFactor(boolean quantityFactor) {
		this.quantityFactor = quantityFactor;
	}

	public boolean isQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(boolean quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public boolean isQuantityPrice() {
		return quantityPrice;
	}

	public void setQuantityPrice(boolean quantityPrice) {
		this.quantityPrice = quantityPrice;
	}

	public boolean isQuantityAmount() {
		return quantityAmount;
	}

	public void setQuantityAmount(boolean quantityAmount) {
		this.quantityAmount = quantityAmount;
	}

	public int getWidthNumber() {
		return widthNumber;
	}

	public void setWidthNumber(int widthNumber) {
		this.widthNumber = widthNumber;
	}

	public int getWidthCode() {
		return widthCode;
	}

	public void setWidthCode(int widthCode) {
		this.widthCode = widthCode;
	}

	public int getWidthPosition() {
		return widthPosition;
	}

	public void setWidthPosition(int widthPosition) {
		this.widthPosition = widthPosition;
	}

	public int getWidthFactor() {
		return widthFactor;
	}

	public void setWidthFactor(int widthFactor) {
		this.widthFactor = widthFactor;
	}

	public int getWidthUnit() {
		return widthUnit;
	}

	public void setWidthUnit(int widthUnit) {
		this.widthUnit = widthUnit;
	}

	public int getWidthPrice() {
		return widthPrice;
	}

	public void setWidthPrice(int widthPrice) {
		this.widthPrice = widthPrice;
	}

	public int getWidthAmount() {
		return widthAmount;
	}

	public void setWidthAmount(int widthAmount) {
		this.widthAmount = widthAmount;
	}

	public int getAlignmentNumber() {
		return alignmentNumber;
	}

	public void setAlignmentNumber(int alignmentNumber) {
		this.alignmentNumber = alignmentNumber;
	}

	public int getAlignmentCode() {
		return alignmentCode;
	}

	public void setAlignmentCode(int alignmentCode) {
		this.alignmentCode = alignmentCode;
	}

	public int getAlignmentPosition() {
		return alignmentPosition;
	}

	public void setAlignmentPosition(int alignmentPosition) {
		this.alignmentPosition = alignmentPosition;
	}

	public int getAlignmentFactor() {
		return alignmentFactor;
	}

	public void setAlignmentFactor(int alignmentFactor) {
		this.alignmentFactor = alignmentFactor;
	}

	public int getAlignmentUnit() {
		return alignmentUnit;
	}

	public void setAlignmentUnit(int alignmentUnit) {
		this.alignmentUnit = alignmentUnit;
	}

	public int getAlignmentPrice() {
		return alignmentPrice;
	}

	public void setAlignmentPrice(int alignmentPrice) {
		this.alignmentPrice = alignmentPrice;
	}

	public int getAlignmentAmount() {
		return alignmentAmount;
	}

	public void setAlignmentAmount(int alignmentAmount) {
		this.alignmentAmount = alignmentAmount;
	}
	
	/**
	 * Lists every field in declaration order under fixed, untranslated keys; booleans print as
	 * true or false and ints as decimal numbers.
	 */
	public String toString() {
		return "[bez="+name+", def="+defaultFlag+
		", rechnungsvorlage="+invoiceTemplate+
		", rechnungstext="+invoiceText+
		", verwendungszweck="+purpose+
		", mailvorlage="+mailTemplate+
		", meineadresse="+myAddress+
		", footer="+footer+
		", spaltenummer="+columnNumber+
		", spaltekennung="+columnCode+
		", spalteposition="+columnPosition+
		", spaltefaktor="+columnFactor+
		", spalteeinheit="+columnUnit+
		", spaltepreis="+columnPrice+
		", spaltebetrag="+columnAmount+
		", anznummer="+quantityNumber+
		", anzkennung="+quantityCode+
		", anzposition="+quantityPosition+
		", anzfaktor="+quantityFactor+
		", anzeinheit="+quantityUnit+
		", anzpreis="+quantityPrice+
		", anzbetrag="+quantityAmount+
		", widthnummer="+widthNumber+
		", widthkennung="+widthCode+
		", widthposition="+widthPosition+
		", widthfaktor="+widthFactor+
		", widtheinheit="+widthUnit+
		", widthpreis="+widthPrice+
		", widthbetrag="+widthAmount+
		", aligmentnummer="+alignmentNumber+
		", aligmentkennung="+alignmentCode+
		", aligmentposition="+alignmentPosition+
		", aligmentfaktor="+alignmentFactor+
		", aligmenteinheit="+alignmentUnit+
		", aligmentpreis="+alignmentPrice+
		", aligmentbetrag="+alignmentAmount+"}";
	}

	/**
	 * Two null arguments fall through all three branches and return the new list empty. Example:
	 * compare(s, s) with the same object also returns an empty list, since every compared field
	 * equals itself.
	 */
	public static List compare(InvoiceSettings entityOld, InvoiceSettings entityNew) {
		List result=new ArrayList();
		if (entityOld==null && entityNew!=null) {
			addCreations(result, entityNew);
		}
		else if (entityOld!=null && entityNew!=null) {
			addDifferences(result, entityOld, entityNew);
		}
		else if (entityOld!=null && entityNew==null) {
			addDeletions(result, entityOld);
		}
		return result;
	}
	
	/**
	 * Emits rows in a fixed order: name, default flag, then template, text, purpose, mail
	 * template, address and footer. Example: a new entry named "Standard" with defaultFlag true
	 * and only footer "Thanks" filled yields three rows: name ("", "Standard"), flag (null, true)
	 * and footer ("", "Thanks").
	 */
	public static void addCreations(List result, InvoiceSettings value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), "", value.getName());
		}
		// The flag row has no emptiness test, so it is added for false as well, with null on the
		// old side.
		addBooleanRow(result, AppContext.getInstance().translate("standard"), null, value.isDefaultFlag());
		// Each text field is skipped when empty, so a creation lists only values that were filled
		// in.
		if (!(value.getInvoiceTemplate().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("rechnungsvorlage"), "", value.getInvoiceTemplate());
		}
		if (!(value.getInvoiceText().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("rechnungstext"), "", value.getInvoiceText());
		}
		if (!(value.getPurpose().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("verwendungszweck"), "", value.getPurpose());
		}
		if (!(value.getMailTemplate().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("mailvorlage"), "", value.getMailTemplate());
		}
		if (!(value.getMyAddress().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("meineadresse"), "", value.getMyAddress());
		}
		if (!(value.getFooter().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("footer"), "", value.getFooter());
		}
	}
	
	/**
	 * Walks the same eight fields in the same order as addCreations and appends a row only for a
	 * field that changed. Text fields use a three-way null test, and the flag uses ==.
	 */
	public static void addDifferences(List result, InvoiceSettings valueOld, InvoiceSettings valueNew) {
		// Both null means no row, exactly one null puts null on that side of the row, and
		// otherwise equals decides. Unlike addCreations, an empty string counts as a value here,
		// so old "" against new null produces a row ("", null).
		if (!(valueOld.getName()==null && valueNew.getName()==null)) {
			if (valueOld.getName()==null) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), null, valueNew.getName());
			}
			else if (valueNew.getName()==null) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), valueOld.getName(), null);
			}
			else if (!(valueOld.getName().equals(valueNew.getName()))) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), valueOld.getName(), valueNew.getName());
			}
		}
		// Example: false to true adds the row (false, true), and equal flags add nothing.
		if (!(valueOld.isDefaultFlag()==valueNew.isDefaultFlag())) {
			addBooleanRow(result, AppContext.getInstance().translate("standard"), valueOld.isDefaultFlag(), valueNew.isDefaultFlag());
		}
		// Same three-way test as for the name; the order of these blocks fixes the order of rows
		// in the result.
		if (!(valueOld.getInvoiceTemplate()==null && valueNew.getInvoiceTemplate()==null)) {
			if (valueOld.getInvoiceTemplate()==null) {
				addTextRow(result, AppContext.getInstance().translate("rechnungsvorlage"), null, valueNew.getInvoiceTemplate());
			}
			else if (valueNew.getInvoiceTemplate()==null) {
				addTextRow(result, AppContext.getInstance().translate("rechnungsvorlage"), valueOld.getInvoiceTemplate(), null);
			}
			else if (!(valueOld.getInvoiceTemplate().equals(valueNew.getInvoiceTemplate()))) {
				addTextRow(result, AppContext.getInstance().translate("rechnungsvorlage"), valueOld.getInvoiceTemplate(), valueNew.getInvoiceTemplate());
			}
		}
		if (!(valueOld.getInvoiceText()==null && valueNew.getInvoiceText()==null)) {
			if (valueOld.getInvoiceText()==null) {
				addTextRow(result, AppContext.getInstance().translate("rechnungstext"), null, valueNew.getInvoiceText());
			}
			else if (valueNew.getInvoiceText()==null) {
				addTextRow(result, AppContext.getInstance().translate("rechnungstext"), valueOld.getInvoiceText(), null);
			}
			else if (!(valueOld.getInvoiceText().equals(valueNew.getInvoiceText()))) {
				addTextRow(result, AppContext.getInstance().translate("rechnungstext"), valueOld.getInvoiceText(), valueNew.getInvoiceText());
			}
		}
		// Purpose and the fields after it follow the identical pattern, each row carrying the
		// translated label, then the old value, then the new one.
		if (!(valueOld.getPurpose()==null && valueNew.getPurpose()==null)) {
			if (valueOld.getPurpose()==null) {
				addTextRow(result, AppContext.getInstance().translate("verwendungszweck"), null, valueNew.getPurpose());
			}
			else if (valueNew.getPurpose()==null) {
				addTextRow(result, AppContext.getInstance().translate("verwendungszweck"), valueOld.getPurpose(), null);
			}
			else if (!(valueOld.getPurpose().equals(valueNew.getPurpose()))) {
				addTextRow(result, AppContext.getInstance().translate("verwendungszweck"), valueOld.getPurpose(), valueNew.getPurpose());
			}
		}
		if (!(valueOld.getMailTemplate()==null && valueNew.getMailTemplate()==null)) {
			if (valueOld.getMailTemplate()==null) {
				addTextRow(result, AppContext.getInstance().translate("mailvorlage"), null, valueNew.getMailTemplate());
			}
			else if (valueNew.getMailTemplate()==null) {
				addTextRow(result, AppContext.getInstance().translate("mailvorlage"), valueOld.getMailTemplate(), null);
			}
			else if (!(valueOld.getMailTemplate().equals(valueNew.getMailTemplate()))) {
				addTextRow(result, AppContext.getInstance().translate("mailvorlage"), valueOld.getMailTemplate(), valueNew.getMailTemplate());
			}
		}
		if (!(valueOld.getMyAddress()==null && valueNew.getMyAddress()==null)) {
			if (valueOld.getMyAddress()==null) {
				addTextRow(result, AppContext.getInstance().translate("meineadresse"), null, valueNew.getMyAddress());
			}
			else if (valueNew.getMyAddress()==null) {
				addTextRow(result, AppContext.getInstance().translate("meineadresse"), valueOld.getMyAddress(), null);
			}
			else if (!(valueOld.getMyAddress().equals(valueNew.getMyAddress()))) {
				addTextRow(result, AppContext.getInstance().translate("meineadresse"), valueOld.getMyAddress(), valueNew.getMyAddress());
			}
		}
		// Last field checked; column, quantity, width and alignment values are not compared, so
		// changing only those leaves the list empty.
		if (!(valueOld.getFooter()==null && valueNew.getFooter()==null)) {
			if (valueOld.getFooter()==null) {
				addTextRow(result, AppContext.getInstance().translate("footer"), null, valueNew.getFooter());
			}
			else if (valueNew.getFooter()==null) {
				addTextRow(result, AppContext.getInstance().translate("footer"), valueOld.getFooter(), null);
			}
			else if (!(valueOld.getFooter().equals(valueNew.getFooter()))) {
				addTextRow(result, AppContext.getInstance().translate("footer"), valueOld.getFooter(), valueNew.getFooter());
			}
		}
	}
	
	/**
	 * Mirrors addCreations with the stored value on the old side and "" on the new side; the text
	 * fields must again be non-null for isEmpty.
	 */
	public static void addDeletions(List result, InvoiceSettings value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), value.getName(), "");
		}
		// Always added, with null on the new side, so a deletion shows the flag whether it was
		// true or false.
		addBooleanRow(result, AppContext.getInstance().translate("standard"), value.isDefaultFlag(), null);
		if (!(value.getInvoiceTemplate().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("rechnungsvorlage"), value.getInvoiceTemplate(), "");
		}
		if (!(value.getInvoiceText().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("rechnungstext"), value.getInvoiceText(), "");
		}
		if (!(value.getPurpose().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("verwendungszweck"), value.getPurpose(), "");
		}
		if (!(value.getMailTemplate().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("mailvorlage"), value.getMailTemplate(), "");
		}
		if (!(value.getMyAddress().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("meineadresse"), value.getMyAddress(), "");
		}
		if (!(value.getFooter().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("footer"), value.getFooter(), "");
		}
	}
	
	/**
	 * Creates a new instance and copies the inherited value and all 36 instance fields through the
	 * setters, including the column groups that compare skips. String fields are shared by
	 * reference, but String is immutable and the setters replace references, so later setter calls
	 * on the original do not reach the copy.
	 */
	@Override
	public melsazo.ui.DataRow duplicate() {
		InvoiceSettings invoiceSettings=new InvoiceSettings();
		invoiceSettings.setValue(getValue());
		invoiceSettings.setName(getName());
		invoiceSettings.setDefaultFlag(isDefaultFlag());
		invoiceSettings.setInvoiceTemplate(getInvoiceTemplate());
		invoiceSettings.setInvoiceText(getInvoiceText());
		invoiceSettings.setPurpose(getPurpose());
		invoiceSettings.setMailTemplate(getMailTemplate());
		invoiceSettings.setMyAddress(getMyAddress());
		invoiceSettings.setFooter(getFooter());
		// The four column groups follow, each in the Number to Amount order used by the field
		// declarations.
		invoiceSettings.setColumnNumber(getColumnNumber());
		invoiceSettings.setColumnCode(getColumnCode());
		invoiceSettings.setColumnPosition(getColumnPosition());
		invoiceSettings.setColumnFactor(getColumnFactor());
		invoiceSettings.setColumnUnit(getColumnUnit());
		invoiceSettings.setColumnPrice(getColumnPrice());
		invoiceSettings.setColumnAmount(getColumnAmount());
		invoiceSettings.setQuantityNumber(isQuantityNumber());
		invoiceSettings.setQuantityCode(isQuantityCode());
		invoiceSettings.setQuantityPosition(isQuantityPosition());
		invoiceSettings.setQuantityFactor(isQuantityFactor());
		invoiceSettings.setQuantityUnit(isQuantityUnit());
		invoiceSettings.setQuantityPrice(isQuantityPrice());
		invoiceSettings.setQuantityAmount(isQuantityAmount());
		invoiceSettings.setWidthNumber(getWidthNumber());
		invoiceSettings.setWidthCode(getWidthCode());
		invoiceSettings.setWidthPosition(getWidthPosition());
		invoiceSettings.setWidthFactor(getWidthFactor());
		invoiceSettings.setWidthUnit(getWidthUnit());
		invoiceSettings.setWidthPrice(getWidthPrice());
		invoiceSettings.setWidthAmount(getWidthAmount());
		invoiceSettings.setAlignmentNumber(getAlignmentNumber());
		invoiceSettings.setAlignmentCode(getAlignmentCode());
		invoiceSettings.setAlignmentPosition(getAlignmentPosition());
		invoiceSettings.setAlignmentFactor(getAlignmentFactor());
		invoiceSettings.setAlignmentUnit(getAlignmentUnit());
		invoiceSettings.setAlignmentPrice(getAlignmentPrice());
		invoiceSettings.setAlignmentAmount(getAlignmentAmount());
		return invoiceSettings;
	}

	/**
	 * Returns duplicate() instead of calling super.clone, so copying runs through the explicit
	 * setter sequence, and a new field reaches clone only once duplicate copies it.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}
	
}
