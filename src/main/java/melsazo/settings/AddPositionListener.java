/*
 * Forwards every action event it receives, unchanged, to addPosition on the group panel given at
 * construction.
 */
package melsazo.settings;

/** Adds a position. */
class AddPositionListener implements java.awt.event.ActionListener {
  final GroupPanel owner;

  AddPositionListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.addPosition(e);
  }
}
