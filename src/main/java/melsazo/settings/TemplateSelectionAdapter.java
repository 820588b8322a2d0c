/*
 * Relays every selection change to onTableMouse with a null event, so the edit, delete and
 * duplicate buttons follow the selection without triggering double-click handling.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;

class TemplateSelectionAdapter implements javax.swing.event.ListSelectionListener {
    final InvoiceTemplatePanel adaptee;

    TemplateSelectionAdapter(InvoiceTemplatePanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void valueChanged(ListSelectionEvent lse) {
        adaptee.onTableMouse( null);
    }
}
