/*
 * Forwards each action event to AddressPanel.onDuplicateClicked on the panel it was constructed
 * with, and does nothing else itself.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FifthButtonListener implements ActionListener {

    final AddressPanel owner;

    FifthButtonListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDuplicateClicked(e);
    }
}
