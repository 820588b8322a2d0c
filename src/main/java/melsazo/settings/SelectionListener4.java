/*
 * Calls updateButtonStates with a null event on each table selection change, so the buttons follow
 * the selection but no double-click action fires.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener4 implements ListSelectionListener {
	final AccountListPanel2 panel;

	SelectionListener4(AccountListPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		this.panel.updateButtonStates(null);
	}
}
