/*
 * Routes the duplicate button's action to RebatePanel.onDuplicate, which opens the discount dialog
 * in copy mode for one selected row.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateListener implements ActionListener {

    final RebatePanel panel;

    DuplicateListener(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDuplicate(e);
    }
}
