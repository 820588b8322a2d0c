package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** To close the dialog when the escape key is pressed */
class EscapeKeyListener implements ActionListener {
    /* the dialog */
    final JDialog dialog;

    EscapeKeyListener(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Hides the dialog rather than disposing of it, so the same dialog can be shown again.
        dialog.setVisible(false);
    }
}
