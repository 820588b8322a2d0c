/*
 * Sends each action event unchanged to generatePdf on the product panel fixed at construction.
 */
package melsazo.settings;

class GeneratePdfListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  GeneratePdfListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent ev) {
    owner.generatePdf(ev);
  }
}
