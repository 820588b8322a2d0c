/*
 * Forwards clicks on the top-up button to onTopUpClicked, which opens the URL built there in a
 * browser.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TopUpListener
    implements ActionListener {
    final PostalInvoiceDialog dialog;

    TopUpListener(PostalInvoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onTopUpClicked(ae);
    }
}
