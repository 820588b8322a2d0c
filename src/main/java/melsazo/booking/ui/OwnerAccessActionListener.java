package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to printSupplier on the owning CustomerSupplierPanel.
 */
class OwnerAccessActionListener implements ActionListener {

    final CustomerSupplierPanel owner;

    OwnerAccessActionListener(CustomerSupplierPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.printSupplier(evt);
    }

}
