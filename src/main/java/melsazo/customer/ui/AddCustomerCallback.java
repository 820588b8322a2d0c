/*
 * Receives the record that the add-customer dialog reports. If the list panel has an entry
 * callback, it resets the dispatcher for the entity type and passes the record on to that
 * callback. Otherwise it reloads the list with the record as the selected row and gives focus back
 * to the table.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class AddCustomerCallback implements EventSink {

	final AddCustomerListener owner;

	AddCustomerCallback(AddCustomerListener owner) {
		this.owner = owner;
	}


	@Override
	public void accept(Object o) {
		if (owner.panel.callback != null) {
			TableDispatcher.reset(EntityListPanel.entityType);
			owner.panel.callback.acceptValue(o);
		} else {
			owner.panel.applyFilter((DataRow)o);
			owner.table.requestFocus();
		}
	}
}
