/*
 * Forwards each action event to onInfoEmailAction of the CompanyPanel it was built with;
 * registered on sample field 9.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoEmailListener implements ActionListener {

	final CompanyPanel panel;
	
	InfoEmailListener(CompanyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.panel.onInfoEmailAction(evt);
	}
	
}
