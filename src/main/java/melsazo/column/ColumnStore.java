/*
 * Saves a chosen subset of a table's columns and a J/N flag as one setting keyed 's.<table>.<rv>',
 * and restores them. The text holds the table version, then the flag, then each column's position
 * in getIndexes. loadRow and loadFlag both return null when the setting is missing or its version
 * differs from recentVersion.
 */
package melsazo.column;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary3.TableDefinitions;

public class ColumnStore {
    	
	public static void saveRow(String table, int rv, List columns, boolean shortcut) throws AppException{
		
		String trigger = "s."+table+"."+rv;
		String text = ""+TableDefinitions.getVersion(table, rv);
		List all = TableDefinitions.getIndexes(table, rv);
		if(shortcut) text += ";J"; else text += ";N";
		// For version 5, flag true and columns at positions 2 and 0, the text becomes '5;J;2;0'.
		for(Column c : (List<Column>) columns) text += ";"+indexOf(all, c);
		AppContext.getInstance().setSetting(trigger, text);
	}

	/**
	 * Position is that of the first column in the list with the same name.
	 */
	private static int indexOf(List all, Column column){
		int i=0;
		for(Column c : (List<Column>) all){
			if(column.getName().equals(c.getName())) return i; else i++;
		}
		AppContext.getInstance().exitWithMessage("Spalte nicht gefunden.");
		return -1;
	}
	
	
	
	public static List loadRow(String table, int rv, int recentVersion) throws AppException{
		
		String trigger = "s."+table+"."+rv;
		String text = AppContext.getInstance().getCachedSetting(trigger);
		if(text == null) return null;
		
		String[] ary = text.split(";");
		if(!ary[0].equals(""+recentVersion)) return null;
		String mark = ary[1];
		List all = TableDefinitions.getIndexes(table, rv);
 		List columns = new ArrayList();
 		// Column positions start at ary[2], because ary[1] holds the flag.
 		for(int i=2; i<ary.length; i++){
 			int idx = Integer.parseInt(ary[i]);
 			columns.add(all.get(idx));
 		}
 		return columns;
	}
	
	
	public static Boolean loadFlag(String table, int rv, int recentVersion) throws AppException{
		
		String trigger = "s."+table+"."+rv;
		String text = AppContext.getInstance().getCachedSetting(trigger);
		if(text == null) return null;
		
		String[] ary = text.split(";");
		if(!ary[0].equals(""+recentVersion)) return null;
		
		String mark = ary[1];
 		// Only 'J' yields true and any other mark yields false; a null result means there is no
 		// usable setting.
 		return mark.equals("J");
	}
}
