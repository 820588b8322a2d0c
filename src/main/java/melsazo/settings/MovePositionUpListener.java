/*
 * Forwards every action event, unchanged, to movePositionUp on the group panel given at
 * construction.
 */
package melsazo.settings;

/** Move position up. */
class MovePositionUpListener implements java.awt.event.ActionListener {
  final GroupPanel owner;

  MovePositionUpListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.movePositionUp(e);
  }
}
