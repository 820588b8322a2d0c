/*
 * Runs TemplateEditPanel.handleTableMouse with a null event on every selection change, refreshing
 * buttons and details without triggering double-click acceptance.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionHandler implements ListSelectionListener {

    private final TemplateEditPanel panel;

    TableSelectionHandler(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.handleTableMouse(null);
    }
}
