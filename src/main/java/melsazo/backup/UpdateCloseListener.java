/*
 * Forwards clicks on the update dialog's cancel button to UpdateDialog.onClose, which hides the
 * dialog.
 */
package melsazo.backup;

class UpdateCloseListener implements java.awt.event.ActionListener {

    final UpdateDialog adaptee;

    UpdateCloseListener(UpdateDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.onClose(e);
    }
}
