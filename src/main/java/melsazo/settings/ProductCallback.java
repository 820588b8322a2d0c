/*
 * Receives what a product edit dialog returns. An InvoicePosition2 is saved, the position cache is
 * cleared, the panel is reloaded and the position is selected. Null or any other type is ignored,
 * and an AppException is shown to the user.
 */
package melsazo.settings;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;

class ProductCallback implements melsazo.fromTemplate.EventSink
{
    final ProductPanel panel;

    ProductCallback(ProductPanel p)
    {
        panel = p;
    }

    @Override
    public void accept(Object result)
    {
        try
        {
            InvoicePosition2 p = null;

            if (result instanceof InvoicePosition2)
            {
                p = (InvoicePosition2) result;
            }

            if (p == null)
            {
                return;
            }

            PositionDao.save(p);
            PositionDao.clearCache();
            panel.refresh();
            // Runs after refresh, because selectProduct searches the freshly rebuilt products list
            // by id.
            panel.selectProduct(p);
        }
        catch (AppException ex)
        {
            AppContext.getInstance().showError(ex);
        }
    }
}
