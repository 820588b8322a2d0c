/*
 * Forwards each action event to onNameAction of the CompanyPanel it was built with; registered on
 * company field 1.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NameListener implements ActionListener {

	final CompanyPanel panel;
	
	NameListener(CompanyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.panel.onNameAction(evt);
	}
	
}
