/*
 * Passes every key press on the table to TemplateEditPanel.handleTableKey, where Enter can accept
 * the selected entry.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyHandler extends KeyAdapter {

    private final TemplateEditPanel panel;

    TableKeyHandler(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        panel.handleTableKey(evt);
    }
}
