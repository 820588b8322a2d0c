package melsazo.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double-click on a row of the picker table accepts the entry dialog.
 */
final class RowClickListener extends MouseAdapter {
    final EntryDialog dialog;

    RowClickListener(EntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only the second click of a run accepts. A third quick click reports count 3 and does
        // nothing.
        if (e.getClickCount() == 2) {
            dialog.accept();
        }
    }
}
