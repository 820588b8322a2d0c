/*
 * Hands each action event, with the dialog given at construction, to the static
 * NewDocumentDialog.handleCancel, adding no logic.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
    final NewDocumentDialog owner;

    EscapeKeyListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NewDocumentDialog.handleCancel(this.owner, e);
    }
}
