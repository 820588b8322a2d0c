/*
 * Hands each action event, unchanged, to editPosition on the group panel fixed at construction.
 */
package melsazo.settings;

/** Edit position. */
class EditPositionListener implements java.awt.event.ActionListener {
  final GroupPanel owner;

  EditPositionListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.editPosition(e);
  }
}
