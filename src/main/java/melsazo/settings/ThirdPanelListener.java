/*
 * Action listener that passes each event it receives on to InvoiceSettingsPanel.onOpenSelected,
 * with the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdPanelListener implements ActionListener {

    final InvoiceSettingsPanel panel;

    ThirdPanelListener(InvoiceSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onOpenSelected(evt);
    }
}
