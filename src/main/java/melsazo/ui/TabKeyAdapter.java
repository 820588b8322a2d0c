/*
 * Key listener that turns the Tab key into focus traversal: Tab moves focus to the next component
 * and Shift+Tab to the previous one, instead of the key being handled as input.
 */
package melsazo.ui;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabKeyAdapter extends KeyAdapter {
    @Override
    public void keyPressed(KeyEvent event) {
        // The event is consumed so no tab character is inserted.
        if (event.getID() == KeyEvent.KEY_PRESSED && event.getKeyCode() == KeyEvent.VK_TAB) {
            event.consume();
            KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            // Shift reverses the direction, which matches the usual backward traversal.
            if (event.isShiftDown()) {
                focus.focusPreviousComponent();
            } else {
                focus.focusNextComponent();
            }
        }
    }
}
