/*
 * Updates a received InvoicePosition2 through PositionDao, clears the cache, reloads the table and
 * reselects the first previously selected row; AppException is shown via AppContext.
 */
package melsazo.settings;

import melsazo.ui.AppContext;

class ProductUpdateListener implements melsazo.fromTemplate.EventSink {
  final ProductPanel owner;

  ProductUpdateListener(ProductPanel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    try {
      melsazo.dictionary.PositionDao.update((melsazo.dict.InvoicePosition2) o);
      melsazo.dictionary.PositionDao.clearCache();
      // keep the edited row selected after reloading the table
      int selectedRow = owner.table.getSelectedRows()[0];
      owner.refresh();
      // Restores by index, making whichever row now sits there the only selection.
      owner.table.setRowSelectionInterval(selectedRow, selectedRow);
      owner.table.requestFocus();
    } catch (melsazo.ui.AppException ex) {
      AppContext.getInstance().showError(ex);
    }
  }
}
