/*
 * Forwards each action event unchanged to pdfSupplier on the CustomerSupplierPanel given at
 * construction; the listener keeps no other state.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfSupplierActionListener implements ActionListener {

    final CustomerSupplierPanel owner;

    PdfSupplierActionListener(CustomerSupplierPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.pdfSupplier(evt);
    }

}
