/*
 * Relays each action event unchanged to deleteSelected on the product panel held in owner.
 */
package melsazo.settings;

class DeleteSelectedListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  DeleteSelectedListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent ev) {
    owner.deleteSelected(ev);
  }
}
