/*
 * Forwards each action event from its button to TemplateEditPanel.deleteSelected, which asks for
 * confirmation and then deletes the selected templates.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteAction2 implements ActionListener {

    private final TemplateEditPanel panel;

    DeleteAction2(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.deleteSelected(evt);
    }
}
