/*
 * Forwards a click on the backup dialog's choose button to BackupDialog.chooseDirectory, passing
 * the event along unchanged.
 */
package melsazo.backup;

class ChooseDirListener implements java.awt.event.ActionListener {
    final BackupDialog dialog;
        
    ChooseDirListener(BackupDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.chooseDirectory(evt);
    }
}
