/*
 * Forwards each Delete button action event unchanged to the owning CategoryPanel's onDeleteClicked
 * handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
	
	final CategoryPanel panel; 
	
	DeleteButtonListener(CategoryPanel panel){
		this.panel = panel; 
	}
	
	@Override
	public void actionPerformed(ActionEvent evt){
		panel.onDeleteClicked(evt);
	}
}
