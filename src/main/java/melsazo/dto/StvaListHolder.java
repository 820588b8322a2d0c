/*
 * Loads a list of StvaDto periods stored under DATA015, or an empty list when the file is missing.
 * findByDate returns the period that contains a given date.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import melsazo.AppContext;
import melsazo.ui2.Logger2;

public class StvaListHolder {

    private List entries;
    
    private AppContext localizer;

    public StvaListHolder(AppContext localizer) {
        
        this.localizer=localizer;
        
        Logger2.log("DATA015 loading...");
        try{
            
                entries=(List)DtoUtils.load("DATA015");
                
        }catch (FileNotFoundException ex) {
            
                entries=new ArrayList();
                
        }
        
    }

    public StvaDto findByDate(Date datum) {

        // A null date never matches and returns null before the list is scanned.
        if (datum == null) {
            return null;
        }

        for (StvaDto t : (List<StvaDto>)this.entries) {
            // The tested range is from ermittleDatumAb inclusive to ermittleDatumBis plus one day,
            // exclusive. If the end value is at midnight, any time on that last day still matches.
            // The first matching entry in list order wins.
            Calendar bisEnde = Calendar.getInstance();
            bisEnde.setTime(t.ermittleDatumBis());
            bisEnde.add(Calendar.DATE, 1);
            if ( (!datum.before(t.ermittleDatumAb())) && datum.before(bisEnde.getTime())) {
                return t;
            }

        }
        return null;
    }

    public List getEntries() {
        return entries;
    }

}
