/*
 * Hides the CSV import dialog without disposing it; the dialog registers this listener for the
 * Escape key on its root pane.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener3 implements ActionListener {
    
    final CsvImportDialog dialog;
    
    CancelActionListener3(CsvImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
    
}
