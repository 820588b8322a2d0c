/*
 * Forwards the file button's event to the import dialog, which picks a file and loads its text.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileButtonListener implements ActionListener {
    FileButtonListener(ImportDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.chooseFile(e);
    }    
    
    ImportDialog adaptee;
}
