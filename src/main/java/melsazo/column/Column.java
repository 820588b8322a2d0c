package melsazo.column;

import melsazo.locale.Translator;

/**
 * Column metadata; index holds the column's width in pixels, which ObjectTableModel applies as the
 * preferred width and ColumnOrderStore saves with the order.
 */
public class Column {

	private int id;
	private int index;
	private String name;
	private String labelKey;
	private String unitKey;
	
	public Column(int id, int index, String name, String labelKey, String unitKey){
		super();
		this.id = id;
		this.index = index;
		this.name = name;
		this.labelKey = labelKey;
		this.unitKey = unitKey;
	}
	
	public String getName(){
		return this.name;
	}
	public int getIndex(){
		return this.index;
	}
	
	public void setIndex(int index){
		this.index = index;
	}
	
	public String getLabelKey(){
		return this.labelKey;
	}
	
	public String getUnitKey(){
		return this.unitKey;
	}
	
	public int getId(){
		return this.id;
	}

	
	/**
	 * An empty unit key adds nothing; otherwise the translated unit follows in parentheses, e.g.
	 * "Amount (EUR)".
	 */
	public String getLabel(){
		String s = Translator.translate(this.getLabelKey());
		s += (getUnitKey().isEmpty() ? "" : " ("+Translator.translate(getUnitKey())+")");
		return s;
	}
	
}
