package melsazo.settings;

/**
 * Passes mouse presses on the payment table to handleTableClick, which updates the buttons and
 * handles double clicks.
 */
class TableMouseAdapter4 extends java.awt.event.MouseAdapter {
    final PaymentMethodPanel outer;

    TableMouseAdapter4(PaymentMethodPanel paymentMethodPanel) {
        this.outer = paymentMethodPanel;
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent evt) {
        outer.handleTableClick(evt);
    }
}
