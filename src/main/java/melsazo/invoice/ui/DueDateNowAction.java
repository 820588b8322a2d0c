/*
 * Menu action labelled with the given text that ignores its event and calls the panel's
 * setDueInDays with 0.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DueDateNowAction extends AbstractAction {
    final InvoiceEditPanel owner;

    DueDateNowAction(InvoiceEditPanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.setDueInDays(0);
    }
}
