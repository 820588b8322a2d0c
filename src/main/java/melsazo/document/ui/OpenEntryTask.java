package melsazo.document.ui;

import java.util.List;

import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.StatusEvent;
import melsazo.ui.ItemLookup;
import melsazo.ui.Money;
import melsazo.dict.InvoicePosition2;

class OpenEntryTask implements EventSink {
	final InvoiceEditPanel owner;

	OpenEntryTask(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void accept(Object arg) {
		// Expects a list with the lookup key (String) at index 0 and the reply sink at index 1;
		// any other shape throws ClassCastException or IndexOutOfBoundsException.
		List msg = (List) arg;
		String keyfigure = (String) msg.get(0);
		EventSink e = (EventSink) msg.get(1);
		InvoicePosition2 pos = ItemLookup.findByKey(keyfigure);
		if (pos != null) {
			// The found position is added with factor 1 and a total equal to a copy of its price
			// (zero without one), so the total does not share the price object.
			pos.setFactor(new Money(1L));
			pos.setTotal(pos.getPrice() == null ? new Money() : pos.getPrice().copy());
			owner.deliver(pos);
			e.accept(new StatusEvent("1", owner.app.getText(1316), "0", "0"));
		} else {
			// The not-found reply uses the three-argument StatusEvent with "1" in the last slot,
			// while success passes "0", "0".
			e.accept(new StatusEvent("1", owner.app.getText(1318), "1"));
		}

	}
}
