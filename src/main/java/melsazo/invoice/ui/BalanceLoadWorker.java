/*
 * Loads the balance shown in a PostalInvoiceDialog on a SwingWorker thread: doInBackground calls
 * loadBalanceText, which formats the dialog's cent value through Money and writes it into
 * balanceField, always returning an empty string.
 */
package melsazo.invoice.ui;

import javax.swing.SwingWorker;

import melsazo.ui.Money;

class BalanceLoadWorker
    extends SwingWorker {
    final PostalInvoiceDialog dialog;

    BalanceLoadWorker(PostalInvoiceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    protected String loadBalanceText() {
        try {
            int standValue = dialog.fetchStandValue();
            Money stand = Money.fromCents(standValue);
            this.dialog.balanceField.setText(stand.toDisplayString());
        } catch (Exception ex) {
        }
        return "";
    }

    @Override
    protected void done() {
    }

    @Override
    protected Object doInBackground() {
        return loadBalanceText();
    }
}
