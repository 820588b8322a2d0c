/*
 * Forwards an action event to its InvoiceTemplatePanel's onEditClicked handler, passing along the
 * original event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableAltCommandListener implements ActionListener
{
	final InvoiceTemplatePanel owner;
	
	TableAltCommandListener(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.onEditClicked(evt);
	}
}
