/*
 * Relays each action event to onRefreshStatus on the NewDocumentDialog given at construction,
 * adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshStatusListener implements ActionListener {
    final NewDocumentDialog owner;
    RefreshStatusListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onRefreshStatus(e);
    }
}
