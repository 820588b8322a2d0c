/*
 * Action listener that passes each event it receives on to InvoiceSettingsPanel.saveSettings, with
 * the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FifthPanelListener implements ActionListener {

    final InvoiceSettingsPanel panel;

    FifthPanelListener(InvoiceSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.saveSettings(evt);
    }
}
