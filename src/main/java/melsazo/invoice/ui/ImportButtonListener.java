/*
 * Forwards each action event to InvoiceItemDialog.onSettingsClicked on the dialog given at
 * construction, adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportButtonListener implements ActionListener {
    final InvoiceItemDialog owner;

    ImportButtonListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSettingsClicked(e);
    }
}
