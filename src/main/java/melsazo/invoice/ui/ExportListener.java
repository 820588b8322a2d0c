package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event <code>ActionEvent</code> at a JButton (export). The actual event handler
 * method onExport is in the panel. The panel is passed, as a
 * constructor parameter, to each instance.
 */
class ExportListener implements ActionListener {

    /**
     * Panel whose onExport handles the event. It is set once, in the constructor.
     */
    final InvoicePanel2 panel;

    ExportListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onExport(event);
    }
}
