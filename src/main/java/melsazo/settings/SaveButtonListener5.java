/*
 * Passes clicks on the invoice settings save button on to the panel's onSaveClicked, together with
 * the event.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener5 implements ActionListener
{
    final InvoiceSettingsPanel2 panel;

    SaveButtonListener5(InvoiceSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSaveClicked(e);
    }
}
