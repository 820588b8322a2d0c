/*
 * Forwards each key press on the table to its InvoiceTemplatePanel's onTableKey handler,
 * unchanged.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyPressAdapter extends KeyAdapter
{
	final InvoiceTemplatePanel owner;
	
	TableKeyPressAdapter(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}
	
	@Override
	public void keyPressed(KeyEvent evt)
	{
		owner.onTableKey(evt);
	};
}
