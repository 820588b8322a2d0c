/*
 * A Swing timer polls every 150 ms, from construction until close, for modal dialogs that are
 * showing. Option panes are answered with YES and their message is recorded. Any other dialog has
 * its title and all label texts recorded. Each found dialog is then hidden. It is meant for
 * try-with-resources around a call that opens dialogs, with texts read afterwards. The timer fires
 * on the event thread, so closeAll and every Swing call in it run there.
 */
package melsazo.mail.journal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Closes the message and confirmation dialogs a job opens (answering "yes") and keeps their texts.
 */
public class DialogCloser implements AutoCloseable {

    /**
     * Filled on the event thread and read by the test thread after the timer has been stopped.
     */
    public final List<String> texts = new ArrayList<>();
    /**
     * Repeats until close; a dialog found is hidden on the same tick, so it is recorded once.
     */
    private final Timer timer = new Timer(150, e -> closeAll());

    public DialogCloser() {
        timer.start();
    }

    private void closeAll() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                JOptionPane pane = find((Container) w, JOptionPane.class);
                if (pane != null) {
                    texts.add(String.valueOf(pane.getMessage()));
                    // The value is set before hiding, so the code that showed the pane reads
                    // YES_OPTION as the user's answer.
                    pane.setValue(JOptionPane.YES_OPTION);
                } else {
                    StringBuilder text = new StringBuilder(((JDialog) w).getTitle());
                    collectLabels((Container) w, text);
                    texts.add(text.toString());
                }
                // Hiding a modal dialog lets the blocked call that showed it return.
                w.setVisible(false);
            }
        }
    }

    /**
     * Recurses into nested containers and prefixes each label with a space, e.g. title "Fehler"
     * plus label "X" gives "Fehler X".
     */
    private static void collectLabels(Container c, StringBuilder text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                text.append(' ').append(((JLabel) child).getText());
            } else if (child instanceof Container) {
                collectLabels((Container) child, text);
            }
        }
    }

    /** The first component of the type below the container, depth first. */
    public static <T> T find(Container c, Class<T> type) {
        // The container itself is never matched, only its descendants; the first match in
        // depth-first order wins.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void close() {
        // After this, dialogs that open stay open.
        timer.stop();
    }
}
