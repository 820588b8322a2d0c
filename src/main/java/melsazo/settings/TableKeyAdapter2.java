/*
 * Forwards key presses on the discount table to RebatePanel.onKeyPressed.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyAdapter2 extends KeyAdapter {
    final RebatePanel panel;

    TableKeyAdapter2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        panel.onKeyPressed(evt);
    }
}
