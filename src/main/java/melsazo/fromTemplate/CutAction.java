/*
 * Menu action that cuts the component's selected text to the clipboard; it does nothing when the
 * toolkit returns no system clipboard.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CutAction implements ActionListener {

    final JTextComponent component;

    CutAction(JTextComponent comp) {
        this.component = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.cut();
        }
    }
}
