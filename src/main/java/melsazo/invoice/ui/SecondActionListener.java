/*
 * Relays each action event to onSecondAction on the NewDocumentDialog given at construction,
 * adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionListener implements ActionListener {
    final NewDocumentDialog owner;
    SecondActionListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onSecondAction(e);
    }
}
