package melsazo.invoice.ui;

import melsazo.fromTemplate.EventSink;

/**
 * Called once the letter is sent: shows the sent date on the post button.
 */
class TemplateCallback implements EventSink {
    final InvoicePanel owner;

    TemplateCallback(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object event) {
        // The event's content is ignored; only the button is refreshed.
        owner.updatePostButton();
    }
}
