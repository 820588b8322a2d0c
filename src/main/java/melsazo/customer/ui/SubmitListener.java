/*
 * Handles the submit action of CustomerPanel. Without a listener it opens the panel's create
 * dialog; with one it passes a fresh record to addRecord, with the wait cursor shown meanwhile.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitListener implements ActionListener {

  final CustomerPanel panel;

  SubmitListener(CustomerPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (panel.listener == null) {
      panel.showCreateDialog();
    } else {
      panel.start();
      panel.listener.addRecord(panel.createEntity());
      panel.stop();
    }
  }

}
