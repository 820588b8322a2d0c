/*
 * Receives a copied position as the event argument, numbers and links it to the owning panel's
 * invoice, persists it, then updates the panel's list, totals, table and saved invoice in that
 * order.
 */
package melsazo.invoice.ui;

import melsazo.dict.InvoicePosition;
import melsazo.dictionary.InvoicePositionDao;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;

/**
 * Stores the copied position as the last one of the invoice and saves the new totals.
 */
class PositionCopyCallback implements EventSink {
    final InvoiceEditPanel owner;

    PositionCopyCallback(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object arg) {
        try {
            InvoicePosition pos = (InvoicePosition) arg;
            // Numbers the copy one past nextPositionNumber(), e.g. 3 gives 4; the argument must be
            // an InvoicePosition or the cast fails.
            pos.setPosition(owner.nextPositionNumber() + 1);
            pos.setInvoiceId(owner.invoice.getValue());
            InvoicePositionDao.save(pos);
            owner.positions.add(pos);
            owner.recalculateTotals();
            owner.refreshPositionTable();
            // Totals are recalculated before the invoice is saved so the stored invoice matches
            // its positions; any AppException is only shown, never rethrown.
            owner.invoicePanel.saveInvoice(true);
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }
}
