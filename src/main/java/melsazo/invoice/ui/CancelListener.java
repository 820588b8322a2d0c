/*
 * Routes the Cancel button to hideDialog, which hides the dialog without writing any field back
 * into the edited item.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final ItemEditDialog handler;

    CancelListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.handler.hideDialog(evt);
    }
}
