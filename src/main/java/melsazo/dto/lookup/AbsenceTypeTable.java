/*
 * Keeps the list of absence types persisted under the key "DATA026", loading it once at
 * construction and writing it back on save. Lookups scan the list linearly by trimmed name or by
 * trimmed label. save first sorts the list in place by label through AbsenceTypeComparator, so the
 * order seen through getItems changes after a save.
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

	public class AbsenceTypeTable {

		private List items;
		AppContext resources;
		
		public AbsenceTypeTable(AppContext res) {
			
			resources = res;
			Logger2.log("DATA026 loading...");
			try {

				items = (List)DtoUtils.load("DATA026");


			} catch (FileNotFoundException ex) {

				// When nothing is stored yet, two defaults "U" and "K" are seeded in memory only;
				// they reach storage on the first save.
				items = new ArrayList();
				AbsenceRecord crTmp = new AbsenceRecord();
				
				crTmp.setName("U");
				crTmp.setLabel("Urlaub");
				items.add(crTmp);
				
				crTmp = new AbsenceRecord();
				crTmp.setName("K");
				crTmp.setLabel("Krankheit");
				items.add(crTmp);
				
			}		
		}

		public AbsenceRecord findByKey(String k) {

			for (Iterator it = items.iterator(); it.hasNext();) {
				
				AbsenceRecord cp = (AbsenceRecord)it.next();

				// The first trimmed match wins and a null name is skipped, while a null k throws
				// NullPointerException.
				if (cp.getName()!=null && cp.getName().trim().equals(k.trim())) {
					return cp;
				}
			}
			
			return null;
			
		}
		

		public AbsenceRecord findByLabel(String k) {

			for (Iterator it = items.iterator(); it.hasNext();) {
				
				AbsenceRecord cp = (AbsenceRecord)it.next();

				if (cp.getLabel()!=null && cp.getLabel().trim().equals(k.trim())) {
					return cp;
				}
			}
			
			return null;
			
		}
		
		public void add(AbsenceRecord st) {
			
			items.add(st);
		}

		public void save() {
			sortItems();
			DtoUtils.save("DATA026", items);

		}

		public List getItems() {
			return items;
		}

		public void remove(AbsenceRecord s1) {
			items.remove(s1);
		}

		private void sortItems() {

			Collections.sort(items, new AbsenceTypeComparator(this));
		}	
		
	}
