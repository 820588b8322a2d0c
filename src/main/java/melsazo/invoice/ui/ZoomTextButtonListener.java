/*
 * Forwards each action event to openTextZoom on the owning InvoiceEditPanel, which decides what
 * the button does.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomTextButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    ZoomTextButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openTextZoom(e);
    }
}
