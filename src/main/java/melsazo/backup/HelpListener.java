/*
 * Action listener for the Help button of SettingsDialog; each event is forwarded unchanged to the
 * host's onHelp method.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpListener implements ActionListener
{
	// methods
    HelpListener(SettingsDialog host)
    {
    	this.host = host;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        this.host.onHelp(e);
    }
 
    // members
    private final SettingsDialog host;
}
