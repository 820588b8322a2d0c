package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to exportSupplierCsv on the owning CustomerSupplierPanel.
 */
class OwnerAccessAltActionListener implements ActionListener {

    final CustomerSupplierPanel owner;

    OwnerAccessAltActionListener(CustomerSupplierPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportSupplierCsv(evt);
    }

}
