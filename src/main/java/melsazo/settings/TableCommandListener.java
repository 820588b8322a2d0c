/*
 * Forwards an action event to its InvoiceTemplatePanel's onDuplicateClicked handler, passing along
 * the original event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableCommandListener implements ActionListener
{
	final InvoiceTemplatePanel owner;
	
	TableCommandListener(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.onDuplicateClicked(evt);
	}
}
