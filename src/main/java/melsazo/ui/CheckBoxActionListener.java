/*
 * Action listener for check boxes bound to a Validator; each click passes the stored index to
 * ComponentBinder.applyIfValid, which calls applyValue only once isInitialized() is true.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxActionListener implements ActionListener {
    final int index;
    final Validator target;

    CheckBoxActionListener(Validator target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
