/*
 * Forwards each action event unchanged to pdfCustomer on the CustomerSupplierPanel given at
 * construction; the listener keeps no other state.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfCustomerActionListener implements ActionListener {

    final CustomerSupplierPanel owner;

    PdfCustomerActionListener(CustomerSupplierPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.pdfCustomer(evt);
    }

}
