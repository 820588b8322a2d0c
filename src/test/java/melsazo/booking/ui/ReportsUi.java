/*
 * Combines static helpers that drive the main window with an instance that answers message boxes
 * in the background. While an instance is open, a Swing timer checks all windows every 150 ms on
 * the event thread, records the message of each showing option pane and answers it with yes. Code
 * that opens such boxes can therefore run to its end without the test answering them. Close stops
 * the timer, so instances belong in try-with-resources.
 */
package melsazo.booking.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.TestSupport;
import melsazo.TmRechnungstoolCloud;
import melsazo.locale.Translator;

/**
 * Drives the main window in the reports, expenses and time account tests: opens a module from the
 * view menu, clicks, waits for dialogs, reads form fields, and answers message boxes, keeping
 * their texts.
 */
public class ReportsUi implements AutoCloseable {

    /**
     * Messages in the order the timer answered them; the list is filled on the event thread.
     */
    public final List<String> messages = new ArrayList<>();
    private final Timer timer = new Timer(150, e -> answerMessages());

    public ReportsUi() {
        timer.start();
    }

    public static MainFrame frame() throws Exception {
        AppContext app = TestSupport.local();
        Translator.setLanguage(app.getLanguage());
        TestSupport.portal();
        TmRechnungstoolCloud.skipUpdate = true;
        // A language list that is already set is kept; de and en are used only when none is set.
        if (TmRechnungstoolCloud.languages == null) {
            TmRechnungstoolCloud.languages = Arrays.asList("de", "en");
        }
        if (app.getMainFrame() == null || app.getMainFrame().getJMenuBar() == null) {
            // The main window is built on the event thread and reused for as long as it has a menu
            // bar.
            SwingUtilities.invokeAndWait(() -> new MainFrame(app));
        }
        return app.getMainFrame();
    }

    /** Chooses the module's item, named by its text number, in the view menu. */
    public static void openModule(int text) throws Exception {
        AppContext app = TestSupport.local();
        for (Component m : frame().getJMenuBar().getComponents()) {
            // Text 186 is the view menu's label. Only items directly in that menu are searched,
            // not items in its submenus.
            if (m instanceof JMenu && ((JMenu) m).getText().equals(app.getText(186))) {
                for (Component i : ((JMenu) m).getMenuComponents()) {
                    if (i instanceof JMenuItem && ((JMenuItem) i).getText().equals(app.getText(text))) {
                        // Unlike click, this waits until the item's action has run, so whatever
                        // the action does synchronously is done on return.
                        SwingUtilities.invokeAndWait(((JMenuItem) i)::doClick);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no view menu item " + app.getText(text));
    }

    public static <T> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    /**
     * Searches depth-first and returns the first component of the type that passes the test, or
     * null if none does.
     */
    public static <T> T find(Container root, Class<T> type, Predicate<T> test) {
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

    public static AbstractButton button(Container root, String text) {
        AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        return button;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // Looks in the runtime class and then in each superclass, so fields declared by a parent
        // class are found too.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Object owner, String name) throws Exception {
        // Finds only a no-argument method declared by the runtime class itself; a method declared
        // only in a superclass raises NoSuchMethodException.
        Method m = owner.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        return (T) m.invoke(owner);
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks later on the event thread, because the click may open a modal dialog. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Polls every 100 ms, up to 300 times, which is about 30 seconds.
     */
    public static <T extends Window> T waitFor(Class<T> type) throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " appeared");
    }

    public static void waitUntilHidden(Window w) throws Exception {
        for (int i = 0; i < 300 && w.isShowing(); i++) {
            Thread.sleep(100);
        }
        if (w.isShowing()) {
            throw new AssertionError(w.getClass().getSimpleName() + " stays open");
        }
    }

    private void answerMessages() {
        for (Window w : Window.getWindows()) {
            // Each showing dialog that holds an option pane gets yes, whatever it asks. The dialog
            // is also hidden, so the call that showed it returns.
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = find((Container) w, JOptionPane.class);
                if (pane != null) {
                    messages.add(String.valueOf(pane.getMessage()));
                    pane.setValue(JOptionPane.YES_OPTION);
                    w.setVisible(false);
                }
            }
        }
    }

    @Override
    public void close() {
        timer.stop();
    }
}
