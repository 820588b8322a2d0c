package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the print button to AddressPrintDialog.printAddress.
 */
class PrintListener implements ActionListener {

  final AddressPrintDialog dialog;

  PrintListener(AddressPrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    dialog.printAddress(e);
  }

}
