/*
 * Forwards each action event from its button to TemplateEditPanel.onCancelClicked, which leaves
 * edit mode and restores the stored field values.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction2 implements ActionListener {

    private final TemplateEditPanel panel;

    CancelAction2(TemplateEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onCancelClicked(evt);
    }
}
