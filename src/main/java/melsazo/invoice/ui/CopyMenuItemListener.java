/*
 * Action listener that ignores its event and calls the panel's copySelectedPosition, the same call
 * CopyPositionMenuAction makes.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyMenuItemListener implements ActionListener {
    final InvoiceEditPanel owner;

    CopyMenuItemListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.copySelectedPosition();
    }
}
