/*
 * Calls the EventSink with null when Enter is released in the watched component. Releases stamped
 * less than 300 ms after startTime are ignored, so a key release arriving right after binding does
 * not fire it.
 */
package melsazo.fromTemplate;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyListener implements KeyListener{
        final long startTime;
        final EventSink listener;

        EnterKeyListener( long startTime, EventSink listener){
            this.startTime=startTime;
            this.listener=listener;
        }

        @Override
        public void keyTyped(KeyEvent keyEvent) {

        }

        @Override
        public void keyPressed(KeyEvent keyEvent) {

        }

        @Override
        public void keyReleased(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                // getWhen is the event's millisecond timestamp, and startTime comes from the clock
                // at binding; binding at t=1000 ignores Enter releases before t=1300.
                if (keyEvent.getWhen() < startTime + 300) {
                    // nur auslösen, wenn 300ms seit dem Anbinden des Listeners vergangen sind
                    return;
                }
                if (listener != null) {                    // Benutzer Code
                    listener.accept( null );
                } else {
                    // Without a sink the release is only logged to standard output.
                    System.out.println( "TmListeners.initEnterListener: Kein Listener hinzugefügt." );
                }
            }
        }
    }
