/*
 * Static preparation hooks for text fields, text areas, check boxes, combo boxes and buttons;
 * every method body is empty, so calling any of them leaves the component unchanged.
 */
package melsazo.ui;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ComponentHelper {
    public static void prepareComponent(JTextField c) {
    }

    public static void prepareComponent(JTextArea c) {
    }

    public static void prepareComponent(JCheckBox c) {
    }

    public static void prepareComponent(JComboBox c) {
    }

    public static void prepareComponent(JButton c) {
    }

    public static void prepareButton(JButton button, int mnemonic) {
    }
}
