/*
 * Context-menu handler that copies the text component's selection, but only when the toolkit
 * reports a system clipboard to copy into.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CopyAction implements ActionListener {
    final JTextComponent component;

    CopyAction(JTextComponent textComponent) {
        component = textComponent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.copy();
        }

    }
}
