/*
 * Forwards every action event from the language combo box unchanged to the panel's
 * onLanguageChanged.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LanguageComboListener implements ActionListener
{
	final LanguagePanel panel;

	LanguageComboListener(LanguagePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		panel.onLanguageChanged(evt);
	}
}
