/*
 * Forwards a press of the load-all button to LimitDialog.loadAll, which calls the callback and
 * then hides.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadAllListener implements ActionListener {
    final LimitDialog dialog;
    LoadAllListener(LimitDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.loadAll(evt);
    }
}
