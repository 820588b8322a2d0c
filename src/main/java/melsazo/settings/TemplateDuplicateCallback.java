/*
 * When the duplicate dialog reports back, reloads the template table and then selects the passed
 * object, which must be an InvoiceTemplate. Load errors are shown through the application context.
 */
package melsazo.settings;

import melsazo.ui.AppContext;
import melsazo.fromTemplate.EventSink;
import melsazo.dict.InvoiceTemplate;

class TemplateDuplicateCallback implements EventSink {
    final InvoiceTemplatePanel adaptee;

    TemplateDuplicateCallback(InvoiceTemplatePanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void accept(Object o) {
        try {
            adaptee.loadRows();
            adaptee.selectRow((InvoiceTemplate) o);
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
    
}
