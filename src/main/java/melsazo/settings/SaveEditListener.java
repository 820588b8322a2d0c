/*
 * Forwards the save button's click to its TemplateEditDialog, which validates the input and stores
 * the template.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveEditListener implements ActionListener
{
	final TemplateEditDialog owner;
	
	SaveEditListener(final TemplateEditDialog owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.save(evt);
	}
}
