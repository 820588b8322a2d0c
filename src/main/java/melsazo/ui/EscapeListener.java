/*
 * Registered for the Escape key; hides the entry dialog directly, like cancel, without calling its
 * callback.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener implements ActionListener {
    final EntryDialog dialog;
    EscapeListener(EntryDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
    }
}
