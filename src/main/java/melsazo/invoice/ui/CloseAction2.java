/*
 * Hides the edit dialog on Escape; centerAndBindEscape registers it on the root pane for whenever
 * the dialog window has focus.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction2 implements ActionListener {
    final ItemEditDialog handler;

    CloseAction2(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.handler.setVisible(false);
    }
}
