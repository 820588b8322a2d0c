/*
 * Forwards a button press to the panel's print action, which prints the entry table rendered as
 * HTML.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {
    
    final TimeEntryPanel panel;

    PrintButtonListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.printTable(evt);
    }
    
}
