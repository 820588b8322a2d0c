/*
 * Rereads the selected row into the panel on every table selection change, passing no event so no
 * double-click handling runs.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener2 implements ListSelectionListener {
	final MailTemplatePanel owner;

	SelectionListener2(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void valueChanged(ListSelectionEvent evt) {
		owner.onTableClick(null);
	}
}
