package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the refresh button: clears the filter and reloads the table.
 */
class UserGroupActionListener implements ActionListener {
	final UserGroupPanel owner;
	UserGroupActionListener(UserGroupPanel owner) { this.owner = owner; }
	/**
	 * Refresh clicks go to onClearFilter; the event itself is not used.
	 */
	@Override public void actionPerformed(ActionEvent ev) { owner.onClearFilter(ev); }
}
