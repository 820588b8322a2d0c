/*
 * Forwards clicks on the dialog's browse button to CsvImportDialog.loadCsvFile, passing the event
 * through unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseActionListener implements ActionListener {
    
    final CsvImportDialog dialog;
    
    BrowseActionListener(CsvImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.loadCsvFile(e);
    }
    
}
