/*
 * Forwards a click on the back button to the wizard frame's goBack, which shows the previous step.
 */
package melsazo.fromTemplate.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener {
    final WizardFrame dialog;

    BackButtonListener(WizardFrame scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.goBack(e); }
}
