/*
 * Keeps the code-to-description list persisted under "DATA025", loaded at construction and written
 * back on save after an in-place sort by description. translate and findByCode match on the
 * trimmed code, and findByDescription matches on the trimmed description. Each scans linearly,
 * returns the first match and skips entries whose compared field is null.
 */
package melsazo.dto.lookup;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import melsazo.AppContext;
import melsazo.dto.DtoUtils;
import melsazo.ui2.Logger2;

	public class CodeTable {

		private List items;
		AppContext resources;
		
		public CodeTable(AppContext res) {
			
			resources = res;
			Logger2.log("DATA025 loading...");
			try {

				items = (List)DtoUtils.load("DATA025");


			} catch (FileNotFoundException ex) {

				// With no stored list, one entry with code "001" and text 887 from the context is
				// seeded in memory; it is written only on the next save.
				items = new ArrayList();
				CodePair crTmp = new CodePair();
				crTmp.setCode("001");
				crTmp.setDescription(res.getText(887));
				items.add(crTmp);
				
			}		
		}

		public String translate(String k) {

			for (Iterator it = items.iterator(); it.hasNext();) {
				
				CodePair cp = (CodePair)it.next();
				if (cp.getCode()!=null && cp.getCode().trim().equals(k.trim())) {
					return cp.getDescription();
				}
			}
			
			// An unknown code yields an empty string rather than null, so callers can display the
			// result directly.
			return "";
			
		}
		

		
		public CodePair findByCode(String k) {

			for (Iterator it = items.iterator(); it.hasNext();) {
				
				CodePair cp = (CodePair)it.next();

				if (cp.getCode()!=null && cp.getCode().trim().equals(k.trim())) {
					return cp;
				}
			}
			
			return null;
			
		}
		

		public CodePair findByDescription(String k) {

			for (Iterator it = items.iterator(); it.hasNext();) {
				
				CodePair cp = (CodePair)it.next();

				if (cp.getDescription()!=null && cp.getDescription().trim().equals(k.trim())) {
					return cp;
				}
			}
			
			return null;
			
		}
		
		public void add(CodePair st) {
			
			items.add(st);
		}

		public void save() {
			sortItems();
			DtoUtils.save("DATA025", items);

		}

		public List getItems() {
			return items;
		}

		public void remove(CodePair s1) {
			items.remove(s1);
		}

		private void sortItems() {

			Collections.sort(items, new CodeComparator(this));
		}	
		
	}
