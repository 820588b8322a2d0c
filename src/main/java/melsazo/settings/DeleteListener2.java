/*
 * Routes the delete button's action to RebatePanel.onDelete, which asks for confirmation and then
 * removes every selected discount.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener2 implements ActionListener {

    final RebatePanel panel;

    DeleteListener2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
}
