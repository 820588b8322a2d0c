/*
 * Forwards a press of the document dialog's OK button to DocumentDialog.generate, passing the
 * event along unchanged.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentOkListener implements ActionListener {
    final DocumentDialog dialog;
    DocumentOkListener(DocumentDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.generate(evt);
    }
}
