/*
 * Forwards every action event, unchanged, to movePositionDown on the group panel given at
 * construction.
 */
package melsazo.settings;

/** Move position down. */
class MovePositionDownListener implements java.awt.event.ActionListener {
  final GroupPanel owner;

  MovePositionDownListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.movePositionDown(e);
  }
}
