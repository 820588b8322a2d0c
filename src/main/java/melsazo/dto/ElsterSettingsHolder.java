/*
 * Keeps one settings object stored under DATA031 and loads it on construction. If the file is
 * missing, a default object is created and written immediately, so later starts find the file.
 */
package melsazo.dto;

import java.io.FileNotFoundException;

import melsazo.ui2.Logger2;

public class ElsterSettingsHolder {

    private String storageKey = "DATA031";
    private ElsterEinstellungenDto settings;

    public ElsterSettingsHolder() {
        
        Logger2.log(storageKey + " loading...");
        
        try {
            
            settings=(ElsterEinstellungenDto)DtoUtils.load(storageKey);
            
        } catch (FileNotFoundException ex) {

            settings=new ElsterEinstellungenDto();
            save(); //create
        }
    
    }

    /**
     * Writes the whole held object back under the same key.
     */
    public void save() {
        DtoUtils.save(storageKey, settings);
    }


}
