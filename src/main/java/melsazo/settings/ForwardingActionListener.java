/*
 * Sends each action event to EntryDialog.onAcceptAction, letting a button or menu item accept the
 * dialog's entry.
 */
package melsazo.settings;

class ForwardingActionListener
        implements java.awt.event.ActionListener {

    final EntryDialog dialog;

    ForwardingActionListener(EntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.dialog.onAcceptAction(evt);
    }

}
