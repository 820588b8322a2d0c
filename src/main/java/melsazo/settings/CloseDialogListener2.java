/*
 * Hides its ExportDialog when the Escape key action fires; ExportDialog.registerEscape binds it to
 * the root pane.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2 implements ActionListener
{
	final ExportDialog owner;
	
	CloseDialogListener2(ExportDialog owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.setVisible(false);
	}
}
