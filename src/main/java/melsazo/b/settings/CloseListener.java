/*
 * Forwards every action event to onClose of the LockDialog given at construction.
 */
package melsazo.b.settings;

class CloseListener implements java.awt.event.ActionListener
{
    final LockDialog dialog;

    CloseListener(LockDialog dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        dialog.onClose(evt);
    }
}
