package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event <code>ActionEvent</code> at a JButton (add). The actual event handler
 * method onAdd is in the panel. The panel is passed, as a
 * constructor parameter, to each instance.
 */
class AddListener implements ActionListener {

    /**
     * Panel whose onAdd handles the event. It is set once, in the constructor.
     */
    final InvoicePanel2 panel;

    AddListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onAdd(event);
    }
}
