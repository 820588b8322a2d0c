/*
 * Forwards a cancel-button press to EntryDialog.cancel, which only hides the dialog and never
 * calls its callback.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntryCancelListener implements ActionListener {
    final EntryDialog dialog;
    EntryCancelListener(EntryDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.cancel(evt);
    }
}
