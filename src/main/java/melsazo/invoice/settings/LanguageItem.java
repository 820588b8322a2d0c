package melsazo.invoice.settings;

/**
 * Data structure for language selection combo box item.
 */
class LanguageItem
{
	/**
	 * The combo box shows toString, so an item without a label appears as an empty row. The code
	 * is the value that gets stored.
	 */
	final LanguagePanel panel;

	private String code;
	private String label;

	/** Creates a new instance of LanguageItem */
	LanguageItem(LanguagePanel panel)
	{
		this.panel = panel;
		code = "";
		label = "";
	}

	@Override
	public String toString()
	{
		return(label);
	}

	public String getCode()
	{
		return(code);
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
