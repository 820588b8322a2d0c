/*
 * Passes the cancel button's action to the templates panel's onCancel, which leaves edit mode and
 * discards or deletes the edited template.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelEditListener implements ActionListener {

    final DocumentTemplatesPanel panel;

    CancelEditListener(DocumentTemplatesPanel documentTemplatesPanel) {
        panel = documentTemplatesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onCancel(e);
    }    
}
