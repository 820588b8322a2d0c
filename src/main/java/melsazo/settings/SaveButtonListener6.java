/*
 * Forwards save button clicks on VatRatePanel to onSaveClicked, which validates and stores the
 * entered rate.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener6 implements ActionListener {
	final VatRatePanel panel;

	SaveButtonListener6(VatRatePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.onSaveClicked(e);
	}
}
