/*
 * Forwards each mouse press on the discount table to RebatePanel.updateButtons, which also opens
 * editing on a double click.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter3 extends MouseAdapter {
    final RebatePanel panel;

    TableMouseAdapter3(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.updateButtons(e);
    }
}
