/*
 * Forwards each action event to onWebsiteAction of the CompanyPanel it was built with; registered
 * on sample field 5.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebsiteListener implements ActionListener {

	final CompanyPanel panel;
	
	WebsiteListener(CompanyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.panel.onWebsiteAction(evt);
	}
	
}
