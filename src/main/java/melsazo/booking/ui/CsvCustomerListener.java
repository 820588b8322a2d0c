/*
 * Forwards each action event from the customer CSV button to the owning panel's exportCustomerCsv,
 * which builds a dated export name.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CsvCustomerListener implements ActionListener {

    final CustomerSupplierPanel panel;

    CsvCustomerListener(CustomerSupplierPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.exportCustomerCsv(event);
    }

}
