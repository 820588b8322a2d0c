/*
 * Loads the registration object stored under DATA011. When that file is missing, it creates an
 * empty RegistrierungDto and saves it immediately, so the file exists next time. getRegistration
 * returns the live object, so call save after changing it.
 */
package melsazo.dto;

import java.io.FileNotFoundException;

import melsazo.ui2.Logger2;

public class RegistrationHolder {

    private String storageKey="DATA011";
    private RegistrierungDto registration;

    public RegistrationHolder() {
        Logger2.log(storageKey+" loading...");
        
        try {
            
            registration=(RegistrierungDto)DtoUtils.load(storageKey);
                
        } catch (FileNotFoundException ex) {
            
                registration=new RegistrierungDto();
                save();

        }
    
    }

    public void save() {
        DtoUtils.save(storageKey, registration);
    }

    public RegistrierungDto getRegistration() {
        return registration;
    }

}
