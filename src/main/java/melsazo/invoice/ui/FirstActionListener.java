/*
 * Relays each action event to onFirstAction on the NewDocumentDialog given at construction, adding
 * no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionListener implements ActionListener {
    final NewDocumentDialog owner;
    FirstActionListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onFirstAction(e);
    }
}
