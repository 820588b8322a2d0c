package melsazo.invoice.ui;

import melsazo.dict.InvoicePosition2;
import melsazo.dictionary.PositionDao;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;

/**
 * Stores an edited article, then reloads the table and keeps the edited row selected.
 */
class EditCallback implements EventSink {
    final InvoiceItemDialog owner;

    EditCallback(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object eventData) {
        try {
            // Precondition: eventData is an InvoicePosition2; anything else throws
            // ClassCastException, which is not caught here.
            PositionDao.update((InvoicePosition2) eventData);
            // A failed update skips both the cache clear and the reload.
            PositionDao.clearCache();
            owner.refreshAndReselect();
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }
}
