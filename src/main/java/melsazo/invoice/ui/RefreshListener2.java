/*
 * Forwards clicks on the dialog's refresh button to onRefreshClicked, which starts another
 * background balance load.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener2
    implements ActionListener {
    final PostalInvoiceDialog dialog;

    RefreshListener2(PostalInvoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onRefreshClicked(ae);
    }
}
