/*
 * Hands every key press in the value field to the dialog, which acts only on Enter; other keys
 * pass through unused.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogKeyListener extends KeyAdapter {

    final AddValueDialog dialog;

    DialogKeyListener(AddValueDialog addValueDialog) {
        dialog = addValueDialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        dialog.onEnterPressed(e);
    }
    
}
