/*
 * Forwards the attached button's action event to the owning InvoiceItemDialog's onSettingsClicked.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for opening the settings dialog for positions
 */
class SettingsActionListener implements ActionListener {
    final InvoiceItemDialog owner;

    SettingsActionListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        owner.onSettingsClicked(ev);
    }
}
