/*
 * Relays each action event to onFourthAction on the NewDocumentDialog given at construction,
 * adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthActionListener implements ActionListener {
    final NewDocumentDialog owner;
    FourthActionListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onFourthAction(e);
    }
}
