/*
 * Forwards the dialog button's press to AdDialog2.onOk, which hides the dialog.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {

    final AdDialog2 dialog;

    OkListener(AdDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }
}
