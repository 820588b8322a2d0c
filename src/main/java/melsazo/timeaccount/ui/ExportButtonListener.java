/*
 * Forwards a button press, with its event, to the panel's CSV export of the entry table.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener {
    
    final TimeEntryPanel panel;

    ExportButtonListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.exportTable(evt);
    }
    
}
