/*
 * Forwards each action event from the component it is registered on to InvoiceTypePanel.onHelp, so
 * the handling stays inside that panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListPanelEditAction implements ActionListener {

    private final InvoiceTypePanel panel;

    ListPanelEditAction(InvoiceTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onHelp(evt);
    }
}
