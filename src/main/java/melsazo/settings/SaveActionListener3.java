package melsazo.settings;

/**
 * Forwards the save button's action to PaymentMethodDialog.save, which inserts or updates the
 * method and hides the dialog.
 */
class SaveActionListener3 implements java.awt.event.ActionListener {
    final PaymentMethodDialog outer;

    SaveActionListener3(PaymentMethodDialog outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.save(evt);
    }
}
