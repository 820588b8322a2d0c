/*
 * Static helpers shared by the program's UI tests, in which every wait polls every 100 ms against
 * the same 30 second limit. A test clicks a button, waits for the window or message box the click
 * opens, answers it and waits for it to close. Form fields are read and filled through their
 * private field names by reflection. When a wait runs out, the failure names every showing window
 * with its message or first non-empty text, showing what the program displayed instead.
 */
package melsazo.customer.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the program's windows as a user would: clicks, waits for the dialogs they open, answers
 * them. Clicks run on the event thread without waiting, because they may open modal dialogs.
 */
public final class SwingDriver {

    /**
     * Milliseconds any single wait may take before it fails.
     */
    private static final long TIMEOUT = 30000;

    private SwingDriver() {
    }

    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Runs the block on the event thread and waits; an exception inside the block comes back
     * wrapped by invokeAndWait.
     */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The showing window of the type, once it is there. */
    public static <T extends Window> T waitFor(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " appeared; showing: " + showingTexts());
    }

    public static void waitUntilHidden(Window w) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (w.isShowing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(w.getClass().getSimpleName() + " stays open; showing: " + showingTexts());
            }
            Thread.sleep(100);
        }
    }

    public static void waitUntil(BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached: " + what + "; showing: " + showingTexts());
            }
            Thread.sleep(100);
        }
    }

    /** Answers the next message or question box with the given value; returns its message. */
    public static String answer(int value) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                // Takes the first showing window that contains an option pane, whatever type of
                // window holds it.
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    // The message is read before the answer is given, because setting the value
                    // closes the box.
                    String message = String.valueOf(pane.getMessage());
                    // The value is set on the event thread and awaited, so the box has been
                    // answered before this returns.
                    onEdt(() -> pane.setValue(value));
                    return message;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message box appeared; showing: " + showingTexts());
    }

    /** Clicks the button with the given text in the showing window of the type. */
    public static <T extends Window> T press(Class<T> type, String buttonText) throws Exception {
        T w = waitFor(type);
        // Clicks the first button whose text is exactly this, searched depth-first.
        click(find(w, AbstractButton.class, b -> buttonText.equals(b.getText())));
        return w;
    }

    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field of the program's own class, such as a form field. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // Walks up from the runtime class until a class declares the name, so inherited private
        // fields are found.
        Class<?> c = owner.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void type(Object owner, String fieldName, String text) throws Exception {
        // The field must hold a text component; anything else fails here with a class cast
        // exception.
        JTextComponent field = field(owner, fieldName);
        onEdt(() -> field.setText(text));
    }

    private static String showingTexts() {
        List<String> texts = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                JOptionPane pane = find(w, JOptionPane.class, p -> true);
                // The first text component with non-empty text, which is shown when the window has
                // no option pane.
                JTextComponent text = find(w, JTextComponent.class, t -> !t.getText().isEmpty());
                texts.add(w.getClass().getSimpleName() + (pane != null ? ": " + pane.getMessage()
                        : text != null ? ": " + text.getText() : ""));
            }
        }
        return texts.toString();
    }
}
