package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event, with the dialog given at construction, to the static
 * NewDocumentDialog.handleOpenSelected, adding no logic.
 */
class OpenRadioListener implements ActionListener {
    final NewDocumentDialog owner;

    OpenRadioListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NewDocumentDialog.handleOpenSelected(this.owner, e);
    }
}
