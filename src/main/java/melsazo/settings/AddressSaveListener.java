/*
 * Hands every action event unchanged to the address panel's onSaveClicked method; the panel set at
 * construction is its only state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressSaveListener implements ActionListener {
    final AddressPanel panel;
    AddressSaveListener (AddressPanel addressPanel) {
        panel = addressPanel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSaveClicked(event);
    }
}
