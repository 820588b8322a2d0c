/*
 * Forwards the cancel button's click to its ExportDialog, which hides the dialog without exporting
 * anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelExportListener implements ActionListener
{
	final ExportDialog owner;
	
	CancelExportListener(ExportDialog owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.hideDialog(evt);
	}
}
