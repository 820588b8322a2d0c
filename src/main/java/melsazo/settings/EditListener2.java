/*
 * Routes the edit button's action to RebatePanel.onEdit, which opens the discount dialog only when
 * exactly one row is selected.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditListener2 implements ActionListener {

    final RebatePanel panel;

    EditListener2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEdit(e);
    }
}
