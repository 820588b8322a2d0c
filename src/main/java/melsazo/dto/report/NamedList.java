package melsazo.dto.report;

import java.util.List;

import melsazo.dto.DtoUtils;

public class NamedList {
	
	private String title;
	private List items;

	/**
	 * Saves the list with title as the storage key, so two NamedList objects with the same title
	 * write to the same place.
	 */
	public void save() {
		
		DtoUtils.save(title, items);

	}
	
	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	
}
