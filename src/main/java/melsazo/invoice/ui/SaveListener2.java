/*
 * Save button listener that hands the event to ItemEditDialog2.onSave, which checks the price and
 * stores the inputs.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener2 implements ActionListener {

    final ItemEditDialog2 dialog;

    SaveListener2(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      dialog.onSave(e);
    }
  }
