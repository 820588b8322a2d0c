/*
 * Handles a CustomerPanel button by opening a LimitDialog seeded with CustomerPanel.pageSize. When
 * the dialog reports back, AddRowCallback reloads the panel's page. The panel is repainted once
 * setVisible returns.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddRowListener implements ActionListener {

  final JTable table;
  final CustomerPanel panel;

  AddRowListener(CustomerPanel panel, JTable table) {
    this.panel = panel;
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    melsazo.ui.LimitDialog _limitDialog = 
      new melsazo.ui.LimitDialog(
        panel.context, 
        new AddRowCallback(this), 
        CustomerPanel.pageSize);
    _limitDialog.setVisible(true);
    panel.repaint();
  }

}
