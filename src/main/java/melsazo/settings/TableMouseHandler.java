/*
 * Passes every mouse press on the table to TemplateEditPanel.handleTableMouse, whose click count
 * lets a double-click accept the entry.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseHandler extends MouseAdapter {

    private final TemplateEditPanel panel;

    TableMouseHandler(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        panel.handleTableMouse(evt);
    }
}
