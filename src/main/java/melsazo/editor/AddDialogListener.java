/*
 * Opens a LimitDialog for a UserGroupPanel, passing the panel's translator and page size along
 * with an AddDialogCallback that reloads the panel and refocuses its table once the dialog reports
 * back.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

class AddDialogListener implements ActionListener {

    final JTable table;
    final UserGroupPanel owner;

    AddDialogListener(UserGroupPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LimitDialog dialog = new LimitDialog(owner.translator, new AddDialogCallback(this), UserGroupPanel.pageSize);
        dialog.setVisible(true);
        owner.repaint();
    }
}
