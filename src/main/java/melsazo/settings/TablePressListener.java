/*
 * Forwards mouse presses to its panel; releases, clicks and other events keep MouseAdapter's empty
 * defaults, so the panel never sees them.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes every mouse press to RecordListPanel.onTableMouse.
 */
class TablePressListener extends MouseAdapter {

    final RecordListPanel controller;

    TablePressListener(RecordListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        controller.onTableMouse(event);
    }
}
