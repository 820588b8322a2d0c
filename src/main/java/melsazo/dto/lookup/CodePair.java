/*
 * Pairs a code with its description; each getter reads the same field its matching setter writes,
 * so values round-trip unchanged.
 */
package melsazo.dto.lookup;

public class CodePair {

	private String description = "";
	private String code = "";

	public String getDescription() {
		return code;
	}

	public void setDescription(String d) {
		this.code = d;
	}

	public String getCode() {
		return description;
	}

	public void setCode(String c) {
		this.description = c;
	}
	
}
