/*
 * Persists an arbitrary list using its own title as the storage key, so lists with different
 * titles are stored side by side.
 */
package melsazo.dto.report;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import melsazo.dto.DtoUtils;

public class NamedList {
	
	/**
	 * Only load sets this, since it has no setter; save uses it as the storage key.
	 */
	private String title;
	private List items;

	public void save() {
		
		DtoUtils.save(title, items);

	}
	
	/**
	 * Reads the list stored under the title; a list never saved starts empty.
	 */
	public static NamedList load(String title) {
		NamedList list = new NamedList();
		list.title = title;
		try {
			list.items = (List) DtoUtils.load(title);
		} catch (FileNotFoundException ex) {
			list.items = new ArrayList();
		}
		return list;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	
}
