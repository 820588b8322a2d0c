/*
 * Action listener added by the TabSource form of bindComboBox; each combo-box action routes the
 * stored index through applyIfValid, which calls setIndex only while isClosable() is true.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboBoxItemListener implements ActionListener {
    final int index;
    final TabSource target;

    ComboBoxItemListener(TabSource target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
