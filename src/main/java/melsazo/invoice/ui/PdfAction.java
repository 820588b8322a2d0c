package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event on to the owning InvoicePanel's onExportPdf method, adding no logic of
 * its own.
 */
class PdfAction implements ActionListener {
    final InvoicePanel owner;

    PdfAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onExportPdf(e);
    }
}
