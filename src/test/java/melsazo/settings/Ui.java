/*
 * Helpers for the settings tests. app builds the local context with the portal and creates the
 * main window on the event thread. get reads a private field of a screen by reflection, and type
 * writes text into such a field. chooseFile starts a timer that answers AWT file dialogs by
 * selecting and activating the given file; the returned handle stops it.
 */
package melsazo.settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.TestSupport;
import melsazo.TmRechnungstoolCloud;
import melsazo.locale.Translator;

/**
 * Types into a screen's fields and answers the file dialog a job opens, as a user would.
 */
final class Ui {

    /**
     * Static helpers only; never instantiated.
     */
    private Ui() {
    }

    /** The local context with the portal database and the main window, as the program starts them. */
    static AppContext app() throws Exception {
        AppContext app = TestSupport.local();
        Translator.setLanguage(app.getLanguage());
        TestSupport.portal();
        if (TmRechnungstoolCloud.languages == null) {
            TmRechnungstoolCloud.languages = Arrays.asList("en", "de", "ru", "fr", "es", "it");
        }
        if (app.getMainFrame() == null) {
            // Builds the main window on the event thread and waits until the constructor has
            // returned.
            SwingUtilities.invokeAndWait(() -> new MainFrame(app));
        }
        return app;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String field) {
        try {
            // Searches only the runtime class, not its superclasses. A missing field fails the
            // test through AssertionError, and a wrong T fails with ClassCastException at the
            // caller.
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException unless the field is a text component.
     */
    static void type(Object owner, String field, String text) {
        ((JTextComponent) get(owner, field)).setText(text);
    }

    /** Picks the (existing) file in each file dialog that opens, until closed. */
    static AutoCloseable chooseFile(File file) {
        // Set before any file dialog opens. It turns off GTK file dialogs, and find below looks
        // for AWT List components inside the dialog.
        System.setProperty("sun.awt.disableGtkFileDialogs", "true");
        // Runs every 300 ms on the event thread until the returned handle is closed.
        Timer timer = new Timer(300, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FileDialog && w.isShowing()) {
                    ((FileDialog) w).setDirectory(file.getParent() + File.separator);
                    List files = find(w, file.getName());
                    if (files != null) {
                        // An action event on the list, with the file name as command, chooses the
                        // selected item.
                        files.dispatchEvent(new ActionEvent(files, ActionEvent.ACTION_PERFORMED, file.getName()));
                    }
                }
            }
        });
        timer.start();
        // Closing the handle only stops the timer; an open dialog stays as it is.
        return timer::stop;
    }

    /** The list that offers the item, with the item selected. */
    private static List find(Container c, String item) {
        // Depth-first; the first list holding an item equal to the whole name gets that item
        // selected and is returned.
        for (Component child : c.getComponents()) {
            if (child instanceof List) {
                for (int i = 0; i < ((List) child).getItemCount(); i++) {
                    if (item.equals(((List) child).getItem(i))) {
                        ((List) child).select(i);
                        return (List) child;
                    }
                }
            }
            if (child instanceof Container) {
                List found = find((Container) child, item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
