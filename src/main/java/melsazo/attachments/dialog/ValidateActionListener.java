package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the button beside the template box to the template editor.
 */
class ValidateActionListener implements ActionListener {

    final InvoiceMailDialog dialog;

    ValidateActionListener(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passes the click event on unchanged to the dialog given at construction.
        dialog.showTemplateDialog(event);
    }
}
