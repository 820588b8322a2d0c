/*
 * Static dialog helpers: one centers a dialog above the screen's bottom inset and, on Mac, adds a
 * one-time bring-to-front listener; the other makes Escape hide the dialog.
 */
package melsazo.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class DialogPositioner {
    public static void centerDialog(JDialog dialog) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int taskBarSize = Toolkit.getDefaultToolkit().getScreenInsets(dialog.getGraphicsConfiguration()).bottom;
        int centerX = (screenSize.width - dialog.getWidth()) / 2;
        // A 1080-pixel screen with a 40-pixel bottom inset and a 400-pixel dialog gives (1080 -
        // 400 - 40) / 2 = 320. A dialog taller than the remaining space is pinned to the top edge.
        int centerY = ((screenSize.height - dialog.getHeight()) - taskBarSize) / 2;
        if (centerY < 0) {
            centerY = 0;
        }
        dialog.setLocation(centerX, centerY);
        if (AppContext.isMac()) {
            dialog.addWindowListener(new DialogFocusListener(dialog));
        }
    }

    public static void registerEscapeClose(JDialog dialog) {
        DialogCloseListener listener = new DialogCloseListener(dialog);
        // WHEN_IN_FOCUSED_WINDOW fires it wherever focus is inside the dialog.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        dialog.getRootPane().registerKeyboardAction(listener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
