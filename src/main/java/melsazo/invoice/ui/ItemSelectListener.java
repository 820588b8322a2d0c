/*
 * Handles a selected invoice position delivered through the EventSink callback: it saves the
 * position, clears PositionDao's cache, refreshes the owner's table, then selects that position in
 * the dialog. Event data that is not an InvoicePosition2 is ignored, and an AppException from any
 * step is shown through AppContext.
 */
package melsazo.invoice.ui;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;
import melsazo.fromTemplate.EventSink;

class ItemSelectListener implements EventSink {
    ItemSelectListener(InvoiceItemDialog owner) {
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
            // A null or wrongly typed payload stops here, so nothing is saved and the table is not
            // refreshed.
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
