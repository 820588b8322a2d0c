/*
 * Relays every property change event it receives to the invoice panel's dateChanged handler, with
 * no filtering by property name.
 */
package melsazo.document.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyForwarderDate implements PropertyChangeListener {
	final InvoiceEditPanel owner;

	PropertyForwarderDate(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void propertyChange(PropertyChangeEvent arg0) {
		owner.dateChanged(arg0);
	}
}
