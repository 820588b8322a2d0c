/*
 * Action listener that passes each event it receives on to InvoiceSettingsPanel.onNetSelected,
 * with the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstPanelListener implements ActionListener {

    final InvoiceSettingsPanel panel;

    FirstPanelListener(InvoiceSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onNetSelected(evt);
    }
}
