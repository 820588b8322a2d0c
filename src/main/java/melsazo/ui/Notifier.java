/*
 * showMessage(name) delegates to a private overload whose body is empty.
 */
package melsazo.ui;

public class Notifier {
    public static void showMessage(String name) {
        showMessage(name, true);
    }

    private static void showMessage(String name, boolean proWarning) {
    }
}
