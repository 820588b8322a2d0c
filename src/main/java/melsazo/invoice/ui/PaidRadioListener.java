package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event, with the dialog given at construction, to the static
 * NewDocumentDialog.handlePaidSelected, adding no logic.
 */
class PaidRadioListener implements ActionListener {
    final NewDocumentDialog owner;

    PaidRadioListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NewDocumentDialog.handlePaidSelected(this.owner, e);
    }
}
