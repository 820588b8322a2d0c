/*
 * Relays each action event to onThirdAction on the NewDocumentDialog given at construction, adding
 * no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdActionListener implements ActionListener {
    final NewDocumentDialog owner;
    ThirdActionListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onThirdAction(e);
    }
}
