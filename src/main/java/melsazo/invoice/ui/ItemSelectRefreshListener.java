/*
 * Receives an invoice position through the EventSink callback and performs the same steps as the
 * selection handler: save it, clear PositionDao's cache, refresh the owner's table and select the
 * position. Data of any other type is ignored, and an AppException is reported through AppContext
 * instead of propagating.
 */
package melsazo.invoice.ui;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;
import melsazo.fromTemplate.EventSink;

class ItemSelectRefreshListener implements EventSink {
    ItemSelectRefreshListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }
    final InvoiceItemDialog owner;

    @Override
    public void accept(Object eventData) {
        try {
            InvoicePosition2 pos = null;
            if (eventData instanceof InvoicePosition2) {
                pos = ((InvoicePosition2) eventData);
            }
            if (pos == null) {
                return;
            }
            PositionDao.save(pos);
            PositionDao.clearCache();
            owner.refreshTable();
            InvoiceItemDialog.callSelectItem(owner, pos);
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }
}
