package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event unchanged to NumberingPanel.onRefresh on the same panel.
 */
class SettingsRelay implements ActionListener {

    final NumberingPanel controller;

    SettingsRelay(NumberingPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onRefresh(event);
    }
}
