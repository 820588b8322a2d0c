/*
 * Passes each key press on AccountPanel's table to onKeyPressed, which accepts the entry only when
 * the key is Enter.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyAdapter extends KeyAdapter {
    final AccountPanel panel;
    TableKeyAdapter(AccountPanel solid) {
        super();
        panel = solid;
    }
    @Override
    public void keyPressed(KeyEvent ke) {
        panel.onKeyPressed(ke);
    }
}
