package melsazo.dto;

/**
 * Holds one logo. pfad is the old absolute path, pfadDatabox the file name in the data folder's
 * image directory; isDefault is "J" for the default logo, otherwise "N".
 */
public class LogoDto {

	/**
	 * Every field starts non-null, and a new logo is not the default.
	 */
	private String name        = "";
	private String pfad        = "";
	private String pfadDatabox = "";
	private String isDefault   = "N";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPfad() {
		return pfad;
	}
	public void setPfad(String pfad) {
		this.pfad = pfad;
	}
	public String getPfadDatabox() {
		return pfadDatabox;
	}
	public void setPfadDatabox(String pfadDatabox) {
		this.pfadDatabox = pfadDatabox;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Only an exact "J" counts as default. A null value or "j" gives false.
	 */
	public boolean istStandard() {
		return "J".equals(isDefault);
	}

	@Override
	public String toString() {
		// Lists that show the object show the name.
		return name;
	}
}
