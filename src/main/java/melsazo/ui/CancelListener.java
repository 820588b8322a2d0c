/*
 * Forwards a button press to LimitDialog.cancel, which hides that dialog without calling its
 * callback.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final LimitDialog dialog;
    CancelListener(LimitDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.cancel(evt);
    }
}
