/*
 * Reads the list stored under the key DATA032 through DtoUtils.load when constructed. It falls
 * back to an empty list when no such file exists.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import melsazo.AppContext;
import melsazo.ui2.Logger2;

public class Data032Loader {

    private List items;
    
    private AppContext localizer;

    public Data032Loader(AppContext localizer) {

        this.localizer=localizer;
        
        Logger2.log("DATA032 loading...");
            
        try{
            
                items=(List)DtoUtils.load("DATA032");
                
        } catch (FileNotFoundException ex) {
            
                // Only FileNotFoundException is caught here, so any other exception from loading
                // or from the cast leaves the constructor.
                items=new ArrayList();
        }
    
    }

}
