/*
 * Forwards each action event from its button to TemplateEditPanel.addTemplate, so the add logic
 * stays inside the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddAction2 implements ActionListener {

    private final TemplateEditPanel panel;

    AddAction2(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.addTemplate(evt);
    }
}
