package melsazo.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes a released Enter key on to the validator, ignoring key events within 300 ms of binding.
 */
final class TypingDelayListener extends KeyAdapter {
    final long startTime;
    final Validator validator;
    final int index;

    /**
     * startTime must use KeyEvent.getWhen's clock: milliseconds since the epoch, as from
     * System.currentTimeMillis().
     */
    TypingDelayListener(long startTime, Validator validator, int index) {
        this.startTime = startTime;
        this.validator = validator;
        this.index = index;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // Example: with startTime 1000, an Enter released at 1299 is ignored and one released at
        // 1300 is passed on.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && keyEvent.getWhen() >= startTime + 300) {
            ComponentBinder.applyIfValid(validator, index);
        }
    }
}
