/*
 * Does the same as ProductSaveHandler: it reloads the InvoiceTypePanel table first and then
 * selects the returned type. An AppException goes to the error display, and a non-null result that
 * is not InvoiceSettings fails the cast.
 */
package melsazo.settings;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dict.InvoiceSettings;

class ProductSaveHandlerCopy
        implements melsazo.fromTemplate.EventSink
{
    final InvoiceTypePanel controller;

    ProductSaveHandlerCopy(InvoiceTypePanel c)
    {
        controller = c;
    }

    @Override
    public void accept(Object newType)
    {
        try
        {
            controller.reloadTable();
            controller.selectType((InvoiceSettings) newType);
        }
        catch (AppException ex)
        {
            AppContext.getInstance().showError(ex);
        }
    }
}
