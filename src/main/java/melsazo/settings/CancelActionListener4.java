package melsazo.settings;

/**
 * Forwards the dialog's cancel button action to hideDialog, which closes PaymentMethodDialog
 * without saving anything.
 */
class CancelActionListener4 implements java.awt.event.ActionListener {
    final PaymentMethodDialog outer;

    CancelActionListener4(PaymentMethodDialog outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.hideDialog(evt);
    }
}
