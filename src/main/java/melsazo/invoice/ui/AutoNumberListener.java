/*
 * Forwards each action event unchanged to the owning NewDocumentDialog's onAutoNumberSelected
 * handler, keeping no state of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoNumberListener implements ActionListener {
    final NewDocumentDialog owner;
    AutoNumberListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onAutoNumberSelected(e);
    }
}
