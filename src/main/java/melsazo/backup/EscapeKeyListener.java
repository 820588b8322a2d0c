/*
 * Receives the Escape keystroke registered on the import dialog's root pane and hides that dialog
 * directly.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
    EscapeKeyListener(ImportDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	adaptee.setVisible(false);
    } 
    ImportDialog adaptee;
}
