/*
 * Routes the name dialog's save button action to NameDialog.onSave, which validates the name and
 * stores the group.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener4 implements ActionListener {

    final NameDialog dialog;

    SaveListener4(NameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSave(e);
    }
}
