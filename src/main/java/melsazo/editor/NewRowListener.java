/*
 * Add action for a UserGroupPanel. When the panel has no owner record view, it opens an ItemDialog
 * for the record from createItemKey, with a NewRowCallback. Otherwise it passes that record to the
 * owner's addRecord between start and stop.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class NewRowListener implements ActionListener {

    final JTable table;
    final UserGroupPanel owner;

    NewRowListener(UserGroupPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.owner == null) {
            ItemDialog dialog = new ItemDialog(owner.translator, UserGroupPanel.dictName, owner.createItemKey(), new NewRowCallback(this));
            dialog.setVisible(true);
            owner.repaint();
        } else {
            owner.start();
            owner.owner.addRecord(owner.createItemKey());
            owner.stop();
        }
    }
}
