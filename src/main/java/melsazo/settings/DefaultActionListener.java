package melsazo.settings;

/**
 * Forwards the default button's action to PaymentMethodPanel.setDefaultSelected, which makes the
 * selected row's method the only default.
 */
class DefaultActionListener implements java.awt.event.ActionListener {
    final PaymentMethodPanel outer;

    DefaultActionListener(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        outer.setDefaultSelected(evt);
    }
}
