/*
 * Sends each action event unchanged to exportCsv on the owning product panel.
 */
package melsazo.settings;

class ExportCsvListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  ExportCsvListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent v) {
    owner.exportCsv(v);
  }
}
