/*
 * Forwards a button press to AccountPanel.onAdd, which opens the dialog for creating a new status.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddAction implements ActionListener {
    final AccountPanel panel;
    AddAction(AccountPanel solid) {
        panel = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onAdd(ae);
    }
}
