/*
 * Bound to Escape by NewAccountDialog.setupWindow; it hides the dialog without saving, just as the
 * cancel button does.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeAction implements ActionListener {
    final NewAccountDialog dialog;
    EscapeAction(NewAccountDialog solid) {
        dialog = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.setVisible(false);
    }
}
