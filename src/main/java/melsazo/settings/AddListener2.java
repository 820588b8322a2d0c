/*
 * Forwards the add button's action to RebatePanel.onAdd, which opens an empty discount dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddListener2 implements ActionListener {

    final RebatePanel panel;

    AddListener2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}
