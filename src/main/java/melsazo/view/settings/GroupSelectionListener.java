/*
 * Calls the group panel's onGroupSelectionChanged with null for every list selection event,
 * including ones still adjusting, passing none of the event's details.
 */
package melsazo.view.settings;

import melsazo.settings.GroupPanel;

/** Listens for group selection. */
class GroupSelectionListener implements javax.swing.event.ListSelectionListener {
  final GroupPanel owner;

  GroupSelectionListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void valueChanged(javax.swing.event.ListSelectionEvent e) {
    owner.onGroupSelectionChanged(null);
  }
}
