package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A listener for an invoice item selection made by the user.
 * It is used to update the dialog accordingly.
 */
class PositionMouseAdapter extends MouseAdapter {
    
    final GroupPanel panel;
    
    PositionMouseAdapter(GroupPanel panel) {
        this.panel = panel;
    }
    
    /**
     * On a mouse press update the window.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        // Runs on press, while the selection may already reflect the click; the click count there
        // drives double-click editing.
        panel.onPositionSelectionChanged(e);
    }

}
