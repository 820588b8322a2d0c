/*
 * Handles the add button of EntityListPanel. When no selection handler is set, it opens a
 * CustomerDialog for a fresh customer record, and the dialog's result reaches AddCustomerCallback.
 * When a handler is set, the fresh record goes straight to the handler instead.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddCustomerListener implements ActionListener {

  final JTable table;
  final EntityListPanel panel;

  AddCustomerListener(EntityListPanel panel, JTable table) {
    this.panel = panel;
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (panel.selectionHandler == null) {
      CustomerDialog _dialog = new CustomerDialog(
          panel.context, 
          EntityListPanel.entityType,  
          panel.createEntity(), 
          new AddCustomerCallback(this)
      );
      _dialog.setVisible(true);
      panel.repaint();
    } else {
      panel.start();
      panel.selectionHandler.addRecord(panel.createEntity());
      panel.stop();
    }
  }

}
