/*
 * Each action event from the checkbox goes to ListenerBinder.notifyIfEnabled, which hands the
 * stored param to the Confirmable's onResult only while its isConfirmed returns true.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxActionListener implements ActionListener {// react when a checkbox is clicked
    final Confirmable confirmable;
    final int param;

    CheckBoxActionListener(Confirmable confirmable, int param) {
        this.confirmable = confirmable;
        this.param = param;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ListenerBinder.notifyIfEnabled( confirmable, param );
    }
}
