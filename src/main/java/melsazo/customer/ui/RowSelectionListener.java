/*
 * Listens to row selection changes of the customer list table. EntityListPanel.initListeners
 * registers one instance on the table's selection model, and each instance holds that panel.
 */
package melsazo.customer.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener {

  final EntityListPanel panel;

  RowSelectionListener(EntityListPanel panel) {
    this.panel = panel;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
  }

}
