/*
 * Forwards a click on the restore dialog's choose button to RestoreDialog.chooseBackupFile,
 * passing the event along unchanged.
 */
package melsazo.backup;

class ChooseBackupFileListener implements java.awt.event.ActionListener {
    final RestoreDialog dialog;
        
    ChooseBackupFileListener(RestoreDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.chooseBackupFile(evt);
    }
}
