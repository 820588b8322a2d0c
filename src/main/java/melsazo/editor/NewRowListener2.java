package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

/**
 * Offers to load all user groups of a DictPanel when its list was cut off at the page size.
 */
class NewRowListener2 implements ActionListener {

    final JTable table;
    final DictPanel panel;

    NewRowListener2(DictPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The value passed by the dialog is not used. The panel reloads with -1, and focus then
        // returns to the table.
        LimitDialog dialog = new LimitDialog(panel.context, value -> {
            panel.loadRows(null, -1);
            table.requestFocus();
        }, DictPanel.pageSize);
        dialog.setVisible(true);
        panel.repaint();
    }
}
