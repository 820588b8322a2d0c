/*
 * Listener that passes each action event unchanged to RecordListPanel.onEditClicked on the panel
 * given at construction time.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableEditListener implements ActionListener {

    final RecordListPanel controller;

    TableEditListener(RecordListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onEditClicked(event);
    }
}
