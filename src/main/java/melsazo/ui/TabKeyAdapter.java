package melsazo.ui;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabKeyAdapter extends KeyAdapter {
    @Override
    public void keyPressed(KeyEvent event) {
        // 401 is KEY_PRESSED and 9 is VK_TAB; the event is consumed so no tab character is
        // inserted.
        if (event.getID() == 401 && event.getKeyCode() == 9) {
            event.consume();
            KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            // Shift+Tab moves focus backwards, plain Tab forwards.
            if (event.isShiftDown()) {
                focus.focusPreviousComponent();
            } else {
                focus.focusNextComponent();
            }
        }
    }
}
