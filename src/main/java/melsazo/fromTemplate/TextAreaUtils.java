/*
 * Text area helpers: moving focus with the Tab key through TabFocusKeyAdapter, and a read-only
 * look that uses a panel's default background.
 */
package melsazo.fromTemplate;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TextAreaUtils {

    public static void makeTabNavigable(JTextArea ctrl) {
        ctrl.addKeyListener(new TabFocusKeyAdapter());
    }

    public static void setAreaEditable(JTextArea ctrl, boolean enable) {
        ctrl.setEditable(enable);
        if (enable) {
            ctrl.setBackground(new JTextArea().getBackground());
        } else {
            ctrl.setBackground(new JPanel().getBackground());
        }
    }

}
