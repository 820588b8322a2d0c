/*
 * Button listener that passes each action event unchanged to NumberingPanel.onEdit on the panel
 * given to the constructor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsSaveRelay implements ActionListener {

    final NumberingPanel controller;

    SettingsSaveRelay(NumberingPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onEdit(event);
    }
}
