package melsazo.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

final class ContextMenuMouseAdapter extends MouseAdapter {
    final JTextComponent component;
    final JPopupMenu menu;

    ContextMenuMouseAdapter(JTextComponent component, JPopupMenu menu) {
        super();
        this.component = component;
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // Other platforms report the popup gesture on press, so the same handling applies.
        mouseReleased(event);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // isPopupTrigger is checked on release, which is when some platforms report the popup
        // gesture.
        if (event.isPopupTrigger()) {
            // Indexes follow the add order in TextFieldHelper.addContextMenu: 0 paste, 1 copy, 2
            // cut, 3 separator, 4 select all. Paste stays enabled even on read-only components.
            if (component.isEditable()) {
                // enable the menu entries at positions 2 and 4 (cut, select all)
                menu.getComponent(2).setEnabled(true);
                menu.getComponent(4).setEnabled(true);
            } else {
                // disable the menu entries at positions 2 and 4 (cut, select all)
                menu.getComponent(2).setEnabled(false);
                menu.getComponent(4).setEnabled(false);
            }
            // Focus is taken first so the chosen action works on this component.
            component.requestFocus();
            menu.show(event.getComponent(),
                    event.getX(),
                    event.getY());
        }
    }
}
