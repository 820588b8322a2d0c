/*
 * Action listener for the Cancel button of SettingsDialog; each event is forwarded unchanged to
 * the host's onCancel method.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
	// methods
    CancelListener(SettingsDialog host)
    {
    	this.host = host;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        this.host.onCancel(e);
    }
 
    // members
    private final SettingsDialog host;
}
