/*
 * Forwards a click on the restore button to RestoreDialog.startRestore, which runs the whole
 * restore from the chosen archive.
 */
package melsazo.backup;

class RestoreButtonListener implements java.awt.event.ActionListener {
    final RestoreDialog dialog;
        
    RestoreButtonListener(RestoreDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.startRestore(evt);
    }
}
