/*
 * Key listener that makes Tab and Shift+Tab move focus to the next or previous component instead
 * of being typed. The event is consumed first, so a text area receiving it inserts no tab
 * character.
 */
package melsazo.fromTemplate;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabFocusKeyAdapter extends KeyAdapter {

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            if (e.getKeyCode() == KeyEvent.VK_TAB) {
                e.consume();
                KeyboardFocusManager manager = KeyboardFocusManager.
                        getCurrentKeyboardFocusManager();
                if (e.isShiftDown()) {
                    manager.focusPreviousComponent();
                } else {
                    manager.focusNextComponent();
                }
            }
        }

    }
}
