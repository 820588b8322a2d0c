/*
 * Forwards action events to GroupPanel.editGroup, which opens the name dialog only when exactly
 * one group is selected.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditGroupListener implements ActionListener {

    final GroupPanel panel;
    
    EditGroupListener(GroupPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.editGroup(e);
    }

}
