/*
 * Forwards the browse button's click to its ExportDialog, which opens the directory chooser and
 * stores the chosen path.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseDirectoryListener implements ActionListener
{
	final ExportDialog owner;
	
	BrowseDirectoryListener(ExportDialog owner2)
	{
		owner = owner2;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.chooseDirectory(evt);
	}
}
