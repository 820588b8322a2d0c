/*
 * Static helpers for text areas. setMaxLength swaps in a MaxLengthDocument, which replaces the
 * area's document, so any earlier text is lost and the call belongs before filling.
 * setEditableWithBackground pairs editability with the default text-area or panel background.
 */
package melsazo.ui;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TextAreaHelper {
    public static void setMaxLength(JTextArea textArea, int allowedLength) {
        textArea.setDocument(new MaxLengthDocument(allowedLength));
    }

    public static void addTabNavigation(JTextArea textArea) {
        textArea.addKeyListener(new TabKeyAdapter());
    }

    public static void setEditableWithBackground(JTextArea textArea, boolean editable) {
        textArea.setEditable(editable);
        if (editable) {
            textArea.setBackground((new JTextArea()).getBackground());
        } else {
            textArea.setBackground((new JPanel()).getBackground());
        }

    }
}
