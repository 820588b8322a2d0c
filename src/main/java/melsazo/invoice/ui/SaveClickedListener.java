/*
 * Passes every action event straight to the owning NewDocumentDialog's onSaveClicked handler,
 * holding only that dialog reference.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickedListener implements ActionListener {
    final NewDocumentDialog owner;
    SaveClickedListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onSaveClicked(e);
    }
}
