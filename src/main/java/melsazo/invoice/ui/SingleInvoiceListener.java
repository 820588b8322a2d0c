/*
 * Action listener that passes its event straight to SaveOptionsDialog.onSingleInvoice on the
 * dialog given to the constructor.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SingleInvoiceListener implements ActionListener {

    final SaveOptionsDialog dialog;

    SingleInvoiceListener(SaveOptionsDialog aThis) {
      this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      this.dialog.onSingleInvoice(e);
    }
  }
