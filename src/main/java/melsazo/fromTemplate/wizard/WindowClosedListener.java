/*
 * Passes the frame's windowClosed event, which is sent after disposal, to the wizard's
 * onWindowClosed, which shows the main frame.
 */
package melsazo.fromTemplate.wizard;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosedListener extends WindowAdapter {
    final WizardFrame dialog;

    WindowClosedListener(WizardFrame scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void windowClosed(WindowEvent e) { dialog.onWindowClosed(e); }
}
