/*
 * Forwards an action event unchanged to the onCancelClicked method of the TypeEditorPanel passed
 * in at construction.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryEditAction implements ActionListener {
    final TypeEditorPanel panel;
    CategoryEditAction(TypeEditorPanel solid) {
        panel = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onCancelClicked(ae);
    }
}
