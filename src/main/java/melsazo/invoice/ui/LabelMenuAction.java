/*
 * Saves the owning panel's invoice first and prints a label through LabelPrinter only when saving
 * succeeds, using the invoice's address fields.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import melsazo.backup.LabelPrinter;

/**
 * Saves the invoice, then prints an address label: the sender line above the customer address.
 */
class LabelMenuAction extends AbstractAction {
    final InvoicePanel owner;

    LabelMenuAction(InvoicePanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // saveInvoice(true) returning false ends the action, so no label is printed for an unsaved
        // invoice.
        if (!owner.saveInvoice(true)) {
            return;
        }
        LabelPrinter.printLabel(owner.app,
                owner.invoice.getOwnerAddressLine1() + " - " + owner.invoice.getOwnerAddressLine2() + " - " + owner.invoice.getOwnerAddressLine3(),
                owner.invoice.getCustomerAddress1(),
                owner.invoice.getCustomerAddress2(),
                owner.invoice.getCustomerAddress3(),
                owner.invoice.getCustomerAddress4() + " " + owner.invoice.getCustomerAddress5());
    }
}
