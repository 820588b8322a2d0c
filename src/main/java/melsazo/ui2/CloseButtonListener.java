/*
 * Forwards clicks on the text dialog's close button to its close method, which hides the dialog.
 */
package melsazo.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
    final TextDialog dialog;

    CloseButtonListener(TextDialog scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.close(e);  }
}
