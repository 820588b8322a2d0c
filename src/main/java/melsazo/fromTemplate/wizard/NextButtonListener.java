/*
 * Forwards clicks on the combined next/finish button to the wizard frame's goNext, which either
 * advances or finishes.
 */
package melsazo.fromTemplate.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextButtonListener implements ActionListener {
    final WizardFrame dialog;

    NextButtonListener(WizardFrame scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.goNext(e); }
}
