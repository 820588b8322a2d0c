/*
 * Forwards the import button's event to the import dialog, which hands the typed text to the
 * import step.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportButtonListener implements ActionListener {
    ImportButtonListener(ImportDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.importText(e);
    }    
    
    ImportDialog adaptee;
}
