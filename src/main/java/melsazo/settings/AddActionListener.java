/*
 * Forwards the add button's action to PaymentMethodPanel.openAddDialog, which opens a dialog for a
 * new payment method.
 */
package melsazo.settings;

class AddActionListener implements java.awt.event.ActionListener {
    final PaymentMethodPanel outer;

    AddActionListener(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.openAddDialog(evt);
    }
}
