/*
 * Holds one report entry made of identifying strings, message texts, layout settings and seven
 * boolean flags. Every string starts empty except format, which starts as "html", and every flag
 * starts false, so no field of a new entry is null. EntryStore keeps these entries and finds them
 * by trimmed code.
 */
package melsazo.dto.report;

public class ReportEntry {

	/**
	 * This is the lookup key for EntryStore.find. If several entries have the same code after
	 * trimming, find only ever returns the first of them.
	 */
	private String code = "";
	private String description = "";
	private String date = "";
	private String department = "";
	private String remark = "";
	/**
	 * All seven flags default to false, and each one changes only through its own setter.
	 */
	private boolean locked = false;
	private boolean visible = false;
	private boolean archived = false;
	private boolean published = false;
	private boolean enabled = false;
	private boolean active = false;
	private boolean printable = false;
	/**
	 * subject, body and signature have their setters and getters placed apart in the class, but
	 * each pair reads and writes the same field.
	 */
	private String subject ="";
	private String body ="";
	private String signature ="";
	private String category = "";
	private String title = "";
	private String summary = "";
	private String reference ="";
	private String keywords = "";
	private String template = "";
	/**
	 * The only string with a non-empty default, so an entry never given a format reports "html".
	 */
	private String format = "html";
	private String header ="";
	private String footer = "";
	
	public ReportEntry() {
		
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}


	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * isArchived and setArchived are split around the printable accessors, but both act on
	 * archived alone.
	 */
	public boolean isArchived() {
		return this.archived;
	}
	
	public void setPrintable(boolean printable) {
		this.printable = printable;
	}
	
	public boolean isPrintable() {
		return this.printable;
	}
	
	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getReference() {
		return this.reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * The setters from here on come before their getters further down; each getter returns exactly
	 * what its setter last stored.
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * EntryStore.find compares this value after trimming it, and it skips an entry whose code has
	 * been set to null.
	 */
	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getFooter() {
		return footer;
	}

	public String getFormat() {
		return format;
	}

	public String getTemplate() {
		return template;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getDepartment() {
		return department;
	}

	public String getBody() {
		return body;
	}

	public String getSubject() {
		return subject;
	}

	public String getSignature() {
		return signature;
	}

}
