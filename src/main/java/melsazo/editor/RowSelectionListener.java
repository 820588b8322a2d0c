/*
 * Receives selection changes of the DictPanel table, registered in registerListeners; its handler
 * performs no action.
 */
package melsazo.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener {

    final DictPanel panel;

    RowSelectionListener(DictPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
    }
}
