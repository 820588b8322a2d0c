/*
 * Forwards each action event unchanged to the owning NewDocumentDialog's onSubtypeChanged handler,
 * keeping no state of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubtypeChangedListener implements ActionListener {
    final NewDocumentDialog owner;
    SubtypeChangedListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onSubtypeChanged(e);
    }
}
