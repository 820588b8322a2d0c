/*
 * Passes every action event straight to the owning NewDocumentDialog's onTakeDateSelected handler,
 * holding only that dialog reference.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TakeDateListener implements ActionListener {
    final NewDocumentDialog owner;
    TakeDateListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onTakeDateSelected(e);
    }
}
