/*
 * Listener that passes each action event unchanged to RecordListPanel.onDeleteClicked on the panel
 * given at construction time.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableOpenListener implements ActionListener {

    final RecordListPanel controller;

    TableOpenListener(RecordListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onDeleteClicked(event);
    }
}
