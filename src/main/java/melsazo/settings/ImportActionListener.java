/*
 * Forwards clicks on the import button to CsvImportDialog.importItems, which saves or updates the
 * loaded items.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportActionListener implements ActionListener {
    
    final CsvImportDialog dialog;
    
    ImportActionListener(CsvImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.importItems(e);
    }
    
}
