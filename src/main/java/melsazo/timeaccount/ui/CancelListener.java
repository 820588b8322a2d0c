/*
 * Hides the dialog it was built with on every action event; hiding does not dispose it, so it
 * keeps its field values and can be shown again.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** To close the dialog without saving */
class CancelListener implements ActionListener {
    /* the dialog */
    final JDialog dialog;

    CancelListener(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.setVisible(false);
    }
}
