/*
 * Forwards the continue button's action to PrintDialog.onContinue, which hides the dialog and
 * prints or saves a PDF.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContinueButtonListener implements ActionListener {

    final PrintDialog dialog;

    ContinueButtonListener(PrintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onContinue(ae);
    }
}
