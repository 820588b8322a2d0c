/*
 * Reloads the panel's entry table on each selection change it is told of, without checking the
 * panel's ready flag.
 */
package melsazo.timeaccount.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AccountSelectionListener implements ListSelectionListener {
    
    final TimeEntryPanel panel;

    AccountSelectionListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.reloadEntries();
    }
    
}
