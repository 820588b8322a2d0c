package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event <code>ActionEvent</code> at a JButton (refresh). The actual event handler
 * method onReset is in the panel. The panel is passed, as a
 * constructor parameter, to each instance.
 */
class ResetListener implements ActionListener {

    /**
     * Panel whose onReset handles the event. It is set once, in the constructor.
     */
    final InvoicePanel2 panel;

    ResetListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onReset(event);
    }
}
