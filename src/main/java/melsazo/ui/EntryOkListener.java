/*
 * Forwards an OK-button press to EntryDialog.confirm, which accepts the form's value only when it
 * is not null.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntryOkListener implements ActionListener {
    final EntryDialog dialog;
    EntryOkListener(EntryDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.confirm(evt);
    }
}
