/*
 * Each action event from the radio button goes to ListenerBinder.notifyIfEnabled, which forwards
 * the stored param to onResult only while the Confirmable reports isConfirmed.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RadioActionListener implements ActionListener {// react when a radio is clicked
    final Confirmable confirmable;
    final int param;

    RadioActionListener(Confirmable confirmable, int param) {
        this.confirmable = confirmable;
        this.param = param;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ListenerBinder.notifyIfEnabled( confirmable, param );
    }
}
