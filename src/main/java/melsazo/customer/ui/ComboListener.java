package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards selection changes of the address name combo to AddressPrintDialog.ignoreAction; the
 * name field follows through onResult.
 */
class ComboListener implements ActionListener {

  final AddressPrintDialog dialog;

  ComboListener(AddressPrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Every action of the combo reaches ignoreAction, also a selection set by code.
    dialog.ignoreAction(e);
  }

}
