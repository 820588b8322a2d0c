/*
 * Forwards a click to the column dialog's hideColumns, which moves the selected shown columns to
 * the hidden list.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideListener implements ActionListener {
    final ColumnDialog dialog;

    HideListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.hideColumns(e);
    }
}
