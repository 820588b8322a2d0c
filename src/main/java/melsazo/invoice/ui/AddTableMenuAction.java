/*
 * Menu action labelled with the given text; triggering it drops the event and calls the panel's
 * openGroupChooser.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddTableMenuAction extends AbstractAction {
    final InvoiceEditPanel owner;

    AddTableMenuAction(InvoiceEditPanel owner, String text) {
        // The text becomes the action's name, which a menu item built from this action shows as
        // its label.
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openGroupChooser();
    }
}
