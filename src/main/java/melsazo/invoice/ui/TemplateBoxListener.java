/*
 * Passes each action event to onTemplateChanged on the NewDocumentDialog given at construction, so
 * all handling of the change happens in that dialog.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateBoxListener implements ActionListener {
    final NewDocumentDialog owner;

    TemplateBoxListener(NewDocumentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onTemplateChanged(e);
    }
}
