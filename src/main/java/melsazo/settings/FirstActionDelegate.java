/*
 * Forwards its action events unchanged to saveInvoiceDefault on the owning CashAccountPanel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionDelegate implements ActionListener {
	final CashAccountPanel owner;

	FirstActionDelegate(CashAccountPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.saveInvoiceDefault(evt);
	}
}
