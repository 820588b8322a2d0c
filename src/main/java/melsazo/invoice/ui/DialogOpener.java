/*
 * Action of the info button: opens a LimitDialog with the current page size and a
 * DialogCloseCallback, which reloads the panel's page and refocuses the table.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

class DialogOpener implements ActionListener {

    final InvoicePanel2 panel; 
    final JTable table;

    DialogOpener(InvoicePanel2 panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        new LimitDialog(panel.app, new DialogCloseCallback(this), panel.pageSize).setVisible(true);
        panel.repaint();
    }
}
