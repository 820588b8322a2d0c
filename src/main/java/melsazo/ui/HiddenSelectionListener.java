/*
 * Refreshes the dialog's button states when the hidden table's selection changes, but only after
 * the constructor has set initialized.
 */
package melsazo.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class HiddenSelectionListener implements ListSelectionListener {
    final ColumnDialog dialog;

    HiddenSelectionListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (dialog.initialized) {
            dialog.updateButtons();
        }
    }
}
