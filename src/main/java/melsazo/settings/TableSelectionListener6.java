/*
 * Reuses AddressPanel.onTableClicked for table selection changes, passing null instead of a mouse
 * event, so that handler runs here without an event.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener6 implements ListSelectionListener {

    final AddressPanel owner;

    TableSelectionListener6(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        this.owner.onTableClicked(null);
    }
}
