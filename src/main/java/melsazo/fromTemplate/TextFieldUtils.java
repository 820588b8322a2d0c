/*
 * Static helpers for Swing text fields and areas: a length limit through LimitedDocument, a
 * read-only look that swaps the background, and a right-click menu with paste, copy, cut and
 * select all. PopupMenuMouseListener shows the menu and enables or disables its items by position,
 * so the order built in addContextMenu matters.
 */
package melsazo.fromTemplate;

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

import melsazo.AppContext;

public class TextFieldUtils {

    public static void setMaxLength(JTextField ctrl, int length) {
        // Installs a new, empty document, so any text already in the field is lost; set the limit
        // before filling the field.
        ctrl.setDocument(new LimitedDocument(length));
    }

    public static void setFieldEditable(JTextField ctrl, boolean enable) {
        ctrl.setEditable(enable);
        // Editable fields take the default background of a new JTextArea and read-only ones that
        // of a new JPanel, so read-only fields blend into the panel.
        if (enable) {
            ctrl.setBackground(new JTextArea().getBackground());
        } else {
            ctrl.setBackground(new JPanel().getBackground());
        }
    }

    /**
     * Same effect as TextAreaUtils.setAreaEditable; it adds no menu, which comes only from
     * addContextMenu.
     */
    public static void setAreaEditableWithMenu(JTextArea ctrl, boolean enable) {
        ctrl.setEditable(enable);
        if (enable) {
            ctrl.setBackground(new JTextArea().getBackground());
        } else {
            ctrl.setBackground(new JPanel().getBackground());
        }
    }

    //////////////////////////////////////////////////////////////////
    //
    // Popup-Menu mit Einfügen, Ausschneiden, Kopieren für das angegebene Element
    //
    //////////////////////////////////////////////////////////////////
    public static void addContextMenu(AppContext app, JTextComponent textComp) {

        JPopupMenu popup = new JPopupMenu();
        JMenuItem menuItem = null;

        // Items must stay in this order (paste, copy, cut, separator, select all) because
        // PopupMenuMouseListener toggles components 2 and 4 by index.
        textComp.addMouseListener(new PopupMenuMouseListener(textComp, popup));
        menuItem = new JMenuItem(app.getText(1310)); // einfügen
        menuItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/add16.png")));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        popup.add(menuItem);
        menuItem.addActionListener(new PasteAction(textComp));

        menuItem = new JMenuItem(app.getText(1311)); // kopieren
        menuItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/copy16.png")));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        popup.add(menuItem);
        menuItem.addActionListener(new CopyAction(textComp));

        menuItem = new JMenuItem(app.getText(1312)); // ausschneiden
        menuItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/cut16.png")));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        popup.add(menuItem);
        menuItem.addActionListener(new CutAction(textComp));

        popup.addSeparator();

        menuItem = new JMenuItem(app.getText(1313)); // alles markieren
        menuItem.setIcon(new ImageIcon(AppContext.class.getResource("/16_16/markall16.png")));
        popup.add(menuItem);
        menuItem.addActionListener(new SelectAllAction(textComp));

    }

}
