/*
 * Forwards each action event to onTaxAction of the CompanyPanel it was built with; registered on
 * company field 5.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaxListener implements ActionListener {

	final CompanyPanel panel;
	
	TaxListener(CompanyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.panel.onTaxAction(evt);
	}
	
}
