/*
 * Holds one person's contact and employment details as string fields that all start empty rather
 * than null. FieldStore keeps these records and looks them up by the trimmed value of getCode, so
 * code acts as the record key.
 */
package melsazo.dto.lookup;

public class PersonRecord {
	
	/**
	 * FieldStore.findByKey uses this as the lookup key. If two records share the same trimmed
	 * code, that lookup can only ever return the earlier one.
	 */
	private String code = "";
	private String firstName = "";
	/**
	 * Separate from code; FieldStore never looks records up by id.
	 */
	private String id = "";
	private String department = "";
	private String position = "";
	private String level = "";
	private String email = "";
	private String phone = "";
	private String extension = "";
	private String hireDate = "";
	private String region = "";
	private String office = "";
	private String mobile = "";
	private String address = "";
	private String notes = "";
	
	public PersonRecord() {
		
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDepartment() {
		return department;
	}

	/**
	 * Several setters take parameters named after other data, but each still writes the field its
	 * paired getter reads, as here, where the value becomes department.
	 */
	public void setDepartment(String lastOfficeCode) {
		this.department = lastOfficeCode;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String account) {
		this.position = account;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String coAddr) {
		this.region = coAddr;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Writes code, the lookup key, whatever the parameter is called.
	 */
	public void setCode(String lastName) {
		this.code = lastName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String note) {
		this.address = note;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String street) {
		this.notes = street;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String zipCode) {
		this.mobile = zipCode;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String state) {
		this.extension = state;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String area) {
		this.phone = area;
	}

	public String getHireDate() {
		return hireDate;
	}

	public void setHireDate(String hireDate) {
		this.hireDate = hireDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
