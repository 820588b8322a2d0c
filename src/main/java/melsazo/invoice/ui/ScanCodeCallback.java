package melsazo.invoice.ui;

import java.util.List;

import melsazo.dict.InvoicePosition2;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.StatusEvent;
import melsazo.ui.ItemLookup;
import melsazo.ui.Money;

/**
 * Receives a scanned article code with the scanner's reply sink: a known article becomes a
 * position with factor 1, and the reply tells whether it was found.
 */
class ScanCodeCallback implements EventSink {
    final InvoiceEditPanel owner;

    ScanCodeCallback(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object arg) {
        // The argument is a list: element 0 is the code string, element 1 the reply sink.
        List msg = (List) arg;
        EventSink reply = (EventSink) msg.get(1);
        InvoicePosition2 pos = ItemLookup.findByKey((String) msg.get(0));
        if (pos != null) {
            // With factor 1 the total equals the price, or a new Money when there is no price.
            pos.setFactor(new Money(1L));
            pos.setTotal(pos.getPrice() == null ? new Money() : pos.getPrice().copy());
            owner.deliver(pos);
            // The reply for a found article carries a different text and flags than the one for a
            // miss.
            reply.accept(new StatusEvent("1", owner.app.getText(1316), "0", "0"));
        } else {
            reply.accept(new StatusEvent("1", owner.app.getText(1318), "1"));
        }
    }
}
