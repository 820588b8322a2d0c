/*
 * Forwards each action event it receives to AddressPanel.onAddClicked on the panel passed to its
 * constructor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondButtonListener implements ActionListener {

    final AddressPanel owner;

    SecondButtonListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onAddClicked(e);
    }
}
