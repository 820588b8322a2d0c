/*
 * Forwards its action events unchanged to saveExpenseDefault on the owning CashAccountPanel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionDelegate implements ActionListener {
	final CashAccountPanel owner;

	SecondActionDelegate(CashAccountPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.saveExpenseDefault(evt);
	}
}
