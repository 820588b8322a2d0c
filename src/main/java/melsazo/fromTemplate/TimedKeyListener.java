package melsazo.fromTemplate;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes a released Enter key on to the dialog, ignoring key events within 300 ms of binding.
 */
final class TimedKeyListener extends KeyAdapter {
    final long startTime;
    final Confirmable confirmable;
    final int param;

    TimedKeyListener(long startTime, Confirmable confirmable, int param) {
        this.startTime = startTime;
        this.confirmable = confirmable;
        this.param = param;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // Compares the event's own timestamp, not the clock: with startTime 1000, an Enter
        // released at 1299 is ignored, at 1300 it passes.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && keyEvent.getWhen() >= startTime + 300) {
            ListenerBinder.notifyIfEnabled(confirmable, param);
        }
    }
}
