/*
 * Hides the owning SaveOptionsDialog on any action event without disposing it, so the same dialog
 * instance can be shown again.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveOptionsHideListener implements ActionListener {
    final SaveOptionsDialog owner;
    SaveOptionsHideListener(SaveOptionsDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.setVisible(false);
    }
}
