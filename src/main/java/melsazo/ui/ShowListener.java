/*
 * Forwards a click to the column dialog's showColumns, which moves the selected hidden columns
 * into the shown list.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowListener implements ActionListener {
    final ColumnDialog dialog;

    ShowListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.showColumns(e);
    }
}
