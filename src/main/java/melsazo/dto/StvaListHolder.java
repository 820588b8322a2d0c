package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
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

        if (datum == null) {
            return null;
        }

        for (StvaDto t : (List<StvaDto>)this.entries) {
            if ( (!datum.before(t.ermittleDatumAb())) && (!datum.after(t.ermittleDatumBis()))) {
                return t;
            }

        }
        return null;
    }

    public List getEntries() {
        return entries;
    }

}
