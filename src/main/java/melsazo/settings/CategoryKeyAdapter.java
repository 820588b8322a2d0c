/*
 * Passes every key press, not only Enter, to TypeEditorPanel.onEnterPressed; any filtering by key
 * happens there.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CategoryKeyAdapter extends KeyAdapter {
    final TypeEditorPanel panel;
    CategoryKeyAdapter(TypeEditorPanel solid) {
        super();
        panel = solid;
    }
    @Override
    public void keyPressed(KeyEvent ke) {
        panel.onEnterPressed(ke);
    }
}
