/*
 * Menu action that copies the component's selected text, but only when its toolkit returns a
 * system clipboard; otherwise the click does nothing.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CopyAction implements ActionListener {

    final JTextComponent component;

    CopyAction(JTextComponent comp) {
        this.component = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.copy();
        }
    }
}
