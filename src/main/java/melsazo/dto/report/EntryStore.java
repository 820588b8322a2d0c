/*
 * Holds the report entries persisted under "DATA029", loaded once at construction and written back
 * in their current order on save, without sorting. find returns the first entry whose trimmed code
 * equals the trimmed key, or null.
 */
package melsazo.dto.report;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import melsazo.dto.DtoUtils;
import melsazo.ui2.Logger2;

public class EntryStore {
	
	private String key = "DATA029";
	private List items;

	public EntryStore() {
		
		Logger2.log(key + " loading...");
		try {

			items = (List)DtoUtils.load(key);

		} catch (FileNotFoundException ex) {

			items = new ArrayList();
			
		}		
	}

	public ReportEntry find(String k) {

		for (Iterator it = items.iterator(); it.hasNext();) {
			
			ReportEntry hr = (ReportEntry)it.next();
			// Entries with a null code are skipped; a null k throws NullPointerException.
			if (hr.getCode()!=null && hr.getCode().trim().equals(k.trim())) {
				return hr;
			}
		}
		
		return null;
		
	}
	
	public void add(ReportEntry st) {
		items.add(st);
	}
	
	public void save() {
		DtoUtils.save(key, items);
	}

	public List getItems() {
		return items;
	}

	public void remove(ReportEntry s1) {
		
		items.remove(s1);
		
	}
}
