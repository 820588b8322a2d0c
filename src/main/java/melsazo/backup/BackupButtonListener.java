/*
 * Forwards a click on the backup button to BackupDialog.startBackup on the dialog this listener
 * was built with.
 */
package melsazo.backup;

class BackupButtonListener implements java.awt.event.ActionListener {
    final BackupDialog dialog;
        
    BackupButtonListener(BackupDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.startBackup(evt);
    }
}
