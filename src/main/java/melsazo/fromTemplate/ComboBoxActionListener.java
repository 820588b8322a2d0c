/*
 * Each action event from the combo box, such as a selection, goes to
 * ListenerBinder.notifyIfEnabled, which passes the stored param to onResult only while the
 * Confirmable is confirmed.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboBoxActionListener implements ActionListener {// react when a combo is selected
    final Confirmable confirmable;
    final int param;

    ComboBoxActionListener(Confirmable confirmable, int param) {
        this.confirmable = confirmable;
        this.param = param;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ListenerBinder.notifyIfEnabled( confirmable, param );
    }
}
