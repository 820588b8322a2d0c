/*
 * Converts a long to its plain decimal text.
 */
package melsazo.ui;

public class NumberText {

    public static String longToString(AppContext app, long l) {
        return "" + l;
    }
}
