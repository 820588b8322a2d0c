/*
 * Forwards the save button's action events to LogoDialog.onSave, which validates the input and
 * stores the logo.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener2 implements ActionListener {
    final LogoDialog dialog;

    SaveListener2(LogoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onSave(evt);
    }
}
