/*
 * Forwards an action event unchanged to the addType method of the TypeEditorPanel passed in at
 * construction.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryAddAction implements ActionListener {
    final TypeEditorPanel panel;
    CategoryAddAction(TypeEditorPanel solid) {
        panel = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.addType(ae);
    }
}
