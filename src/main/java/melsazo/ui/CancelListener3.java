/*
 * Forwards a click to the column dialog's closeDialog, which only hides the dialog and saves
 * nothing.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener3 implements ActionListener {
    final ColumnDialog dialog;

    CancelListener3(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog(e);
    }
}
