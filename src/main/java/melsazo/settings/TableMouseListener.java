/*
 * Forwards mouse presses, not clicks, on the table to onMouseClicked, so selection handling and
 * double-click detection run on press.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
	
	final CategoryPanel panel; 
	
	TableMouseListener(CategoryPanel panel){
		super();
		this.panel = panel;
	}
	
	@Override
	public void mousePressed(MouseEvent evt){
		panel.onMouseClicked(evt);
	}
}
