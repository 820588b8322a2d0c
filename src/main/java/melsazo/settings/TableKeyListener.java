/*
 * Passes every key press on the category table to CategoryPanel.onKeyPressed, which reacts only to
 * Enter.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener extends KeyAdapter {
	
	final CategoryPanel panel; 
	
	TableKeyListener(CategoryPanel panel){
		super();
		this.panel = panel;
	}
	
	@Override
	public void keyPressed(KeyEvent evt){
		panel.onKeyPressed(evt);
	}
}
