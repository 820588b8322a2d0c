/*
 * Runs after a new payment method is saved: it reloads the panel's table, then selects the saved
 * method's row.
 */
package melsazo.settings;

class AddedCallback implements melsazo.fromTemplate.EventSink {
    final PaymentMethodPanel outer;

    AddedCallback(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void accept(Object bean) {
        outer.reloadTable();
        outer.selectRow(bean);
    }
}
