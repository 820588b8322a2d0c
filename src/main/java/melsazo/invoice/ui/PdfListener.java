package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event <code>ActionEvent</code> at a JButton (pdf). The actual event handler
 * method onPdf is in the panel. The panel is passed, as a
 * constructor parameter, to each instance.
 */
class PdfListener implements ActionListener {

    /**
     * Panel whose onPdf handles the event. It is set once, in the constructor.
     */
    final InvoicePanel2 panel;

    PdfListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPdf(event);
    }
}
