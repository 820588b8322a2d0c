/*
 * Handles the refresh button. It empties the filter field through EntityListPanel.clearFilter and
 * reloads the list with no record selected.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterResetListener implements ActionListener {

  final EntityListPanel panel;

  FilterResetListener(EntityListPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  	panel.clearFilter(e);
  }

}
