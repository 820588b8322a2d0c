/*
 * Forwards a click to the column dialog's moveDown, which shifts the single selected shown column
 * one row lower.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener2 implements ActionListener {
    final ColumnDialog dialog;

    MoveDownListener2(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.moveDown(e);
    }
}
