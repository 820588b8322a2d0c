package melsazo.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in the picker table accepts the entry dialog.
 */
final class EnterKeyListener extends KeyAdapter {
    final EntryDialog dialog;

    EnterKeyListener(EntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Acts on key press, not release; other keys are ignored here.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.accept();
        }
    }
}
