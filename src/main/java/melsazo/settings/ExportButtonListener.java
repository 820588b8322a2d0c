/*
 * Forwards the export button's click to its ExportDialog, which validates the input and writes the
 * template archive.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener
{
	final ExportDialog owner;
	
	ExportButtonListener(ExportDialog owner2)
	{
		owner = owner2;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.exportTemplate(evt);
	}
}
