/*
 * Routes the add button's action to the dialog's onAddAction, which submits the entered value if
 * it is not blank.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmButtonListener implements ActionListener {

    final AddValueDialog dialog;

    ConfirmButtonListener(AddValueDialog addValueDialog) {
        dialog = addValueDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onAddAction(e);
    }
    
}
