/*
 * Forwards an action event unchanged to the deleteSelected method of the TypeEditorPanel passed in
 * at construction.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryDeleteAction implements ActionListener {
    final TypeEditorPanel panel;
    CategoryDeleteAction(TypeEditorPanel solid) {
        panel = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.deleteSelected(ae);
    }
}
