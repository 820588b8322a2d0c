/*
 * Forwards an action event to its InvoiceTemplatePanel's onAddClicked handler, passing along the
 * original event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableFirstActionListener implements ActionListener
{
	final InvoiceTemplatePanel owner;
	
	TableFirstActionListener(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.onAddClicked(evt);
	}
}
