/*
 * Routes the name dialog's cancel button action to NameDialog.onCancel, which only hides the
 * dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener3 implements ActionListener {

    final NameDialog dialog;

    CancelListener3(NameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }
}
