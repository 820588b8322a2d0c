/*
 * Adapter that sends the Escape key's action event to the address print dialog's closeDialog, the
 * same method that the cancel button uses.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Escape key to AddressPrintDialog.closeDialog.
 */
class EscapeAction implements ActionListener {

  final AddressPrintDialog dialog;

  EscapeAction(AddressPrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    dialog.closeDialog(e);
  }

}
