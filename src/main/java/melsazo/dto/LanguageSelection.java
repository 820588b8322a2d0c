/*
 * Stores a list of SelectionEntry keys with a flag under DATA028; only the flag J counts as
 * enabled. Loading resets every stored flag to N, so entries must be enabled again in each run.
 * enable either flips an existing entry or appends a new one, and save writes the whole list back.
 * current is a separate string held only in memory.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import melsazo.ui2.Logger2;

public class LanguageSelection {

    private String storageKey="DATA028";
    private List entries;
    private boolean modified=false;
    private String current="";

    public LanguageSelection() {
        Logger2.log(storageKey+" loading...");
            
        try{
            
                entries=(List)DtoUtils.load(storageKey);
                // Entries read from the file start disabled, but exists still reports them because
                // the lookup ignores the flag.
                for(Object o:entries){
                    SelectionEntry se=(SelectionEntry)o;
                    se.setFlag("N");
                }
                
        } catch (FileNotFoundException ex) {
            
                entries=new ArrayList();
        }
    

    }

    public boolean exists(String key) {
        if (findEntry(key) == null) return false;
        return true;
    }

    public boolean isEnabled(String key) {

        SelectionEntry selectionEntry = findEntry(key);
        if (selectionEntry == null) return false;
        // The comparison is case-sensitive, so a lowercase j does not count as enabled.
        if (selectionEntry.getFlag().equals("J")) {
            return true;
        }
        return false;
    }

    /**
     * A linear search using case-sensitive equals. Entries with a null key are skipped, and the
     * first match is returned.
     */
    private SelectionEntry findEntry(String kuerzel) {
        for (Object o : entries) {
            SelectionEntry rec = (SelectionEntry)o;
            if (rec.getKey() != null) {
                if (rec.getKey().equals(kuerzel)) {
                    return rec;

                }
            }

        }
        return null;
    }
    
    public void save(){
        DtoUtils.save(storageKey, entries);
    }

    /**
     * An existing entry is reused, so enabling the same key twice never adds a duplicate.
     */
    public void enable(String kuerzel) {
        SelectionEntry existingEntry = findEntry(kuerzel);
        if (existingEntry == null) {
            SelectionEntry selectionEntry = new SelectionEntry();
            selectionEntry.setKey(kuerzel);
            selectionEntry.setFlag("J");
            entries.add(selectionEntry);
        }else{
            existingEntry.setFlag("J");
        }
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String value) {
        current=value;
    }

}
