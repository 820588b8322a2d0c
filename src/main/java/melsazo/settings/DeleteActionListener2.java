package melsazo.settings;

/**
 * Forwards the delete button's action to PaymentMethodPanel.deleteSelected, which asks for
 * confirmation and then removes the selected payment methods.
 */
class DeleteActionListener2 implements java.awt.event.ActionListener {
    final PaymentMethodPanel outer;

    DeleteActionListener2(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.deleteSelected(evt);
    }
}
