/*
 * Relays each action event unchanged to the panel's onNewStatusClicked handler; the panel
 * reference is fixed at construction.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {

    final TypeEditorPanel target;

    ActionForwarder(TypeEditorPanel panel) {
        target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onNewStatusClicked(e);
    }
    
}
