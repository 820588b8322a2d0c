/*
 * Action listener for the Save button of SettingsDialog; each event is forwarded unchanged to the
 * host's onSave method.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener
{
	// methods
    SaveListener(SettingsDialog host)
    {
    	this.host = host;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        this.host.onSave(e);
    }
 
    // members
    private final SettingsDialog host;
}
