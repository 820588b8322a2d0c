package melsazo.dto.lookup;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import melsazo.AppContext;
import melsazo.dto.DtoUtils;
import melsazo.ui2.Logger2;

public class FieldStore {

	private List items;
	private AppContext context;
	
	/**
	 * With no stored file the list starts empty, with no seeded records. Any other load failure
	 * propagates.
	 */
	public FieldStore(AppContext context) {
		this.context = context;
		Logger2.log("DATA027 loading..."); 
		try {

			items = (List)DtoUtils.load("DATA027");

		} catch (FileNotFoundException ex) {

			items = new ArrayList();
			
		}		
	}
	
	/**
	 * Looks records up by trimmed getCode(). The first match wins, records with a null code are
	 * skipped, and a null key throws.
	 */
	public PersonRecord findByKey(String key) {
		
		for (Iterator it = items.iterator(); it.hasNext();) {
			
			PersonRecord pr = (PersonRecord)it.next();
			
			if (pr.getCode()!=null && pr.getCode().trim().equals(key.trim())) {
				return pr;
			}
		}
		
		return null;
		
	}
	
	public void add(PersonRecord pr) {
		
		items.add(pr);
	}
	
	/**
	 * Unlike the lookup tables, records are written in insertion order with no sort.
	 */
	public void save() {
		
		DtoUtils.save("DATA027", items);
		
	}

	public List getItems() {
		return items;
	}

	/**
	 * PersonRecord has no equals override, so only the identical instance is removed.
	 */
	public void remove(PersonRecord pr) {
		
		items.remove(pr);
		
	}
}
