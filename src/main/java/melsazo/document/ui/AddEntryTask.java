/*
 * Takes a document position, numbers it after the panel's current one, ties it to the panel's
 * document and saves it. Only then is it added to the list, the totals recalculated and the table
 * refreshed; an AppException is shown as an error.
 */
package melsazo.document.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dict.DocumentPosition;
import melsazo.dictionary.DokumentenpositionDao;

class AddEntryTask implements EventSink {
	final InvoiceEditPanel owner;

	AddEntryTask(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void accept(Object arg) {
		try {
			DocumentPosition pos = (DocumentPosition) arg;
			// For example, if nextPosition() returns 3, the new entry gets position 4.
			pos.setPosition(owner.nextPosition() + 1);
			pos.setDocumentId(owner.document.getId());
			DokumentenpositionDao.save(pos);
			owner.items.add(pos);
			owner.recalculateTotals();
			owner.refreshItemTable();
			owner.listener.setIndex(0);
		} catch (AppException e) {
			AppContext.getInstance().showError(e);
		}
	}
}
