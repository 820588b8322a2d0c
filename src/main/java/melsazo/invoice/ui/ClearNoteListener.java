/*
 * Passes every action event straight to the owning NewDocumentDialog's onClearNoteClicked handler,
 * holding only that dialog reference.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearNoteListener implements ActionListener {
    final NewDocumentDialog owner;
    ClearNoteListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onClearNoteClicked(e);
    }
}
