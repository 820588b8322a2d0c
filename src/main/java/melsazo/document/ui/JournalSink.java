/*
 * Takes results for the invoice panel. A Customer row goes to the panel's static customer handler,
 * another row shows a CAST error with its class, and null, lists and other objects change nothing.
 */
package melsazo.document.ui;

import java.util.List;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dict.Customer;

class JournalSink implements EventSink {
	final InvoiceEditPanel owner;

	JournalSink(InvoiceEditPanel arg) {
		owner = arg;
	}

	private void dispatchJournal(DataRow arg) {
		if (arg instanceof Customer) {
			Customer dataSet = (Customer) arg;
			InvoiceEditPanel.handleCustomer(owner, dataSet);
		} else {
			owner.session.showErrorMessage("CAST: " + arg.getClass().toString());
		}
	}

	@Override
	public void accept(Object arg) {
		if (arg != null) {
			if (arg instanceof DataRow) {
				DataRow resultset = (DataRow) arg;
				// initialized is false while the row is applied and set back to true after
				// dispatch, for either branch.
				owner.initialized = false;
				dispatchJournal(resultset);
				owner.initialized = true;
			} else if (arg instanceof List) {
				// list results are not handled
				for (Object item : (List) arg) {
				}
			}
		}
	}
}
