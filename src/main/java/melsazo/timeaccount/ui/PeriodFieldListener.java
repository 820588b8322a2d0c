/*
 * Reloads the panel's entry table whenever a period field's text changes, routing all three
 * document events into one method that skips the reload while the panel's ready flag is false.
 */
package melsazo.timeaccount.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PeriodFieldListener implements DocumentListener {
    
    final TimeEntryPanel panel;

    PeriodFieldListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        refreshEntries();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        refreshEntries();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        refreshEntries();
    }

    public void refreshEntries() {
        if (panel.ready)
            panel.reloadEntries();
    }
    
}
