/*
 * Loads the list stored under DATA033 at construction. It uses an empty list when the file does
 * not exist.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import melsazo.ui2.Logger2;

public class Data033Loader {

    /**
     * Used both as the file name for DtoUtils.load and in the log message.
     */
    private String storageKey="DATA033";
    private List items;

    public Data033Loader() {
        Logger2.log(storageKey+" loading...");
            
        try{
            
                items=(List)DtoUtils.load(storageKey);
                
        } catch (FileNotFoundException ex) {
            
                items=new ArrayList();
        }
    
    }

}
