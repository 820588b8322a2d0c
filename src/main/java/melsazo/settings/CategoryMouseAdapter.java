/*
 * Passes each mouse press on the component it is attached to, with its event, to
 * TypeEditorPanel.onTableClicked.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CategoryMouseAdapter extends MouseAdapter {
    final TypeEditorPanel panel;
    CategoryMouseAdapter(TypeEditorPanel solid) {
        super();
        panel = solid;
    }
    @Override
    public void mousePressed(MouseEvent me) {
        panel.onTableClicked(me);
    }
}
