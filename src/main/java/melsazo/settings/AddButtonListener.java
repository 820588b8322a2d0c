/*
 * Forwards each Add button action event unchanged to the owning CategoryPanel's onAddClicked
 * handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
	
	final CategoryPanel panel; 
	
	AddButtonListener(CategoryPanel panel){
		this.panel = panel; 
	}
	
	@Override
	public void actionPerformed(ActionEvent evt){
		panel.onAddClicked(evt);
	}
}
