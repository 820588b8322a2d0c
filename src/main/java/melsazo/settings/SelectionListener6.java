/*
 * Holds a NumberingPanel for list selection events, but its valueChanged method takes no action on
 * them.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener6 implements ListSelectionListener
{
	final NumberingPanel owner;
	
	SelectionListener6(NumberingPanel owner2)
	{
		owner = owner2;
	}

	@Override
	public void valueChanged(ListSelectionEvent evt)
	{
	}
}
