/*
 * Runs the save on a Save click: onSaveClicked validates the numbers, writes them into the item
 * and hides the dialog on success.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {
    final ItemEditDialog handler;

    SaveListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.handler.onSaveClicked(evt);
    }
}
