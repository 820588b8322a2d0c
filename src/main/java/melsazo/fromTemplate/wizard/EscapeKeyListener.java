/*
 * Hides the wizard frame when its Escape binding fires, without disposing it, so no windowClosed
 * event follows.
 */
package melsazo.fromTemplate.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
    final WizardFrame dialog;

    EscapeKeyListener(WizardFrame scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.setVisible(false);  }
}
