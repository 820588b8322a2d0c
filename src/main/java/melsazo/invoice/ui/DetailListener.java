package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event <code>ActionEvent</code> at a JButton (detail). The actual event handler
 * method onDetail is in the panel. The panel is passed, as a
 * constructor parameter, to each instance.
 */
class DetailListener implements ActionListener {

    /**
     * Panel whose onDetail handles the event. It is set once, in the constructor.
     */
    final InvoicePanel2 panel;

    DetailListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onDetail(event);
    }
}
