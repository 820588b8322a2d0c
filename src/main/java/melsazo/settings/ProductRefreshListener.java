/*
 * Reloads the product panel on every event, ignoring whatever object the event carries.
 */
package melsazo.settings;

class ProductRefreshListener implements melsazo.fromTemplate.EventSink {
  final ProductPanel owner;

  ProductRefreshListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    owner.refresh();
  }
}
