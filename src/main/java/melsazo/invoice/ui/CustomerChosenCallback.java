package melsazo.invoice.ui;

import melsazo.dict.Customer;
import melsazo.fromTemplate.EventSink;

/**
 * Takes the customer picked in the customer chooser into the invoice.
 */
class CustomerChosenCallback implements EventSink {
    final InvoiceEditPanel owner;

    CustomerChosenCallback(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object event) {
        // Events that are not a Customer, null included, are silently ignored.
        if (event instanceof Customer) {
            InvoiceEditPanel.dispatchCustomer(owner, (Customer) event);
        }
    }
}
