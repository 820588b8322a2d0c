/*
 * Each selection change in the logo table recomputes the preview and button states; it passes no
 * mouse event, so it never counts as a double-click.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener3 implements ListSelectionListener {
	final LogoPanel panel;

	SelectionListener3(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		panel.updateSelectionState( null);
	}
}
