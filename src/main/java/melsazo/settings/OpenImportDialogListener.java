/*
 * Relays each action event unchanged to openImportDialog on the product panel held in owner.
 */
package melsazo.settings;

class OpenImportDialogListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  OpenImportDialogListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent ev) {
    owner.openImportDialog(ev);
  }
}
