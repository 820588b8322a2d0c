package melsazo.settings;

/**
 * Hides the owning PaymentMethodDialog on any action it receives; setupWindow binds it to the
 * Escape key on the dialog's root pane.
 */
class CloseActionListener implements java.awt.event.ActionListener {
    final PaymentMethodDialog outer;

    CloseActionListener(PaymentMethodDialog outer) {
        this.outer=outer;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        outer.setVisible(false);
    }
}
