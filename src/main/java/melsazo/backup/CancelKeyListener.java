/*
 * Escape-key action for SettingsDialog: hides the host dialog directly with setVisible(false),
 * without going through its onCancel method.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelKeyListener implements ActionListener
{
	// methods
    CancelKeyListener(SettingsDialog host)
    {
    	this.host = host;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        this.host.setVisible(false);
    }
 
    // members
    private final SettingsDialog host;
}
