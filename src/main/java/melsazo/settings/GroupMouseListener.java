/*
 * Forwards mouse presses to the group panel's onGroupMouse; MouseAdapter leaves all other mouse
 * events ignored.
 */
package melsazo.settings;

class GroupMouseListener extends java.awt.event.MouseAdapter {
  final GroupPanel owner;

  GroupMouseListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void mousePressed(java.awt.event.MouseEvent e) {
    owner.onGroupMouse(e);
  }
}
