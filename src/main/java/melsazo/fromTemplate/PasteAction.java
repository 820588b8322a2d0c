/*
 * Menu action that pastes clipboard text at the caret, replacing any selection; nothing happens
 * when the toolkit returns no system clipboard.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class PasteAction implements ActionListener {

    final JTextComponent component;

    PasteAction(JTextComponent comp) {
        this.component = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.paste();
        }
    }
}
