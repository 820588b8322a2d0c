package melsazo.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection listener of the user group table; selection changes are ignored.
 */
class UserGroupSelectionListener implements ListSelectionListener {
	final UserGroupPanel owner;
	UserGroupSelectionListener(UserGroupPanel owner) { this.owner = owner; }
	/**
	 * The body is empty, so a selection change has no effect through this listener.
	 */
	@Override public void valueChanged(ListSelectionEvent ev) {
	}
}
