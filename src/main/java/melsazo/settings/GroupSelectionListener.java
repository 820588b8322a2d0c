package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Event for a user selection from the group table.
 * The dialog is then updated, i.e. the buttons are activated accordingly.
 */
class GroupSelectionListener implements ListSelectionListener {

    /**
     * The panel that receives selection changes.
     */
    final GroupPanel panel;
    
    GroupSelectionListener(GroupPanel panel) {
        this.panel = panel;
    }
    
    /**
     * Updating the dialog based on the user's selection.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Passing null tells the panel that no click happened, so no double-click action runs.
        panel.onGroupSelectionChanged(null);
    }

 
}
