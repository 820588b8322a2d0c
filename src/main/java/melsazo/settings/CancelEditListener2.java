/*
 * Forwards the cancel button's click to its TemplateEditDialog, which hides the dialog without
 * saving anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelEditListener2 implements ActionListener
{
	final TemplateEditDialog owner;
	
	CancelEditListener2(final TemplateEditDialog owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.hideDialog(evt);
	}
}
