/*
 * Hides the given dialog on each action; AddValueDialog binds it to the Escape key.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

    final AddValueDialog dialog;

    CloseDialogListener(AddValueDialog addValueDialog) {
        dialog = addValueDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
    
}
