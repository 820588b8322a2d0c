package melsazo.attachments.dialog;

import melsazo.fromTemplate.EventSink;

/**
 * Told by the attachment list after each change; updates the attachment count of the mail dialog.
 */
class CallbackHandler implements EventSink {

    final InvoiceMailDialog dialog;

    CallbackHandler(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object result) {
        // The result is ignored, and the count is read again from the dialog.
        dialog.updateAttachmentCount();
    }
}
