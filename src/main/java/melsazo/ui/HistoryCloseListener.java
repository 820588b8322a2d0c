/*
 * Forwards a click to the history dialog's closeDialog, which only hides the dialog without
 * disposing it.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryCloseListener implements ActionListener {
    final HistoryDialog dialog;

    HistoryCloseListener(HistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog(e);
    }
}
