/*
 * Swing action carrying a label plus a fixed context, key, code and table model; when fired it
 * hands these to TableSupport.showColumns, so each menu entry keeps its own target.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DispatchAction extends AbstractAction {
    final AppContext context;
    final String key;
    final int code;
    final ObjectTableModel target;

    DispatchAction(String name, AppContext context, String key, int code, ObjectTableModel target) {
        super(name);
        this.context = context;
        this.key = key;
        this.code = code;
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        TableSupport.showColumns(context, key, code, target);
    }
}
