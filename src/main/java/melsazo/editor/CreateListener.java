/*
 * Opens the row-limit dialog for the user list when its info button is pressed. The dialog gets
 * the shared page size and a ReloadCallback, which reloads the rows when the dialog reports back.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

class CreateListener implements ActionListener {

    final JTable table;
    final UserListPanel owner;

    CreateListener(UserListPanel aThis, JTable aTable) {
        owner = aThis;
        table = aTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        LimitDialog dialog = new LimitDialog(owner.context, new ReloadCallback(this), UserListPanel.pageSize);
        dialog.setVisible(true);
        owner.repaint();
    }
}
