/*
 * Relays each action event unchanged to openAddDialog on the product panel held in owner.
 */
package melsazo.settings;

class OpenAddDialogListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  OpenAddDialogListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent ev) {
    owner.openAddDialog(ev);
  }
}
