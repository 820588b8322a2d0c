/*
 * Holds one absence entry as plain string fields, each starting non-null so a fresh record has
 * usable defaults. Three flags are stored as strings and read as booleans that are true only for
 * the exact value "J". approved starts as "J", while paid and confirmed start as "N".
 * AbsenceTypeTable keeps these records as its lookup entries, matches them by name or label and
 * sorts them by label before saving.
 */
package melsazo.dto.lookup;

public class AbsenceRecord {
	
	/**
	 * AbsenceTypeTable.findByKey uses this as the lookup key and compares it after trimming both
	 * sides.
	 */
	private String name = "";
	private String label = "";//Art der Abwesenheit
	/**
	 * Defaults to "J", so a new record reads as approved until setApproved changes it.
	 */
	private String approved = "J";
	private String period = "";
	private String periodEnd = "";
	private String unit = "";
	private String halfDay = "";
	private String startDate = "";
	private String reason = "";
	private String substitute = "";
	private String paid = "N";
	private String approver = "";
	private String note = "";
	private String comment = "";
	private String confirmed = "N";

	/**
	 * Kept apart from the other fields and not used by AbsenceTypeTable's lookups or sort.
	 */
	private String approvalCode = "";
	
	public AbsenceRecord() {
		
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getSubstitute() {
		return substitute;
	}

	public void setSubstitute(String substitute) {
		this.substitute = substitute;
	}


	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriodEnd() {
		return periodEnd;
	}

	public void setPeriodEnd(String periodEnd) {
		this.periodEnd = periodEnd;
	}

	/**
	 * Any value other than exactly "J", such as "j", "N" or "", yields false. A null passed to
	 * setApproved makes this call throw, because equals is called on the field.
	 */
	public boolean isApproved() {
		return approved.equals("J");
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public boolean isPaid() {
		return paid.equals("J");
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}
	
	public boolean isConfirmed() {
		return confirmed.equals("J");
	}

	public void setConfirmed(String confirmed) {
		this.confirmed = confirmed;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getHalfDay() {
		return halfDay;
	}

	public void setHalfDay(String halfDay) {
		this.halfDay = halfDay;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
