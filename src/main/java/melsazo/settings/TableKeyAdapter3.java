package melsazo.settings;

/**
 * Passes key presses on the payment table to handleKeyPressed, where Enter accepts the entry once
 * an EntryDialog is set.
 */
class TableKeyAdapter3 extends java.awt.event.KeyAdapter {
    final PaymentMethodPanel outer;

    TableKeyAdapter3(PaymentMethodPanel paymentMethodPanel) {
        this.outer = paymentMethodPanel;
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent evt) {
        outer.handleKeyPressed(evt);
    }
}
