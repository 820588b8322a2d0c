/*
 * Forwards every focus-gained event to the product panel's onFilterFocus method, keeping only that
 * panel.
 */
package melsazo.settings;

class FilterFocusListener extends java.awt.event.FocusAdapter {
  final ProductPanel owner;

  FilterFocusListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void focusGained(java.awt.event.FocusEvent e) {
    owner.onFilterFocus(e);
  }
}
