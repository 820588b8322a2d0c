/*
 * Menu action labelled with the given text; triggering it calls the panel's copySelectedPosition,
 * just as CopyMenuItemListener does.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyPositionMenuAction extends AbstractAction {
    final InvoiceEditPanel owner;

    CopyPositionMenuAction(InvoiceEditPanel owner, String text) {
        // The text is stored as the action's name, so a menu item built from it shows this label.
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.copySelectedPosition();
    }
}
