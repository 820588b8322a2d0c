/*
 * Keeps the remove button enabled exactly while at least one table row is selected, reading the
 * dialog's package-private table and removeButton fields on every selection change.
 */
package melsazo.attachments.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RemoveButtonSelectionListener implements ListSelectionListener {

    final AttachmentDialog owner;

    RemoveButtonSelectionListener(AttachmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        this.owner.removeButton.setEnabled(owner.table.getSelectedRowCount() > 0);
    }
}
