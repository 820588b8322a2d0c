/*
 * Forwards each mouse press to its InvoiceTemplatePanel's onTableMouse handler; releases and
 * clicks are not forwarded.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMousePressAdapter2 extends MouseAdapter
{
	final InvoiceTemplatePanel owner;
	
	TableMousePressAdapter2(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void mousePressed(MouseEvent evt)
	{
		owner.onTableMouse(evt);
	}
	
	
}
