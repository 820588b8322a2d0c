/*
 * Handles the info button that EntityListPanel shows when the loaded rows were cut off by the
 * limit. It opens a LimitDialog seeded with EntityListPanel.pageRows, which reports to a
 * FocusRequestListener holding this listener, and repaints the panel afterwards.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class ExportListener implements ActionListener {

  final JTable table;
  final EntityListPanel panel;

  ExportListener(EntityListPanel panel, JTable table) {
    this.panel = panel;
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    melsazo.ui.LimitDialog _limitDialog =
        new melsazo.ui.LimitDialog(
          panel.context, 
          new FocusRequestListener(this), 
          EntityListPanel.pageRows);
    _limitDialog.setVisible(true);
    panel.repaint();

  }

}
