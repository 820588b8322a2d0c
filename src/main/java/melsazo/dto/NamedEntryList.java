/*
 * Loads all entries from AusgempDao once at construction and sorts them by name with
 * NamedEntryComparator. sortEntries can be called again after the list changes.
 */
package melsazo.dto;

import java.util.Collections;
import java.util.List;

import melsazo.AppContext;
import melsazo.dto.database.AusgempDao;
import melsazo.ui2.Logger2;

public class NamedEntryList {

    private List entries;
    AppContext localizer;

    public NamedEntryList(AppContext localizer) {

        this.localizer=localizer;
        
        Logger2.log("DATA047 Loading...");
        entries=AusgempDao.findAll();
        
        sortEntries();
        
    }

    public void sortEntries() {
        Collections.sort(this.entries, new NamedEntryComparator(this));    
    }
}
