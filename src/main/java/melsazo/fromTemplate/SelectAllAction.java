/*
 * Menu action that selects all of the component's text; like the other menu actions, it runs only
 * when the toolkit returns a system clipboard.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class SelectAllAction implements ActionListener {

    final JTextComponent component;

    SelectAllAction(JTextComponent comp) {
        this.component = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (component.getToolkit().getSystemClipboard() != null) {
            component.selectAll();
        }
    }
}
