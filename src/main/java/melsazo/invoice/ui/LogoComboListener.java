package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.onLogoChanged on the panel given at construction,
 * adding no logic of its own.
 */
class LogoComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    LogoComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onLogoChanged(e);
    }
}
