package melsazo.settings;

/**
 * Sends every table selection change to handleTableClick with a null event, so the buttons follow
 * the selection and no dialog opens.
 */
class SelectionForwarder implements javax.swing.event.ListSelectionListener{
    final PaymentMethodPanel outer;

    SelectionForwarder(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
        outer.handleTableClick(null);
    }
}
