/*
 * Action listener added by ComponentBinder.bindRadioButton; each action on the button passes the
 * stored index to applyIfValid, which calls setIndex only while the TabSource is closable.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RadioButtonActionListener implements ActionListener {
    final int index;
    final TabSource target;

    RadioButtonActionListener(TabSource target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
