/*
 * When the edit dialog reports back, reloads the template table and ignores the passed object, so
 * no row is reselected. Load errors are shown through the application context.
 */
package melsazo.settings;

import melsazo.ui.AppContext;
import melsazo.fromTemplate.EventSink;

class TemplateEditCallback implements EventSink {
    final InvoiceTemplatePanel adaptee;

    TemplateEditCallback(InvoiceTemplatePanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void accept(Object o) {
        try {
            adaptee.loadRows();
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
    
}
