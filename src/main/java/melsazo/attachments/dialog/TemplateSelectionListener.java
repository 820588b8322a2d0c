/*
 * Hands each action event it receives to the dialog's onTemplateSelected; the dialog registers it
 * on its template combo box.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateSelectionListener implements ActionListener {

    final InvoiceMailDialog dialog;

    TemplateSelectionListener(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onTemplateSelected(event);
    }
    
}
