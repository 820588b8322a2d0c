/*
 * Passes each action event, unchanged, to deletePositions on the group panel supplied when the
 * listener is built.
 */
package melsazo.settings;

/** Remove selected positions. */
class DeletePositionsListener implements java.awt.event.ActionListener {
  final GroupPanel owner;

  DeletePositionsListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.deletePositions(e);
  }
}
