/*
 * Action listener added by the Validator form of bindComboBox; each combo-box action hands the
 * stored index to applyIfValid, which applies it once the validator is initialized.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboBoxActionListener implements ActionListener {
    final int index;
    final Validator target;

    ComboBoxActionListener(Validator target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
