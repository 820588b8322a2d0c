/*
 * Wires Swing components to a Confirmable or an EventSink by attaching small listener objects.
 * Checkbox, radio, combo and document listeners all go through notifyIfEnabled, which calls
 * onResult with the param given at binding. One Confirmable can thus tell its sources apart by
 * param, and its isConfirmed state mutes or enables all of them together. The Enter-key and
 * timed-key bindings instead take the current time at binding and hand it to their listeners.
 */
package melsazo.fromTemplate;

import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class ListenerBinder {

    /**
     * isConfirmed is checked when each event arrives, not at binding, so changing it later affects
     * listeners that are already attached.
     */
    static void notifyIfEnabled(Confirmable confirmable, int param) {
        if (confirmable.isConfirmed()) {
            confirmable.onResult( param);
        }
    }

    public static void bindComboBox(final Confirmable confirmable,
            JComboBox combo, int param) {
        // The editor component must be a JTextField or the cast throws ClassCastException. Typing
        // notifies through the document and selecting notifies through the action listener, so one
        // user change can call onResult more than once.
        JTextComponent editor = 
               (JTextField)combo.getEditor().getEditorComponent();
        bindTextComponent( confirmable, editor, param );

        combo.addActionListener( new ComboBoxActionListener(confirmable, param) );
    }

    public static void bindCheckBox(final Confirmable confirmable,
            JCheckBox checkBox, int param) {
        checkBox.addActionListener( new CheckBoxActionListener(confirmable, param) );

    }

    public static void bindRadioButton(final Confirmable confirmable,
            JRadioButton radioButton, int param) {
        radioButton.addActionListener( new RadioActionListener( confirmable, param ) );

    }

    public static void bindTextComponent(final Confirmable confirmable,
            JTextComponent textComponent, int param) {
        textComponent.getDocument()
                .addDocumentListener( new DocumentChangeListener(confirmable, param));
    }

    /**
     * Fires the event sink when 'ENTER' is released in the text field,
     * ignoring key events within 300 ms of binding.
     */
    public static void bindEnterKey(EventSink eventSink, JTextField textField) {
        long startTime = Calendar.getInstance().getTimeInMillis();
        textField.addKeyListener(new EnterKeyListener(startTime, eventSink));
    }

    public static void bindComboBoxTimedKey(final Confirmable confirmable,
            final JComboBox combo, int param) {
        // Same JTextField cast as bindComboBox, but only the timed key listener is attached here,
        // with no document or action listener.
        JTextComponent editor = (JTextField) combo.getEditor()
                .getEditorComponent();
        bindTimedKey( confirmable, editor, param );

    }

    /**
     * Listener zum überwachen des Textfeldes, ob der Benutzer den Text verändert.
     */
    public static void bindTimedKey(final Confirmable confirmable,
            final JTextComponent textComponent, int param) {
        // The binding time is passed to TimedKeyListener.
        long startTime = Calendar.getInstance().getTimeInMillis();
        textComponent
                .addKeyListener( new TimedKeyListener(startTime, confirmable, param) );
    }

    public static void bindFocusSelect(JTextField field) {
        field.addFocusListener( new SelectAllOnFocus( field ) );
    }

}
