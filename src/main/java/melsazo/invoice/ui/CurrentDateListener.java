/*
 * Action listener that passes each event it receives to the new-document dialog's
 * onCurrentDateSelected.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CurrentDateListener implements ActionListener {
    final NewDocumentDialog owner;

    CurrentDateListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onCurrentDateSelected(e);
    }
}
