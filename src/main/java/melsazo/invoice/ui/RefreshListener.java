/*
 * Tells the owning InvoiceItemDialog to refresh its table whenever an event arrives, whatever the
 * event data holds.
 */
package melsazo.invoice.ui;

import melsazo.fromTemplate.EventSink;

class RefreshListener implements EventSink {
    RefreshListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }
    final InvoiceItemDialog owner;

    @Override
    public void accept(Object eventData) {
        owner.refreshTable();
    }
}
