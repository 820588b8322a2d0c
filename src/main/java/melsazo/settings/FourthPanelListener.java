/*
 * Action listener that passes each event it receives on to InvoiceSettingsPanel.onPaidSelected,
 * with the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthPanelListener implements ActionListener {

    final InvoiceSettingsPanel panel;

    FourthPanelListener(InvoiceSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPaidSelected(evt);
    }
}
