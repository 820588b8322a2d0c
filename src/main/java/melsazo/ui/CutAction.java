/*
 * Context-menu handler that cuts the text component's selection, and does so only when the toolkit
 * reports a system clipboard.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CutAction implements ActionListener {
    final JTextComponent component;

    CutAction(JTextComponent textComponent) {
        component = textComponent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.cut();
        }

    }
}
