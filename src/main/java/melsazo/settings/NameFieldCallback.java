package melsazo.settings;

/**
 * When ListenerBinder fires the name field binding, this calls save on the owning dialog with a
 * null event.
 */
class NameFieldCallback implements melsazo.fromTemplate.EventSink {
    final PaymentMethodDialog outer;

    NameFieldCallback(PaymentMethodDialog outer) {
        this.outer=outer;
    }

    @Override
    public void accept(Object bean) {
        outer.save(null);
    }
}
