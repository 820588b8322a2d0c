/*
 * Action listener for check boxes bound to a TabSource; each click calls
 * ComponentBinder.applyIfValid, which sets the stored index only while the panel is closable.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxItemListener implements ActionListener {
    final int index;
    final TabSource target;

    CheckBoxItemListener(TabSource target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
