/*
 * Hides the given PrintDialog when its action fires; PrintDialog binds it to Escape, so nothing is
 * printed.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

    final PrintDialog dialog;

    CloseDialogListener(PrintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.setVisible(false);
    }
}
