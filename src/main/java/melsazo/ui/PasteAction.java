/*
 * Context-menu handler that pastes clipboard content into the text component, but only when the
 * toolkit reports a system clipboard.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class PasteAction implements ActionListener {
    final JTextComponent component;

    PasteAction(JTextComponent textComponent) {
        component = textComponent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.paste();
        }

    }
}
