/*
 * Forwards a press of the save button to NewAccountDialog.onSave, which checks for duplicates and
 * stores the new status.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAction implements ActionListener {
    final NewAccountDialog dialog;
    SaveAction(NewAccountDialog solid) {
        dialog = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onSave(ae);
    }
}
