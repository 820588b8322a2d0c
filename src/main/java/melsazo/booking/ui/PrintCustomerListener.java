/*
 * Forwards each action event from the customer print button unchanged to the panel's
 * printCustomer, which opens a print dialog for the customer table.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintCustomerListener implements ActionListener {

    final CustomerSupplierPanel panel;

    PrintCustomerListener(CustomerSupplierPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.printCustomer(event);
    }
}
