/*
 * Forwards each action event it receives to AddressPanel.onDefaultClicked on the panel passed to
 * its constructor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthButtonListener implements ActionListener {

    final AddressPanel owner;
    FourthButtonListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDefaultClicked(e);
    }
}
