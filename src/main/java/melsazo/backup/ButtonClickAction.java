/*
 * Swing action that, when fired through a key binding, clicks the wrapped button so that button's
 * own listeners run.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

final class ButtonClickAction extends AbstractAction {
	
	ButtonClickAction(final AbstractButton b) {
		button = b;
	}
	
    public void actionPerformed (final ActionEvent e) {
        button.doClick();
    }

    final AbstractButton button;
}
