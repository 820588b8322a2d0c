/*
 * Passes every action event unchanged to the address panel's startEditing method, keeping no state
 * beyond that panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressEditListener implements ActionListener {
    final AddressPanel panel;
    AddressEditListener (AddressPanel addressPanel) {
        panel = addressPanel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.startEditing(event);
    }
}
