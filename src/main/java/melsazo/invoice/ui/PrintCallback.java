/*
 * Callback with deliver for each InvoicePosition2 and complete to signal the end.
 */
package melsazo.invoice.ui;

import melsazo.dict.InvoicePosition2;

public interface PrintCallback {
    void deliver(InvoicePosition2 pos);
    void complete();
}
