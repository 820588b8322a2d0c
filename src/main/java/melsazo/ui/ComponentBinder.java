/*
 * Attaches listeners that link Swing input components to either a Validator or a TabSource
 * together with an integer index. On any change, each listener calls the matching applyIfValid
 * overload, which forwards the index only while the receiver is ready: applyValue after
 * isInitialized() for a Validator, setIndex while isClosable() for a TabSource. A combo box is
 * bound through both its editor's document and its action events, so typing and choosing an item
 * both report. bindTypingDelay instead adds a TypingDelayListener key listener built with the
 * current time in milliseconds.
 */
package melsazo.ui;

import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class ComponentBinder {
    static void applyIfValid(Validator validator, int pageIndex) {
        if (validator.isInitialized()) {
            validator.applyValue(pageIndex);
        }
    }

    public static void bindComboBox(Validator validator, JComboBox comboBox, int index) {
        // The cast requires the editor component to be a JTextField; any other editor component
        // throws ClassCastException before any listener is added.
        JTextField textField = (JTextField) comboBox.getEditor().getEditorComponent();
        bindTextComponent(validator, textField, index);
        comboBox.addActionListener(new ComboBoxActionListener(validator, index));
    }

    public static void bindCheckBox(Validator validator, JCheckBox checkBox, int index) {
        checkBox.addActionListener(new CheckBoxActionListener(validator, index));
    }

    public static void bindTextComponent(Validator validator, JTextComponent textField, int index) {
        textField.getDocument().addDocumentListener(new TextDocumentListener(validator, index));
    }

    /**
     * Changes that arrive while the panel is not closable are dropped, not replayed later.
     */
    static void applyIfValid(TabSource panel, int index) {
        if (panel.isClosable()) {
            panel.setIndex(index);
        }
    }

    public static void bindComboBox(TabSource panel, JComboBox comboBox, int index) {
        JTextField textField = (JTextField) comboBox.getEditor().getEditorComponent();
        bindTextComponent(panel, textField, index);
        comboBox.addActionListener(new ComboBoxItemListener(panel, index));
    }

    public static void bindCheckBox(TabSource panel, JCheckBox checkBox, int index) {
        checkBox.addActionListener(new CheckBoxItemListener(panel, index));
    }

    public static void bindRadioButton(TabSource panel, JRadioButton radioButton, int index) {
        radioButton.addActionListener(new RadioButtonActionListener(panel, index));
    }

    public static void bindTextArea(TabSource panel, JTextArea textArea, int index) {
        textArea.getDocument().addDocumentListener(new AreaDocumentListener(panel, index));
    }

    public static void bindTextComponent(TabSource panel, JTextComponent textField, int index) {
        textField.getDocument().addDocumentListener(new ComponentDocumentListener(panel, index));
    }

    public static void bindTypingDelay(Validator validator, JComboBox comboBox, int index) {
        JTextField textField = (JTextField) comboBox.getEditor().getEditorComponent();
        bindTypingDelay(validator, textField, index);
    }

    public static void bindTypingDelay(Validator validator, JTextComponent textField, int index) {
        long longMillis = Calendar.getInstance().getTimeInMillis();
        textField.addKeyListener(new TypingDelayListener(longMillis, validator, index));
    }
}
