/*
 * Hides the RestoreDialog it was built with when fired; the dialog registers it for the Escape
 * key.
 */
package melsazo.backup;

class RestoreCancelListener implements java.awt.event.ActionListener {
    final RestoreDialog dialog;
        
    RestoreCancelListener(RestoreDialog dialog) {
        this.dialog = dialog;
    }
        
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        dialog.setVisible(false);
    }
}
