/*
 * Passes each mouse press on AccountPanel's table to onMousePressed, which refreshes usages and
 * accepts the entry on a double-click.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {
    final AccountPanel panel;
    TableMouseAdapter(AccountPanel solid) {
        super();
        panel = solid;
    }
    @Override
    public void mousePressed(MouseEvent me) {
        panel.onMousePressed(me);
    }
}
