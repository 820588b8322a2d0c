/*
 * Context-menu handler that selects the component's whole text, gated on an available system
 * clipboard just like the other edit actions.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class SelectAllAction implements ActionListener {
    final JTextComponent component;

    SelectAllAction(JTextComponent textComponent) {
        component = textComponent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.selectAll();
        }

    }
}
