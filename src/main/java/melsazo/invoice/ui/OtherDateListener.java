/*
 * Passes every action event straight to the owning NewDocumentDialog's onOtherDateSelected
 * handler, holding only that dialog reference.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OtherDateListener implements ActionListener {
    final NewDocumentDialog owner;
    OtherDateListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onOtherDateSelected(e);
    }
}
