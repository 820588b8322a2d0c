/*
 * Swing action carrying a label plus a fixed context, key, code and table model; when fired it
 * passes them to TableSupport.showSortDialog, so each entry targets its own table.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DispatchAltAction extends AbstractAction {
    final AppContext context;
    final String key;
    final int code;
    final ObjectTableModel target;

    DispatchAltAction(String name, AppContext context, String key, int code, ObjectTableModel target) {
        super(name);
        this.context = context;
        this.key = key;
        this.code = code;
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        TableSupport.showSortDialog(context, key, code, target);
    }
}
