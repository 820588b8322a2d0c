package melsazo.settings;

/**
 * Runs after an edited payment method is saved: it reloads the panel's table and reselects the row
 * matching that method.
 */
class SavedCallback implements melsazo.fromTemplate.EventSink {
    final PaymentMethodPanel outer;

    SavedCallback(PaymentMethodPanel outer) {
        this.outer=outer;
    }

    @Override
    public void accept(Object bean) {
        outer.reloadTable();
        outer.selectRow(bean);
    }
}
