/*
 * Forwards the cancel button's event to the owning import dialog, which hides itself without
 * importing anything.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
    CancelButtonListener(ImportDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.closeDialog(e);
    }    
    
    ImportDialog adaptee;

}
