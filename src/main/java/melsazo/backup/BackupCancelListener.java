/*
 * Hides the BackupDialog it was built with when fired; the dialog registers it for the Escape key.
 */
package melsazo.backup;

class BackupCancelListener implements java.awt.event.ActionListener {
    final BackupDialog dialog;
        
    BackupCancelListener(BackupDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.setVisible(false);
    }
}
