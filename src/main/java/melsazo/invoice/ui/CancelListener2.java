/*
 * Forwards the cancel button's action event to ItemEditDialog2.hideDialog, which only hides the
 * dialog and leaves the edited position untouched.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener2 implements ActionListener {

    final ItemEditDialog2 dialog;

    CancelListener2(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    /** Schließt den Dialog.
     * @param e 
     */
    @Override
    public void actionPerformed(ActionEvent e) {
      this.dialog.hideDialog(e);
    }
  }
