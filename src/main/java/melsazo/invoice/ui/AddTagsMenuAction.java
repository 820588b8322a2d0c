/*
 * Menu action labelled with the given text; triggering it ignores the event and calls the panel's
 * openDiscountChooser.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddTagsMenuAction extends AbstractAction {
    final InvoiceEditPanel owner;

    AddTagsMenuAction(InvoiceEditPanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openDiscountChooser();
    }
}
