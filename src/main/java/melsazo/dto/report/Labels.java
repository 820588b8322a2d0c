/*
 * Holds a value with its label and a note, all starting empty. Each setter writes the field its
 * getter reads, whatever the parameter is called.
 */
package melsazo.dto.report;

public class Labels {

	private String value = "";
	private String label = "";
	private String note = "";
	
	public Labels() {
		
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String description) {
		this.label = description;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String name) {
		this.value = name;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String email) {
		this.note = email;
	}
}
