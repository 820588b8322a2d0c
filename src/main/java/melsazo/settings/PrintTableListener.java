/*
 * Sends each action event unchanged to printTable on the product panel fixed at construction.
 */
package melsazo.settings;

class PrintTableListener implements java.awt.event.ActionListener {
  final ProductPanel owner;

  PrintTableListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.printTable(e);
  }
}
