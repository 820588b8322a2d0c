package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the cancel button to AddressPrintDialog.closeDialog.
 */
class CancelListener implements ActionListener {

  final AddressPrintDialog dialog;

  CancelListener(AddressPrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Cancel and Escape both reach closeDialog with their own event, so both close alike.
    dialog.closeDialog(e);
  }

}
