/*
 * Action listener that passes each event it receives on to InvoiceSettingsPanel.onGrossSelected,
 * with the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondPanelListener implements ActionListener {

    final InvoiceSettingsPanel panel;

    SecondPanelListener(InvoiceSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onGrossSelected(evt);
    }
}
