/*
 * Calls TypeEditorPanel.onTableClicked with a null event on every selection change, so that method
 * receives selection updates as clicks without a mouse event.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CategorySelectionHandler implements ListSelectionListener {
    final TypeEditorPanel panel;
    CategorySelectionHandler(TypeEditorPanel solid) {
        panel = solid;
    }
    @Override
    public void valueChanged(ListSelectionEvent lse) {
        panel.onTableClicked(null);
    }
}
