/*
 * Forwards the add button's action to onNew, which stores an empty template and opens it for
 * editing in the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTemplateListener implements ActionListener {
    
    final DocumentTemplatesPanel panel;

    NewTemplateListener(DocumentTemplatesPanel documentTemplatesPanel) {
        panel = documentTemplatesPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onNew(e);
    }   
}
