/*
 * When an edit dialog reports back, reloads the InvoiceTypePanel table and then selects the
 * returned type. A non-null result that is not InvoiceSettings fails the cast, and an AppException
 * is shown to the user.
 */
package melsazo.settings;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dict.InvoiceSettings;

class ProductSaveHandler implements melsazo.fromTemplate.EventSink
{
    final InvoiceTypePanel controller;

    ProductSaveHandler(InvoiceTypePanel c)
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
