/*
 * Routes every selection change, including ones made in code, to onMouseClicked with a null event,
 * so the buttons follow the selection.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener{
    	
	final CategoryPanel panel; 
	
	TableSelectionListener(CategoryPanel panel){
		super();
		this.panel = panel;
	}
	
	@Override
	public void valueChanged(ListSelectionEvent evt){
		panel.onMouseClicked(null);
	}
}
