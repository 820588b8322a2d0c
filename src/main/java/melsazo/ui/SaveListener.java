/*
 * Forwards a click to the column dialog's saveColumns, which stores the shown order and reloads
 * the caller's table.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {
    final ColumnDialog dialog;

    SaveListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.saveColumns(e);
    }
}
