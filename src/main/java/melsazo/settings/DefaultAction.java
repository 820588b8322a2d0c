/*
 * Forwards each action event from its button to TemplateEditPanel.setDefault, which makes the
 * selected template the only default.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultAction implements ActionListener {

    private final TemplateEditPanel panel;

    DefaultAction(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.setDefault(evt);
    }
}
