/*
 * Passes mouse presses on the edit button to RebatePanel.onEditClick, which reacts only when the
 * click count is two.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditMouseAdapter extends MouseAdapter {

    final RebatePanel panel;

    EditMouseAdapter(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.onEditClick(e);
    }
}
