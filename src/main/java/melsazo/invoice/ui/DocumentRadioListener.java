/*
 * Action listener that forwards each event it receives to the new-document dialog's
 * onDocumentSelected.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentRadioListener implements ActionListener {
    final NewDocumentDialog owner;

    DocumentRadioListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDocumentSelected(e);
    }
}
