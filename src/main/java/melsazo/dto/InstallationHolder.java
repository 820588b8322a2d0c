/*
 * Tracks the installation record stored under DATA009. An existing record has its start counter
 * raised by one and is saved straight back. A missing file yields a new record with a random UUID
 * key, a creation timestamp, a fixed version string, a start count of 1, wizard number 0 and, when
 * it can be resolved, the local host's IP address; this record is then saved.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import melsazo.ui2.Logger2;

public class InstallationHolder {

    private String storageKey="DATA009";
    private InstallationDto installation;

    public InstallationHolder() {
        Logger2.log(storageKey+" loading...");
        
        try {
            
            installation=(InstallationDto)DtoUtils.load(storageKey);
            // Each construction counts as one start, so creating two holders in one run adds two.
            installation.setStarts(installation.getStarts()+1);
            save();

        } catch (FileNotFoundException ex) {
            installation=new InstallationDto();

            String installkey = UUID.randomUUID().toString();
            installation.setInstallkey(installkey);

            Calendar c = Calendar.getInstance();
            // The pattern gives year.month.day plus 24-hour time to the second, all zero padded.
            SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            installation.setErstellt_tm(formattedDate);


            installation.setInstalledVersion("V2.10.59");
            installation.setStarts(1);

            installation.setWizardNr(0);
            InetAddress ip=null;
            try {
                ip = InetAddress.getLocalHost();
            } catch (UnknownHostException ex1) {
                Logger.getLogger(InstallationHolder.class.getName()).log(Level.SEVERE, null, ex1);
            }
            // If the local host cannot be resolved, the error is logged and the IP field is left
            // unset.
            if(ip!=null) installation.setIp(ip.getHostAddress());
            save();

        }
    
    }

    public void save() {

        DtoUtils.save(storageKey, installation);
    }

    public InstallationDto getInstallation() {
        return installation;
    }

}
