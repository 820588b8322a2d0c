/*
 * Forwards an action event to its InvoiceTemplatePanel's onDeleteClicked handler, passing along
 * the original event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableSecondActionListener implements ActionListener
{
	final InvoiceTemplatePanel owner;
	
	TableSecondActionListener(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.onDeleteClicked(evt);
	}
}
