/*
 * Relays each action event unchanged to duplicateSelected on the product panel fixed at
 * construction.
 */
package melsazo.settings;

class DuplicateSelectedListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  DuplicateSelectedListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent ev) {
    owner.duplicateSelected(ev);
  }
}
