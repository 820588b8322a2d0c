/*
 * Shows a text component's context menu on the platform's popup trigger. It first focuses the
 * component and enables or disables two items depending on whether the component is editable.
 */
package melsazo.fromTemplate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

final class PopupMenuMouseListener extends MouseAdapter {

    final JTextComponent component;
    final JPopupMenu menu;

    PopupMenuMouseListener(JTextComponent comp, JPopupMenu menu) {
        this.component = comp;
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Other platforms report the popup trigger on mouse press.
        mouseReleased(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            if (component.isEditable()) {
                // With the order built in TextFieldUtils.addContextMenu, index 2 is cut and index
                // 4 is select all; index 3 is the separator.
                menu.getComponent(2).setEnabled(true);
                menu.getComponent(4).setEnabled(true);
            } else {
                menu.getComponent(2).setEnabled(false);
                menu.getComponent(4).setEnabled(false);
            }
            component.requestFocus();
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
