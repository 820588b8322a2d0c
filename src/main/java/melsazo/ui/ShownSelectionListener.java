/*
 * Refreshes the dialog's button states when the shown table's selection changes, but only after
 * the constructor has set initialized.
 */
package melsazo.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ShownSelectionListener implements ListSelectionListener {
    final ColumnDialog dialog;

    ShownSelectionListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (dialog.initialized) {
            dialog.updateButtons();
        }
    }
}
