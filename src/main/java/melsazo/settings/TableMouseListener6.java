/*
 * Forwards each mouse press to its InvoiceTemplatePanel's onEditMouse handler; releases and clicks
 * are not forwarded.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener6 extends MouseAdapter
{
	final InvoiceTemplatePanel owner;
	
	TableMouseListener6(InvoiceTemplatePanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void mousePressed(MouseEvent evt)
	{
		owner.onEditMouse(evt);
	}
}
