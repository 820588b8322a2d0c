/*
 * Forwards a button press to AccountPanel.deleteSelected, which checks usage, asks for
 * confirmation and then deletes.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteAction implements ActionListener {
    final AccountPanel panel;
    DeleteAction(AccountPanel solid) {
        panel = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.deleteSelected(ae);
    }
}
