/*
 * Persists a received InvoicePosition2, clears the PositionDao cache, reloads the product panel
 * and selects the saved position; AppException is reported through AppContext.
 */
package melsazo.settings;

import melsazo.dict.InvoicePosition2;

class ProductInsertListener implements melsazo.fromTemplate.EventSink {
  final ProductPanel owner;

  ProductInsertListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    try {
      InvoicePosition2 loaded = null;
      if (o instanceof InvoicePosition2) {
        loaded = (InvoicePosition2) o;
      }
      // instanceof is false for null, so null and non-position payloads both return here unsaved.
      if (loaded == null) {
        return;
      }
      melsazo.dictionary.PositionDao.save(loaded);
      melsazo.dictionary.PositionDao.clearCache();
      owner.refresh();
      owner.selectProduct(loaded);
    } catch (melsazo.ui.AppException ex) {
      melsazo.ui.AppContext.getInstance().showError(ex);
    }
  }
}
