/*
 * Forwards each action event unchanged to the owning NewDocumentDialog's onManualNumberSelected
 * handler, keeping no state of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualNumberListener implements ActionListener {
    final NewDocumentDialog owner;
    ManualNumberListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onManualNumberSelected(e);
    }
}
