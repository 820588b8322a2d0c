/*
 * Event sink for an InvoiceTypePanel. The entry must be an InvoiceSettings, or the cast throws
 * ClassCastException. An AppException from reloading or filling is shown through AppContext, and a
 * failed reload skips the fill.
 */
package melsazo.settings;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dict.InvoiceSettings;
import melsazo.fromTemplate.EventSink;

/**
 * Reloads the panel's table and shows the given entry.
 */

class ListPanelReloadCallback implements EventSink {

    private final InvoiceTypePanel panel;

    ListPanelReloadCallback(InvoiceTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object entry) {
        try {
            panel.reloadTable();
            panel.fillFields((InvoiceSettings) entry);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
}
