/*
 * Forwards each Edit button action event unchanged to the owning CategoryPanel's onEditClicked
 * handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
	
	final CategoryPanel panel; 
	
	EditButtonListener(CategoryPanel panel){
		this.panel = panel; 
	}
	
	@Override
	public void actionPerformed(ActionEvent evt){
		panel.onEditClicked(evt);
	}
}
