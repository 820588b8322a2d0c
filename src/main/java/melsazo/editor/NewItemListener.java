/*
 * Add button action for a DictPanel. Without a RecordView it opens an ItemDialog for a fresh
 * record from createItem, with a NewItemCallback that handles the result. With a RecordView it
 * hands the fresh record to the view directly.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class NewItemListener implements ActionListener {

    final JTable table;
    final DictPanel panel;

    NewItemListener(DictPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.handler == null) {
            ItemDialog dialog = new ItemDialog(panel.context, DictPanel.dictName, panel.createItem(), new NewItemCallback(this));
            dialog.setVisible(true);
            panel.repaint();
        } else {
            // start and stop bracket addRecord so the wait cursor shows on both the application
            // and the table.
            panel.start();
            panel.handler.addRecord(panel.createItem());
            panel.stop();
        }
    }
}
