/*
 * Forwards each action event from its button to TemplateEditPanel.onSave, which performs the save
 * through getCount.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAction2 implements ActionListener {

    private final TemplateEditPanel panel;

    SaveAction2(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSave(evt);
    }
}
