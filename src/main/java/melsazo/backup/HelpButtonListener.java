/*
 * Forwards the help button's event to the import dialog, which opens the import tutorial page in a
 * browser.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener {
    HelpButtonListener(ImportDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.showHelp(e);
    }    
    
    ImportDialog adaptee;

}
