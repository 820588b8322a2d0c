/*
 * Relays each action event to onSave on the SaveOptionsDialog given at construction, adding no
 * logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveOptionsSaveListener implements ActionListener {
    final SaveOptionsDialog owner;
    SaveOptionsSaveListener(SaveOptionsDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onSave(e);
    }
}
