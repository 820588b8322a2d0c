/*
 * Keeps the main settings object stored under DATA014, creating and saving defaults when the file
 * is missing.
 */
package melsazo.dto;

import java.io.FileNotFoundException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import melsazo.ui2.Logger2;

public class SettingsHolder {

    private EinstellungenDto settings;

    public SettingsHolder() {
        Logger2.log("DATA014 loading...");
        
        try {
            settings=(EinstellungenDto)DtoUtils.load("DATA014");
            Logger2.log("Setup set.");

        } catch (FileNotFoundException ex) {

            Logger2.log("Setup created.");
            settings=new EinstellungenDto();
            saveSettings();
        }
    
    }

    public void saveSettings() {

        DtoUtils.save("DATA014", settings);

        // Reading the file back right after saving replaces settings with a fresh copy. References
        // obtained earlier from getSettings then no longer point at the held object. If the file
        // cannot be found, an error dialog is shown and the process exits.
        try {
            settings=(EinstellungenDto)DtoUtils.load("DATA014");
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(new JFrame(), "Data not found. Please check your avalible drives.", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

    }

    public EinstellungenDto getSettings() {
        return settings;
    }

}
