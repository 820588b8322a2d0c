/*
 * Hides the EntryDialog it was created with on any action, ignoring the event itself.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener {
        final EntryDialog dialog;

        DialogCloseListener(EntryDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            dialog.setVisible(false);
        }
    }
