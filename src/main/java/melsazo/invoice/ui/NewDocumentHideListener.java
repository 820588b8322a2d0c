/*
 * Hides the owning NewDocumentDialog on any action event without disposing it, so the same dialog
 * instance can be shown again.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewDocumentHideListener implements ActionListener {
    final NewDocumentDialog owner;
    NewDocumentHideListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.setVisible(false);
    }
}
