package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the third button's action to the panel's delete handler.
 */
class ThirdButtonListener implements ActionListener {

    final AddressPanel owner;

    ThirdButtonListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDeleteClicked(e);
    }
}
