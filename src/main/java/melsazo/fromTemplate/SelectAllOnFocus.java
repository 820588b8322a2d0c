/*
 * Selects the whole text of a field each time it gains focus, so typing replaces the old value;
 * losing focus changes nothing.
 */
package melsazo.fromTemplate;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

final class SelectAllOnFocus implements FocusListener {

    final JTextField field;

    SelectAllOnFocus(JTextField toMonitor) {
        field = toMonitor;
    }

    @Override
    public void focusGained(FocusEvent e) {
        field.selectAll();
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
}
