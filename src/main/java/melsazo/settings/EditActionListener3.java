package melsazo.settings;

/**
 * Forwards the edit button's action to PaymentMethodPanel.openEditDialog, which edits the single
 * selected payment method in a dialog.
 */
class EditActionListener3 implements java.awt.event.ActionListener {
    final PaymentMethodPanel outer;

    EditActionListener3(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.openEditDialog(evt);
    }
}
