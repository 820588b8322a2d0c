/*
 * Bound to Escape by UpdateDialog.registerEscapeKey; it hides the dialog with setVisible(false)
 * without disposing it, which lets the blocking constructor return.
 */
package melsazo.backup;

/**
 * Escape Listener, der den Dialog schließt
 */
class UpdateEscapeListener implements java.awt.event.ActionListener {

    final UpdateDialog adaptee;

    UpdateEscapeListener(UpdateDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.setVisible(false);
    }
}
