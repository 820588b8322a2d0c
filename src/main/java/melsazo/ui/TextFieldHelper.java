package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * Static helpers for text fields and other text components, covering length limits, the editable
 * look and a right-click edit menu.
 */
public class TextFieldHelper {
    public static void setMaxLength(JTextField textField, int allowedLength) {
        // Replacing the document drops any text already in the field, so call this before setting
        // content.
        textField.setDocument(new MaxLengthDocument(allowedLength));
    }

    public static void setEditableWithBackground(JTextField textField, boolean editable) {
        textField.setEditable(editable);
        if (editable) {
            // Editable fields get the default JTextArea background, matching the text-area helper,
            // while read-only fields get the panel background.
            textField.setBackground((new JTextArea()).getBackground());
        } else {
            textField.setBackground((new JPanel()).getBackground());
        }
    }

    /**
     * Builds a popup with Paste, Copy, Cut, a separator and Select All, in that fixed order at
     * indices 0 to 4. ContextMenuMouseAdapter enables or disables indices 2 and 4 by editability,
     * so inserting or reordering entries here changes which items it toggles.
     */
    public static void addContextMenu(AppContext context, JTextComponent textComponent) {
        JPopupMenu contextMenu = new JPopupMenu();
        Object emptyValue = null;
        // The adapter looks up the menu entries only when the popup trigger fires, so attaching it
        // before the entries exist works.
        textComponent.addMouseListener(new ContextMenuMouseAdapter(textComponent, contextMenu));
        // Labels are translated by key through the context, so the menu follows the active
        // language.
        JMenuItem pasteItem = new JMenuItem(context.translate("einfuegen"));
        // The leading slash makes the icon path absolute on the classpath, resolved through the
        // AppContext class.
        pasteItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/add16.png")));
        // The accelerator makes Ctrl+V appear next to the entry.
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        contextMenu.add(pasteItem);
        pasteItem.addActionListener(new PasteAction(textComponent));
        JMenuItem copyItem = new JMenuItem(context.translate("kopieren"));
        copyItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/copy16.png")));
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        contextMenu.add(copyItem);
        copyItem.addActionListener(new CopyAction(textComponent));
        JMenuItem cutItem = new JMenuItem(context.translate("ausschneiden"));
        cutItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/cut16.png")));
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        contextMenu.add(cutItem);
        cutItem.addActionListener(new CutAction(textComponent));
        // The separator takes index 3, which places Select All at index 4, where the mouse adapter
        // expects it.
        contextMenu.addSeparator();
        JMenuItem selectAllItem = new JMenuItem(context.translate("alles_markieren"));
        selectAllItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/markall16.png")));
        contextMenu.add(selectAllItem);
        selectAllItem.addActionListener(new SelectAllAction(textComponent));
    }
}
