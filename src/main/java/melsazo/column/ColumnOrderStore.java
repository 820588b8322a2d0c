/*
 * Saves a table's column order, with each column's getIndex value, as one setting under the key
 * 't.<table>.<rv>', and reads it back. The text starts with the table definition version.
 * loadOrder rejects text whose version differs from recentVersion, so an order saved for another
 * version is never applied.
 */
package melsazo.column;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary3.TableDefinitions;

public class ColumnOrderStore {
    	
	public static void saveOrder(AppContext root, String table, int rv, List columns) throws AppException{
		
		String trigger = "t."+table+"."+rv;
		String text = ""+TableDefinitions.getVersion(table, rv);
		List all = TableDefinitions.getIndexes(table, rv);
		// Each column adds ';position-index', where position is its place in getIndexes; for
		// example, version 5 with columns at positions 3 (index 120) and 0 (index 80) gives
		// '5;3-120;0-80'.
		for(Column c : (List<Column>) columns) text += ";"+indexOf(root, all, c)+"-"+c.getIndex();
		root.setSetting(trigger, text);
	}

	private static int indexOf(AppContext root, List all, Column column){
		int i=0;
		for(Column c : (List<Column>) all){
			if(column.getName().equals(c.getName())) return i; else i++;
		}
		root.exitWithMessage("Spalte nicht gefunden.");
		return -1;
	}
	
	public static List loadOrder(String table, int rv, int recentVersion) throws AppException{
		
		String trigger = "t."+table+"."+rv;
		String text = AppContext.getInstance().getCachedSetting(trigger);
		if(text == null) return null;
		
		String[] ary = text.split(";");
		// Returns null when no setting exists or when its version is not recentVersion.
		if(!ary[0].equals(""+recentVersion)) return null;
		
		List columns = TableDefinitions.getIndexes(table, rv);
 		List display = new ArrayList();
 		for(int i=1; i<ary.length; i++){
 			String[] ary2 = ary[i].split("-");
 			int idx1 = Integer.parseInt(ary2[0]);
 			int idx2 = Integer.parseInt(ary2[1]);
 			// Columns are listed in saved order, and each one gets its saved index back on the
 			// object returned by getIndexes.
 			display.add(columns.get(idx1));
 			((Column) columns.get(idx1)).setIndex(idx2);
 		}
 		return display;
	}
}
