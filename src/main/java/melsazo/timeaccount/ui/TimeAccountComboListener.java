/*
 * Passes every action event from the time account selection to the dialog's onTimeAccountChanged
 * method; the dialog reference fixed at construction is its only state.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** To forward time account selections to the dialog */
class TimeAccountComboListener implements ActionListener {
    final TimeEntryDialog dialog;

    TimeAccountComboListener(TimeEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.onTimeAccountChanged(actionEvent);
    }
}
