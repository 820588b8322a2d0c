package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event unchanged to NumberingPanel.jButton2ActionPerformed on the same panel.
 */
class SettingsRelay implements ActionListener {

    final NumberingPanel controller;

    SettingsRelay(NumberingPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.jButton2ActionPerformed(event);
    }
}
