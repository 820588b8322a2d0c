/*
 * Forwards a click to the column dialog's moveUp, which shifts the single selected shown column
 * one row higher.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpListener implements ActionListener {
    final ColumnDialog dialog;

    MoveUpListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.moveUp(e);
    }
}
