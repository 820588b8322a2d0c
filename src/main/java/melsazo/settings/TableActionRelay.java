package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the menu action to RecordListPanel.onAddClicked without changing the
 * event.
 */
class TableActionRelay implements ActionListener {

    final RecordListPanel controller;

    TableActionRelay(RecordListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onAddClicked(event);
    }
}
