/*
 * Forwards each action event from its button to TemplateEditPanel.duplicateTemplate, which copies
 * the selected template under a free numbered name.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateAction implements ActionListener {

    private final TemplateEditPanel panel;

    DuplicateAction(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.duplicateTemplate(evt);
    }
}
